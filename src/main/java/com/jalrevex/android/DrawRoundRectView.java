package com.jalrevex.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A rounded frame drawn between left, top, right and bottom (pixels) with the given line width,
 * corner radius and colour. The line is kept inside those bounds.
 */
public class DrawRoundRectView extends View {
    private RectF rect;
    private float radius;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawRoundRectView(Context context, int left, int top, int right, int bottom, int strokeWidth, int radius, int color) {
        super(context);
        float half = strokeWidth / 2f;
        this.rect = new RectF(left + half, top + half, right - half, bottom - half);
        this.radius = radius;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
