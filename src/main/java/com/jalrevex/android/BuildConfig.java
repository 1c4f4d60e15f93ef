package com.jalrevex.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrevex.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "att100Q014";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "5.5.1";
  public static final String APP_Name = "注意力100";
  public static final String FLAVOR_app = "att100";
  public static final String FLAVOR_channel = "Q014";
  public static final String Agent = "att100";
  public static final String UM_AppKey = "YOUR_UM_APP_KEY";
  public static final String BD_AppID = "YOUR_BD_APP_ID";
  public static final String BD_AppKey = "YOUR_BD_APP_KEY";
  public static final String BD_SecretKey = "YOUR_BD_SECRET_KEY";
  public static final String WX_AppID = "YOUR_WX_APP_ID";
  public static final String WX_Secret = "YOUR_WX_SECRET";
  public static final String WX_YS_ID = "YOUR_WX_YS_ID";
  public static final String QQ_AppID = "YOUR_QQ_APP_ID";
  public static final String QQ_AppKey = "YOUR_QQ_APP_KEY";
  public static final String SinaWB_AppID = "YOUR_SINAWB_APP_ID";
  public static final String SinaWB_AppKey = "YOUR_SINAWB_APP_KEY";
  public static final String Iflytek_AppID = "YOUR_IFLYTEK_APP_ID";
}
