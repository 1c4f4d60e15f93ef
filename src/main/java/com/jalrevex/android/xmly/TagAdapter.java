/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalrevex.android.xmly;

public class TagAdapter {}
