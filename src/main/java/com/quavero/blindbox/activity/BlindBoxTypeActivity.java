/*
 * An activity that only runs the base class's content setup and adds no layout or behavior of its
 * own.
 */
package com.quavero.blindbox.activity;

import android.os.Bundle;

import com.app.baseproduct.activity.BaseActivity;

public class BlindBoxTypeActivity extends BaseActivity {

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
    }

}
