/*
 * Binds the seven views of a record row to the fields of BlindBoxDetailAdapter.BlindBoxViewHolder.
 * The constructor finds each view by id under the given row view and casts it to the field's type,
 * and unbind sets the fields back to null. A lookup throws if its id is missing or the view has
 * another type, and the message names the field. There is no constructor without a source view, so
 * callers must pass the row to search. unbind clears target before the fields, so a second call
 * throws IllegalStateException.
 */
package com.quavero.blindbox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavero.blindbox.R;

public class BlindBoxDetailAdapter$BlindBoxViewHolder_ViewBinding implements Unbinder {
    private BlindBoxDetailAdapter.BlindBoxViewHolder target;

    @UiThread
    public BlindBoxDetailAdapter$BlindBoxViewHolder_ViewBinding(BlindBoxDetailAdapter.BlindBoxViewHolder target, View source) {
        this.target = target;

        // Lookups run in field order, so if one throws, the fields bound before it remain set.
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_detail_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_user_name, "field 'tvName'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_hint, "field 'tvHint'", TextView.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_detail_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_goods_time, "field 'tvGoodsTime'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_amount, "field 'tvAmount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlindBoxDetailAdapter.BlindBoxViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserIcon = null;
        target.tvName = null;
        target.tvHint = null;
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvGoodsTime = null;
        target.tvAmount = null;
    }
}
