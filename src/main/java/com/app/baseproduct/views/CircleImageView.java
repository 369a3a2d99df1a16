/*
 * Clips the normal image drawing to a path rebuilt on every draw: an oval over the view's bounds,
 * or a rounded rectangle once setRadius has run.
 */
package com.app.baseproduct.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn as a circle, or as a rounded rectangle once setRadius gives its corners
 * (in dp).
 */
public class CircleImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * -1 marks the circle mode; onDraw tests only radiusX to pick the shape.
     */
    private float radiusX = -1;
    private float radiusY = -1;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radiusX, int radiusY) {
        float density = getResources().getDisplayMetrics().density;
        this.radiusX = radiusX * density;
        // Corners are given in dp and stored in px, e.g. 4 dp at density 3 gives 12 px; 0 gives
        // square corners, not a circle.
        this.radiusY = radiusY * density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Bounds are taken on each draw, so a resized view is clipped to its new size; a
        // non-square view gets an ellipse, not a circle.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (radiusX < 0) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radiusX, radiusY, Path.Direction.CW);
        }
        // The clip must be set before super.onDraw paints the image, and restore removes it so
        // later drawing on this canvas is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
