/*
 * Provides a footer view, inflated from a layout, that shows one of four list-loading states:
 * loading with a spinner, an idle prompt, a failure, or no more data. The constructors chain down
 * to the three-argument one, which inflates the layout and caches the text and spinner views; the
 * two-argument constructor then hides the whole view. Every state method rewrites the text, its
 * color and the spinner visibility, and shows the view again if it is gone.
 */
package com.jalrevex.android.xmly;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrevex.android.R;

public class LoadMoreView extends FrameLayout {
    private TextView text;
    private ProgressBar progress;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        // Runs after the three-argument constructor made the view visible, so one- and
        // two-argument construction, including XML inflation, starts hidden.
        hide();
    }
    public void hide(){
        setVisibility(GONE);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.footer, this);

        text = (TextView) findViewById(R.id.text);
        progress = (ProgressBar) findViewById(R.id.progress);
        
        if (getVisibility() == View.GONE){
        	setVisibility(View.VISIBLE);
        }
    }

    public void loading() {
        text.setText("正在加载，请稍后...");
        text.setTextColor(Color.BLACK);
        progress.setVisibility(View.VISIBLE);
        if (getVisibility() == View.GONE){
        	setVisibility(View.VISIBLE);
        }
    }

    public void normal() {
        text.setText("上拉加载更多");
        text.setTextColor(Color.BLACK);
        // The spinner is hidden in this idle state; only loading() shows it.
        progress.setVisibility(View.GONE);
        if (getVisibility() == View.GONE){
        	setVisibility(View.VISIBLE);
        }
    }

    public void error() {
        text.setText("加载失败");
        // Same color as noMore; loading and normal use black.
        text.setTextColor(0xFFC7C7CC);
        progress.setVisibility(View.GONE);
        if (getVisibility() == View.GONE){
        	setVisibility(View.VISIBLE);
        }
    }

    public void noMore() {
        text.setText("已无更多数据");
        text.setTextColor(0xFFC7C7CC);
        progress.setVisibility(View.GONE);
        if (getVisibility() == View.GONE){
        	setVisibility(View.VISIBLE);
        }
    }
}
