/*
 * Finds the image, name, price-tag and label-image views of a MoreProductsAdapter row by id and
 * stores them on its BlindBoxViewHolder; unbind sets them back to null.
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

public class MoreProductsAdapter$BlindBoxViewHolder_ViewBinding implements Unbinder {
  private MoreProductsAdapter.BlindBoxViewHolder target;

  @UiThread
  public MoreProductsAdapter$BlindBoxViewHolder_ViewBinding(
      MoreProductsAdapter.BlindBoxViewHolder target, View source) {
    this.target = target;

    // Every lookup throws an exception naming the field when the id is absent or the view has
    // another type, so the row layout must keep all four ids.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_goods_img, "field 'ivGoods'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_goods_name, "field 'tvName'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_blind_goods_tag, "field 'tvTag'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_products_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreProductsAdapter.BlindBoxViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvName = null;
    target.tvTag = null;
    target.ivTag = null;
  }
}
