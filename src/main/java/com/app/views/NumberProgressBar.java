/*
 * Draws a thin line with the percentage text inline: the reached part from the left padding up to
 * the text, the text, then the rest of the line in grey up to the right padding. setProgress
 * clamps the value, asks for a redraw and tells the listener, and onDraw lays everything out again
 * from the current size.
 */
package com.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal bar with its percentage written where the reached part ends. Progress runs from 0
 * to 100.
 */
public class NumberProgressBar extends View {
    private static final int MAX = 100;
    private int progress;
    private ProgressCompleteListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Two dp in pixels, worked out once here.
     */
    private final float barHeight;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setOnProgressBarListener(ProgressCompleteListener listener) {
        this.listener = listener;
    }

    /** Sets the progress, kept within 0..100, and tells the listener. */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 gives 100 and -5 gives 0; the listener gets the
        // clamped value even when it did not change.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChange(this.progress, MAX);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        // The text's width is taken off first, so the text never runs past the right padding: with
        // width 200, no padding and text 20 wide, width is 180, 50% ends the reached part at 90,
        // the text fills 90 to 110 and grey fills 110 to 200; at 100% the grey part is empty.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth;
        float reachedEnd = getPaddingLeft() + width * progress / MAX;
        float centerY = getHeight() / 2f;
        paint.setColor(Color.parseColor("#FF3D7F"));
        canvas.drawRect(getPaddingLeft(), centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, paint);
        // ascent is negative, so subtracting half of descent plus ascent centres the text
        // vertically on the line.
        canvas.drawText(text, reachedEnd, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawRect(reachedEnd + textWidth, centerY - barHeight / 2, getWidth() - getPaddingRight(),
                centerY + barHeight / 2, paint);
    }
}
