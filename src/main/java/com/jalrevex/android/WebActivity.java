package com.jalrevex.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.TextView;

/**
 * Web page under a title bar. Extras: "title", and "webUrl" (loaded) or "webHtml" (shown as HTML).
 * Callers do not finish, so leaving this screen returns to them; Back first steps back in the page
 * history.
 */
public class WebActivity extends Activity {
	ProgressWebView myWebView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web);

		Intent intent = getIntent();
		TextView textViewTitle = (TextView) findViewById(R.id.textViewTitle);
		textViewTitle.setText(intent.getStringExtra("title"));

		myWebView = (ProgressWebView) findViewById(R.id.webView);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		myWebView.setWebViewClient(new MyWebViewClient());
		String webHtml = intent.getStringExtra("webHtml");
		if (webHtml != null) {
			myWebView.loadDataWithBaseURL(null, webHtml, "text/html", "UTF-8", null);
		} else {
			myWebView.loadUrl(intent.getStringExtra("webUrl"));
		}

		Button buttonBack1 = (Button) findViewById(R.id.buttonBack1);
		buttonBack1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && myWebView.canGoBack()) {
			myWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
