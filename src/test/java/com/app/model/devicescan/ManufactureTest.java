/*
 * Checks that getManufacture maps a MAC address's leading three bytes to a maker name, with colons
 * or dashes as separators. An unknown prefix, or a string too short to hold a prefix, gives null.
 */
package com.app.model.devicescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManufactureTest {

    @Test
    public void looksUpTheMakerOfTheMacPrefix() {
        Context context = RuntimeEnvironment.getApplication();
        Manufacture manufacture = Manufacture.getInstance();
        assertEquals("Raspberry Pi Foundation", manufacture.getManufacture("B8:27:EB:12:34:56", context));
        // UTF-8 text in the table comes back whole.
        assertEquals("华为 Huawei Technologies", manufacture.getManufacture("00-E0-FC-00-00-01", context));
        assertNull(manufacture.getManufacture("12:34:56:78:9A:BC", context));
        // Only five hex digits of prefix are given here, so no entry can match.
        assertNull(manufacture.getManufacture("B8:27:E", context));
    }
}
