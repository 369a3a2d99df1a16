/*
 * Builds the blind-box products screen and checks its whole window with the same helper the
 * home-tab fragment test uses.
 */
package com.selvetra.main.activity;

import com.selvetra.main.TabsTestSupport;
import com.selvetra.main.fragment.BlindBoxFragmentTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BlindBoxProductsActivityTest extends TabsTestSupport {

    /** The blind-box screen loads what the home tab loads (see BlindBoxFragmentTest). */
    @Test
    public void screenLoadsItsPartsAndPagesTheGrid() throws Exception {
        BlindBoxProductsActivity activity = Robolectric.buildActivity(BlindBoxProductsActivity.class).setup().get();
        // The decor view is passed, so the helper searches every view of the screen.
        BlindBoxFragmentTest.checkHome(activity.getWindow().getDecorView());
    }
}
