/*
 * Binds the single RecyclerView field of a FindRecommendFragment from a root view and nulls it on
 * unbind. A second unbind call throws IllegalStateException.
 */
package com.selvetra.main.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvetra.main.R;

public class FindRecommendFragment_ViewBinding implements Unbinder {
    private FindRecommendFragment target;

    @UiThread
    public FindRecommendFragment_ViewBinding(FindRecommendFragment target, View source) {
        this.target = target;

        // This throws if recyclerView_find_goods is missing from source or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_find_goods, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindRecommendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
