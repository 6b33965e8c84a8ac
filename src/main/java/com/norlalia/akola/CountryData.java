package com.norlalia.akola;

/**
 * The login spinner's entries. Authentication sends every number with India's "+91", so India is
 * the only country offered.
 */
public class CountryData {

    public static final String[] countries = {"India"};
}
