/*
 * Opens CameraCheckActivity through a full create, start and resume, calls its onClick with a null
 * view and expects the activity to stay open.
 */
package com.app.ui;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraCheckActivityTest {

    @Test
    public void opens() {
        CameraCheckActivity activity = Robolectric.buildActivity(CameraCheckActivity.class).setup().get();
        activity.onClick(null);
        assertFalse(activity.isFinishing());
    }
}
