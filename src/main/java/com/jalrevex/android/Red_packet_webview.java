package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;

/**
 * Red-packet (奖学金) pages: extra "url" is a page under /3qoqRZ-UcS3-zWVjwHWQGA/red_packet/ on the
 * DataSaver's host ("home.php", "share.php"). The caller finishes, so Back steps back in the page
 * history and then opens the class that getclassJumpComeFrom names.
 */
public class Red_packet_webview extends Activity {
	ProgressWebView myWebView;
	DataSaver dataSaver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.red_packet_webview);

		Intent intent = getIntent();
		dataSaver = (DataSaver) intent.getExtras().getSerializable("dataSaver");
		String url = intent.getStringExtra("url");

		myWebView = (ProgressWebView) findViewById(R.id.webView);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		myWebView.setWebViewClient(new MyWebViewClient());
		// The pages know the user from these cookies, as the pay page does.
		SystemPayWayWebview.synCookies(this, "http://" + dataSaver.getStr_url_att100() + "/",
				new String[]{"PhoneNumber=" + dataSaver.getPhoneNumber(), "Nickname=" + dataSaver.getNickName()});
		myWebView.loadUrl("http://" + dataSaver.getStr_url_att100() + "/3qoqRZ-UcS3-zWVjwHWQGA/red_packet/" + url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (myWebView.canGoBack()) {
				myWebView.goBack();
			} else {
				back();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void back() {
		Intent intent = new Intent();
		intent.setClass(this, dataSaver.getclassJumpComeFrom());
		Bundle bundle = new Bundle();
		bundle.putSerializable("dataSaver", dataSaver);
		intent.putExtras(bundle);
		startActivity(intent);
		overridePendingTransition(R.anim.systemsetting_activity_switch_in_from_left, R.anim.systemsetting_activity_switch_out_to_right);
		finish();
	}
}
