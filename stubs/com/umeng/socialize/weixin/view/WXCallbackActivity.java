// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng share for WeChat, not served by the
// registry): an empty activity, as WeChat never calls back.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
