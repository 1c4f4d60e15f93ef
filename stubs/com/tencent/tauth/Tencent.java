// Stand-in for com.tencent.tauth.Tencent (Tencent QQ SDK, not served by the registry): reaches nothing.
package com.tencent.tauth;

public class Tencent {
    public static void setIsPermissionGranted(boolean granted) {
    }
}
