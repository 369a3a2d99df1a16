package com.selvetra.main.fragment;

import com.app.baseproduct.fragment.BaseFragment;

/**
 * The shop tab. MainActivity keeps a field of this type but never shows the tab, so the tab has
 * no content here.
 */
public class ShopFragment extends BaseFragment {
}
