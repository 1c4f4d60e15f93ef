/*
 * Keeps every link the user follows inside the same WebView and logs when each page starts and
 * finishes. When a load error is reported, it replaces the page with a short inline HTML notice.
 */
package com.jalrevex.android;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class MyWebViewClient extends WebViewClient {
    private static final String TAG = "SystemTrainingGuidesWebview";

    /**
     * Inline page that onReceivedError loads in place of the failed one. Its text asks the user to
     * retry later because the network is unstable.
     */
    private String errorHtml = "<html><body><h3>当前网络不稳定，请稍后尝试</h3></body></html>";


    // 在当前WebView中打开链接
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.i(TAG, "-MyWebViewClient->shouldOverrideUrlLoading()--");
        // Loading the URL in this view and returning true means this WebView, not another app,
        // handles every navigation.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.i(TAG, "-MyWebViewClient->onPageStarted()--");

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.i(TAG, "-MyWebViewClient->onPageFinished()--");

        super.onPageFinished(view, url);
    }

    /**
     * 重写该方法判断网络错误，进行处理
     **/
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The error is logged with its code, description and URL before the notice page is loaded
        // over whatever was showing.
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.i(TAG, "-MyWebViewClient->onReceivedError()--\n"
                + " errorCode=" + errorCode + " \n" + "description=" + description + " \n" + "failingUrl=" + failingUrl);

        // 出现错误时显示错误提示页面
        view.loadDataWithBaseURL(null, errorHtml, "text/html", "UTF-8", null);
    }
}
