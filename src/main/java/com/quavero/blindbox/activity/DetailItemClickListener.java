/*
 * Handles an item action from the detail screen by calling the presenter's loadBoxDetailCached
 * with the id of the screen's form. The tapped position and item are ignored.
 */
package com.quavero.blindbox.activity;

import com.app.baseproduct.listener.ActionListener;

class DetailItemClickListener implements ActionListener {

    private final BlindBoxDetailActivity detailActivity;

    DetailItemClickListener(BlindBoxDetailActivity activity) {
        this.detailActivity = activity;
    }

    @Override
    public void onAction(int position, Object item) {
        // Nothing happens until both the form and the presenter are set.
        if (detailActivity.blindBoxForm != null && detailActivity.presenter != null) {
            detailActivity.presenter.loadBoxDetailCached(detailActivity.blindBoxForm.getId());
        }
    }
}
