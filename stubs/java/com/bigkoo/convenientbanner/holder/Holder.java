// Stand-in for the ConvenientBanner library's page Holder (the library is not served): written
// from its callers.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one ConvenientBanner page showing an item of type T.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    /** Finds the page's views; called once, from the constructor. */
    protected abstract void initView(View itemView);

    /** Shows an item on the page. */
    public abstract void updateUI(T item);
}
