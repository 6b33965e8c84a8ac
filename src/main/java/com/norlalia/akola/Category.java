package com.norlalia.akola;

/**
 * One post category from the backend: DashboardActivity builds the list, CategoryAdapter shows
 * it as a button in the category's colour.
 */
public class Category {

    int id;
    String name, color;

    public Category(int id, String name, String color) {
        this.id = id;
        this.name = name;
        this.color = color;
    }
}
