/*
 * A ProgressBar that draws a white status label centred over its bar. Each setProgress call
 * updates the bar and then rebuilds the label from progress relative to max. onDraw paints the bar
 * first and then draws the label last built by setProgress. Every constructor creates the shared
 * Paint so the label can be drawn whichever way the view is inflated.
 */
package com.jalrevex.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {

    private Paint mPaint;
    private String text_progress;


    public MyProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);  //这一句一定要保留或和super.setProgress(progress)等效，不然会无进度！

        setTextProgress(progress);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Subtracting the text bounds' centre from the view centre puts the middle of the text at
        // the middle of the view, because bounds are measured from the baseline origin.
        Rect bounds = new Rect();
        mPaint.getTextBounds(text_progress, 0, text_progress.length(), bounds);
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(text_progress, x, y, mPaint);

    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        //白色文字
        mPaint.setColor(0xFFFFFFFF);

        mPaint.setTextSize(21);

    }

    private void setTextProgress(int progress) {
        // The percent is floored to a multiple of ten. For example, progress 37 of max 100 gives
        // 37.0, and 37 / 10 * 10 = 30, shown as 30%. Any value at or above max shows the finished
        // label instead.
        float pro = progress * 1.0f / getMax() * 100;
        int pro_size = (int) pro;
        if (pro_size < 100) {
            text_progress = "读取中..." + String.valueOf(pro_size / 10 * 10) + "%";

        } else {
            text_progress = "读取完成";
        }
    }
}
