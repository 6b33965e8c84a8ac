/*
 * Holds one post's fields as strings, in the form PostAdapter displays and compares them.
 */
package com.norlalia.akola;

public class Post {

    /**
     * description is not set by the constructor, so it stays null unless assigned directly;
     * PostAdapter parses categoryId and userId with Integer.parseInt, so they must hold decimal
     * integers.
     */
    String title, image, id, url, description, createdAt, userName, website, categoryId, userId;

    public Post(String title, String image, String id, String url, String createdAt, String userName, String website, String categoryId, String userId) {
        this.title = title;
        this.image = image;
        this.id = id;
        this.url = url;
        this.createdAt = createdAt;
        this.userName = userName;
        this.website = website;
        this.categoryId = categoryId;
        this.userId = userId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getWebsite() {
        return website;
    }
}
