/*
 * Exposes the splash screen version string as a shared, unchangeable constant.
 */
package com.jalrevex.android.utils;

public class Constants {
    /**
     * 闪屏界面版本号
     */
    public static final String SPLASH_VERSION = "1.0009";
}
