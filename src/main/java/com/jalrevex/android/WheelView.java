/*
 * Draws a vertical list of the adapter's text items with the current one in a band between two
 * lines, and lets the user drag or fling through them. Touch events feed a GestureDetector: drags
 * call doScroll directly, flings start the Scroller, and computeScroll replays the Scroller's
 * positions through doScroll while no finger is down. doScroll keeps offset within about half a
 * row of rest by moving currentItem, and settle then animates the remainder back to zero.
 * Scrolling listeners hear a start on the first touch of a scroll and a finish once the offset
 * comes to rest; changing listeners hear each change of currentItem.
 */
package com.jalrevex.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows the adapter's items around the current one, which sits in the middle
 * band. It is dragged or flung to another item and then settles on the nearest one.
 */
public class WheelView extends View {
    /**
     * Null until setAdapter; getCount then reports 0, which the touch, scroll and item-drawing
     * paths check before using items.
     */
    private ArrayWheelAdapter<?> adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    // Pixels the items are shifted from their rest place; positive shows earlier items.
    private float offset;
    /**
     * Row height, twice the text size, so a 30 px text gives 60 px rows; offset, layout and
     * drawing all work in these rows.
     */
    private int itemHeight;
    /**
     * True from the first touch-down until settle finds the offset at rest, which keeps start and
     * finish notices paired.
     */
    private boolean scrolling;
    /**
     * While a finger is down computeScroll does nothing, so only the drag moves the items.
     */
    private boolean touching;
    /**
     * Scroller position last fed to doScroll; reset to 0 before each fling or settle because both
     * start the Scroller at 0.
     */
    private int lastScrollY;
    private Scroller scroller;
    private GestureDetector gestureDetector;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        super(context);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFF999999);
        itemHeight = (int) (textPaint.getTextSize() * 2);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is needed for the detector to report the later scroll and
                // fling.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous minus the current position, so dragging down gives a
                // positive dy and brings earlier items in.
                doScroll(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Flings from 0 with bounds near half the int range, so the fling ends on its own
                // or when doScroll stops it at an end of a non-cyclic wheel.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Starts the new items at rest.
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * An index outside the items wraps round on a cyclic wheel and is ignored on another.
     */
    public void setCurrentItem(int index) {
        int count = getCount();
        if (count == 0) return;
        if (cyclic) {
            // Wraps negatives too: with 5 items, -1 gives 4 and 7 gives 2.
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        offset = 0;
        changeItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Listeners are told only on a real change, with the old and the new index.
     */
    private void changeItem(int index) {
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    // Moves the items by dy pixels; every half item passed makes the next item the current one.
    private void doScroll(float dy) {
        int count = getCount();
        if (count == 0) return;
        offset += dy;
        // Example with 60 px rows, currentItem 3, offset 0 and dy 100: offset 100, shift
        // round(1.67) = 2, item 1, offset 100 - 120 = -20.
        int shift = Math.round(offset / itemHeight);
        int item = currentItem - shift;
        if (cyclic) {
            item = (item % count + count) % count;
        } else {
            item = Math.max(0, Math.min(count - 1, item));
            // After clamping, shift becomes the rows really moved, so offset keeps the pull past
            // the end; at item 0 a 40 px drag down gives shift 0 and offset 40, which the check
            // below zeroes.
            shift = currentItem - item;
        }
        offset -= shift * itemHeight;
        if (!cyclic && (item == 0 && offset > 0 || item == count - 1 && offset < 0)) {
            offset = 0;
            // Stops a fling at an end so computeScroll moves on to settle.
            scroller.forceFinished(true);
        }
        changeItem(item);
        invalidate();
    }

    private void startScrolling() {
        // Repeated touches during one scroll send no second start.
        if (scrolling) return;
        scrolling = true;
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
    }

    // Settles on the current item, or tells the listeners the scroll is over once it has.
    private void settle() {
        // A remainder under half a pixel counts as rest. Otherwise it scrolls by minus the offset
        // over 200 ms, so offset -20 becomes a 20 px scroll, and computeScroll calls settle again
        // when that ends.
        if (Math.abs(offset) >= 0.5f) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, Math.round(-offset), 200);
            invalidate();
            return;
        }
        offset = 0;
        scrolling = false;
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each pass either keeps the animation going with invalidate or settles.
        if (!scrolling || touching) return;
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // doScroll takes the step since the last pass, not the absolute position.
            doScroll(y - lastScrollY);
            lastScrollY = y;
        }
        if (scroller.isFinished()) {
            settle();
        } else {
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, events are consumed and no scroll starts, so no listener hears a start
        // without a finish.
        if (getCount() == 0) return true;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            // Stops a running fling or settle so the finger takes over from where the items are.
            scroller.forceFinished(true);
            startScrolling();
            // Keeps a scrolling parent from taking over the vertical drag.
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // If no fling began, settles now; otherwise computeScroll runs the fling and settles
            // after it.
            if (scroller.isFinished()) settle(); else invalidate();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < getCount(); i++) {
            // Width is the widest item text plus one row height as margin.
            width = Math.max(width, textPaint.measureText(adapter.getItem(i)));
        }
        setMeasuredDimension(resolveSize((int) width + itemHeight, widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        float center = getHeight() / 2f;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, linePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, linePaint);
        if (count == 0) return;
        // Ascent is negative and descent positive, so this shift centres the glyphs vertically on
        // y.
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        // One extra row on each side keeps rows drawn while offset slides them in; 5 visible items
        // give rows -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int item = currentItem + i;
            if (cyclic) {
                item = (item % count + count) % count;
            } else if (item < 0 || item >= count) {
                continue;
            }
            float y = center + i * itemHeight + offset;
            // Text within half a row of the centre, inside the middle band, is black; the rest is
            // grey.
            textPaint.setColor(Math.abs(y - center) < itemHeight / 2f ? 0xFF000000 : 0xFF888888);
            canvas.drawText(adapter.getItem(item), getWidth() / 2f, y + baseline, textPaint);
        }
    }
}
