/*
 * Binds the five views of a goods-config menu item, found by id under the row view, to
 * BlindBoxMenuAdapter.FindOperateMenuViewHolder, and unbind sets them back to null. Each view is
 * cast to its field type. The layout therefore needs a CircleImageView at the image id, TextViews
 * for the title, description and tag, and a LinearLayout as the item container. A missing or
 * mismatched view throws during construction. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.quavero.blindbox.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.baseproduct.views.CircleImageView;
import com.quavero.blindbox.R;

public class BlindBoxMenuAdapter$FindOperateMenuViewHolder_ViewBinding implements Unbinder {
    private BlindBoxMenuAdapter.FindOperateMenuViewHolder target;

    @UiThread
    public BlindBoxMenuAdapter$FindOperateMenuViewHolder_ViewBinding(BlindBoxMenuAdapter.FindOperateMenuViewHolder target, View source) {
        this.target = target;

        target.ivGoodsConfig = Utils.findRequiredViewAsType(source, R.id.iv_goods_config, "field 'ivGoodsConfig'", CircleImageView.class);
        target.tvGoodsConfigTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_config_title, "field 'tvGoodsConfigTitle'", TextView.class);
        target.ivGoodsConfigDesc = Utils.findRequiredViewAsType(source, R.id.iv_goods_config_desc, "field 'ivGoodsConfigDesc'", TextView.class);
        target.llItemView = Utils.findRequiredViewAsType(source, R.id.ll_item_view, "field 'llItemView'", LinearLayout.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_operation_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlindBoxMenuAdapter.FindOperateMenuViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsConfig = null;
        target.tvGoodsConfigTitle = null;
        target.ivGoodsConfigDesc = null;
        target.llItemView = null;
        target.tvTag = null;
    }
}
