/*
 * Arranges same-sized children in a grid. onMeasure sizes each child to exactly mCellWidth by
 * mCellHeight and makes the height fit the rows. onLayout places the children row by row, with
 * equal gaps. Either setter triggers a new layout.
 */
package com.jalrevex.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in cells of mCellWidth x mCellHeight, as many to a row as the width
 * holds, with the spare room shared out evenly between and around the cells.
 */
public class FixGridLayout extends ViewGroup {
    private int mCellWidth;
    private int mCellHeight;

    public FixGridLayout(Context context) {
        super(context);
    }

    public FixGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmCellWidth(int width) {
        mCellWidth = width;
        requestLayout();
    }

    public void setmCellHeight(int height) {
        mCellHeight = height;
        requestLayout();
    }

    /**
     * With no cell width set there is one column, which also keeps the division from being by
     * zero.
     */
    private int getColumns(int width) {
        return mCellWidth > 0 ? Math.max(1, width / mCellWidth) : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int cellWidthSpec = MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.EXACTLY);
        int cellHeightSpec = MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellWidthSpec, cellHeightSpec);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rounds up, so 7 children in 3 columns need 3 rows.
        int rows = (getChildCount() + getColumns(width) - 1) / getColumns(width);
        // resolveSize lets an exact or at-most height from the parent override the rows' total.
        setMeasuredDimension(width, resolveSize(rows * mCellHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) return;
        int columns = getColumns(r - l);
        int rows = (count + columns - 1) / columns;
        // For a width of 320 and cells of 100, there are 3 columns. The 20 spare pixels make 4
        // gaps of 5, so the columns start at 5, 110 and 215. When the cells overflow the width,
        // the gap is held at 0.
        int gapX = Math.max(0, (r - l - columns * mCellWidth) / (columns + 1));
        int gapY = Math.max(0, (b - t - rows * mCellHeight) / (rows + 1));
        for (int i = 0; i < count; i++) {
            int left = gapX + (i % columns) * (mCellWidth + gapX);
            int top = gapY + (i / columns) * (mCellHeight + gapY);
            View child = getChildAt(i);
            child.layout(left, top, left + mCellWidth, top + mCellHeight);
        }
    }
}
