/*
 * Robolectric test that measures, lays out and draws the DashboardView4 gauge. It checks that the
 * gauge sizes itself square from the exact width and adjusts its own padding, and that setVelocity
 * keeps its old value when given one outside the scale.
 */
package com.app.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardView4Test {

    /** The gauge is square, takes values on its 0..360 scale only, and draws. */
    @Test
    public void laysOutTakesAVelocityAndDraws() {
        DashboardView4 view = new DashboardView4(RuntimeEnvironment.getApplication());
        view.setPadding(10, 20, 10, 10);
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The height follows the exact 600 width, not the 900 allowed.
        assertEquals(600, view.getMeasuredHeight());
        // Left padding was set to 10 but reads 20, the value passed as top, so the view changes
        // its padding itself.
        assertEquals(20, view.getPaddingLeft());

        view.setVelocity(180);
        // 400 is past the 360 maximum, so the velocity stays at the 180 set before.
        view.setVelocity(400);
        assertEquals(180, view.getVelocity());

        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        // No assertion here: the draw only has to finish without throwing.
        view.draw(new Canvas(bitmap));
    }
}
