/*
 * Shows a community web page for the signed-in user in a ProgressWebView. onCreate takes the
 * DataSaver and the path from the intent, gives the host the user's phone number and nickname as
 * cookies, and then loads the page. onKeyDown sends Back through the page history first, then
 * starts HomePage with the same DataSaver.
 */
package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;

/**
 * Community (社区) pages: extra "url" is a path on the DataSaver's host ("/" from HomePage). HomePage
 * finishes when it opens this screen, so Back steps back in the page history and then returns to
 * HomePage.
 */
public class Att_Match_webview extends Activity {
	ProgressWebView myWebView;
	DataSaver dataSaver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(null);
		setContentView(R.layout.att_match_webview);

		Intent intent = getIntent();
		// The caller must put a "dataSaver" extra; without any extras, getExtras() returns null
		// and this line throws.
		dataSaver = (DataSaver) intent.getExtras().getSerializable("dataSaver");
		String url = intent.getStringExtra("url");

		myWebView = (ProgressWebView) findViewById(R.id.webView);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		myWebView.setWebViewClient(new MyWebViewClient());
		// The cookies are set before loadUrl so that the first request already carries them.
		SystemPayWayWebview.synCookies(this, "http://" + dataSaver.getStr_url_att100() + "/",
				new String[]{"PhoneNumber=" + dataSaver.getPhoneNumber(), "Nickname=" + dataSaver.getNickName()});
		myWebView.loadUrl("http://" + dataSaver.getStr_url_att100() + url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press counts, so holding the key down doesn't skip through several
		// pages.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (myWebView.canGoBack()) {
				myWebView.goBack();
			} else {
				Intent intent = new Intent();
				intent.setClass(this, HomePage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("dataSaver", dataSaver);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
