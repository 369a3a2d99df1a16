// Stand-in for the ConvenientBanner library's page holder (not served under this name; the
// obfuscated name is the one this app's code uses): written from its callers.
package com.bigkoo.convenientbanner.d;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one ConvenientBanner page showing an item of type T.
 */
public abstract class b_2<T> extends RecyclerView.ViewHolder {

    public b_2(View itemView) {
        super(itemView);
        a(itemView);
    }

    /** Finds the page's views; called once, from the constructor. */
    protected abstract void a(View itemView);

    /** Shows an item on the page. */
    public abstract void a(T item);
}
