/*
 * Runs when the app process starts and registers the Umeng common SDK and its share platforms
 * before any activity is created.
 */
package com.jalrevex.android;

import android.app.Application;

import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initUmShare();
    }

    private void initUmShare() {
        // preInit registers the app key and the channel "umeng" ahead of full initialization.
        // WeChat, QQ and Weibo each get their credentials plus the app's FileProvider authority,
        // which must match the provider declared for the app.
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "umeng");

        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.jalrevex.android.fileprovider");


        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.jalrevex.android.fileprovider");
        Tencent.setIsPermissionGranted(true);


        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider("com.jalrevex.android.fileprovider");



    }
    }
