/*
 * Starts the type screen and checks that android.R.id.content holds no child views.
 */
package com.quavero.blindbox.activity;

import android.view.ViewGroup;

import com.quavero.blindbox.ScreenSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BlindBoxTypeActivityTest extends ScreenSupport {

    /** The screen has no content of its own. */
    @Test
    public void opensWithNoContent() {
        BlindBoxTypeActivity screen = start(BlindBoxTypeActivity.class, null);
        assertEquals(0, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
