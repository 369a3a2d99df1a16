package com.selvetra.main.fragment;

import com.app.baseproduct.fragment.BaseFragment;

/**
 * The privilege (优惠) tab, reached by its tab key. Its list is not part of this code, so the tab
 * shows nothing and has nothing to reload.
 */
public class PrivilegeFragment3 extends BaseFragment {

    /** Called each time the tab is shown; there is no list to reload. */
    public void refreshData() {
    }

    /** Asks for the offers of a time slot (timestamp) and kind (type); there is no list to show them. */
    public void updateData(int timestamp, int type) {
    }
}
