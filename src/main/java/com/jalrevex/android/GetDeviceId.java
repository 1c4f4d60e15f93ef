/*
 * Builds a stable device code. ANDROID_ID and five Build fields are joined into one string, which
 * is hashed with MD5 into 32 lower-case hex characters.
 */
package com.jalrevex.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

/**
 * 本机的设备码：ANDROID_ID 加上 Build 的几个字段，取MD5（十六进制），同一台设备上不变
 */
public class GetDeviceId {
    private Context context;

    public GetDeviceId(Context context) {
        this.context = context;
    }

    public String getCombinedId() {
        String s = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is not available, the joined string is returned without hashing.
            return s;
        }
    }
}
