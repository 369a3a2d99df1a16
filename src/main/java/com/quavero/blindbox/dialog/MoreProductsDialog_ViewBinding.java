/*
 * Binds MoreProductsDialog's close icon and product grid from a root view and clears them again in
 * unbind. unbind may be called only once; a second call throws IllegalStateException.
 */
package com.quavero.blindbox.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavero.blindbox.R;

public class MoreProductsDialog_ViewBinding implements Unbinder {
    private MoreProductsDialog target;

    @UiThread
    public MoreProductsDialog_ViewBinding(MoreProductsDialog target) {
        // Searches from the dialog window's decor view, so the layout must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreProductsDialog_ViewBinding(MoreProductsDialog target, View source) {
        this.target = target;

        // Throws an exception naming the field when the id is missing or the view has a different
        // type.
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_more_products_close, "field 'tvClose'", ImageView.class);
        target.rvMoreProducts = Utils.findRequiredViewAsType(source, R.id.rv_blind_box_more_products, "field 'rvMoreProducts'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreProductsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvClose = null;
        target.rvMoreProducts = null;
    }
}
