// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
// (MagicIndicator, not served by the registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/** A line at the bottom, under the current title, that slides with the pager. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final float mLineHeight;
    private int mMode;
    private float mRoundRadius;
    private List<View> mTitleViews;
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** 0: as wide as the title; 1: as wide as the title's text. */
    public void setMode(int mode) {
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used, unlike the library, which blends between the given
        // colours as the pager scrolls.
        mPaint.setColor(colors[0]);
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitleViews = titleViews;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitleViews == null || mTitleViews.isEmpty()) {
            return;
        }
        View current = mTitleViews.get(Math.min(mPosition, mTitleViews.size() - 1));
        View next = mTitleViews.get(Math.min(mPosition + 1, mTitleViews.size() - 1));
        float left = edge(current, -1) + (edge(next, -1) - edge(current, -1)) * mPositionOffset;
        float right = edge(current, 1) + (edge(next, 1) - edge(current, 1)) * mPositionOffset;
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    /** The left (side -1) or right (side 1) end of the line under a title. */
    private float edge(View title, int side) {
        float center = (title.getLeft() + title.getRight()) / 2f;
        float halfWidth = (title.getRight() - title.getLeft()) / 2f;
        // Any mode other than 1, including the library's fixed-width mode 2, gives a line as wide
        // as the whole title in this stub.
        if (mMode == 1 && title instanceof TextView) {
            TextView textView = (TextView) title;
            halfWidth = textView.getPaint().measureText(textView.getText().toString()) / 2f;
        }
        return center + side * halfWidth;
    }
}
