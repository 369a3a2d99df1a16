package com.app.baseproduct.dialog;

import android.app.Activity;

import com.selvetra.main.R;

/**
 * Shown while an ad loads: a spinner and a short text; the caller dismisses it when the ad starts
 * or fails.
 */
public class AdLoadDialog extends BasicDialog {

    public AdLoadDialog(Activity activity) {
        super(activity);
        // Back and a touch outside don't close it. Only a dismiss by the caller does.
        setCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_load;
    }

    /**
     * The layout has nothing to wire.
     */
    @Override
    protected void initView() {
    }
}
