package com.selvetra.main.fragment;

import android.view.KeyEvent;

import com.app.baseproduct.fragment.BaseFragment;

/**
 * The discount (省钱) tab, reached by its tab key. Its list is not part of this code, so the tab
 * shows nothing, keeps no back history and asks for no permission.
 */
public class FavourableGasolineListFragment extends BaseFragment {

    /** True when the tab used the key itself; it keeps no history to go back in. */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Always false, so the host screen handles every key itself.
        return false;
    }

    /** The answer to a permission request of the host screen; the tab asked for none. */
    public void handlePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
