/*
 * A ClickableSpan that draws text in one fixed color, optionally faux-bold, with no underline or
 * shadow, and passes clicks on to an optional listener. getTextSpan wraps a whole message in one
 * such span.
 */
package com.jalrevex.android;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TextColorSpan extends ClickableSpan implements View.OnClickListener
{
    private View.OnClickListener mListener;
    private int color;
    private boolean fakeBoldText;

    public void setFakeBoldText(boolean fakeBoldText)
    {
        this.fakeBoldText = fakeBoldText;
    }

    public TextColorSpan(View.OnClickListener l, int colorValue)
    {
        mListener = l;
        color = colorValue;
    }

    @Override
    public void onClick(View widget)
    {
        // A null listener is allowed, and clicks are then ignored.
        if (mListener != null) mListener.onClick(widget);
    }

    // Draws the span in the given color, without underline or shadow
    @Override
    public void updateDrawState(TextPaint ds)
    {
        super.updateDrawState(ds);

        ds.setColor(color);
        ds.setFakeBoldText(fakeBoldText);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }

    /**
     * Get TextSpan which can be clicked.
     */
    public static SpannableString getTextSpan(CharSequence msg, int color, View.OnClickListener listener)
    {
        SpannableString span = new SpannableString(msg);
        // Covers the full text, from 0 to length. Being exclusive at both ends, it does not spread
        // to text inserted at either edge.
        span.setSpan(new TextColorSpan(listener, color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

}
