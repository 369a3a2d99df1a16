/*
 * Finds the four views of a header item under the given row view and stores them in
 * BlindBoxHeaderAdapter.BlindBoxViewHolder, and unbind sets them back to null. Each lookup throws
 * if its id is missing or the view has another type. unbind clears target first, so only the first
 * call succeeds and a later one throws IllegalStateException.
 */
package com.quavero.blindbox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.baseproduct.views.CircleImageView;
import com.quavero.blindbox.R;

public class BlindBoxHeaderAdapter$BlindBoxViewHolder_ViewBinding implements Unbinder {
    private BlindBoxHeaderAdapter.BlindBoxViewHolder target;

    @UiThread
    public BlindBoxHeaderAdapter$BlindBoxViewHolder_ViewBinding(BlindBoxHeaderAdapter.BlindBoxViewHolder target, View source) {
        this.target = target;

        // The cast needs a CircleImageView at this id, and a plain ImageView here makes it throw.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_goods_img, "field 'ivGoods'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_goods_name, "field 'tvName'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_blind_goods_tag, "field 'tvTag'", TextView.class);
        target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_products_tag, "field 'ivTag'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlindBoxHeaderAdapter.BlindBoxViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.tvName = null;
        target.tvTag = null;
        target.ivTag = null;
    }
}
