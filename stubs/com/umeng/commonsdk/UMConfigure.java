// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng common SDK, not served by the registry): reaches nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
