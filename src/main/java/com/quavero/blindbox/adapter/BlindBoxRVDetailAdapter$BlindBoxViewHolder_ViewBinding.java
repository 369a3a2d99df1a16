/*
 * Resolves the detail card holder's eleven fields (the card container, six image slots and four
 * texts) from an inflated row by id and class, and nulls them on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class. A missing or mistyped view throws from the required
 * lookup.
 */
package com.quavero.blindbox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quavero.blindbox.R;

public class BlindBoxRVDetailAdapter$BlindBoxViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what blocks a second unbind.
   */
  private BlindBoxRVDetailAdapter.BlindBoxViewHolder holder;

  @UiThread
  public BlindBoxRVDetailAdapter$BlindBoxViewHolder_ViewBinding(
      BlindBoxRVDetailAdapter.BlindBoxViewHolder holder, View view) {
    this.holder = holder;
    // These are the same ids as the list card binding, since both adapters inflate
    // item_blind_box_list.
    holder.constraintLayout = Utils.findRequiredViewAsType(view, R.id.constrain_layout_blind_box_item, "field 'constraintLayout'", ConstraintLayout.class);
    holder.ivGoods = Utils.findRequiredViewAsType(view, R.id.iv_blind_box_goods_img_main, "field 'ivGoods'", RoundedImageView.class);
    holder.ivGoods1 = Utils.findRequiredViewAsType(view, R.id.iv_blind_box_goods_img_1, "field 'ivGoods1'", RoundedImageView.class);
    holder.ivGoods2 = Utils.findRequiredViewAsType(view, R.id.iv_blind_box_goods_img_2, "field 'ivGoods2'", RoundedImageView.class);
    holder.ivGoods3 = Utils.findRequiredViewAsType(view, R.id.iv_blind_box_goods_img_3, "field 'ivGoods3'", RoundedImageView.class);
    holder.ivGoods4 = Utils.findRequiredViewAsType(view, R.id.iv_blind_box_goods_img_4, "field 'ivGoods4'", RoundedImageView.class);
    holder.ivGoods5 = Utils.findRequiredViewAsType(view, R.id.iv_blind_box_goods_img_5, "field 'ivGoods5'", RoundedImageView.class);
    // Four text views for the name, value tag, coin price and item count, which convert sets on
    // each bind.
    holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_blind_box_goods_name, "field 'tvName'", TextView.class);
    holder.tvTag = Utils.findRequiredViewAsType(view, R.id.tv_blind_goods_tag, "field 'tvTag'", TextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_blind_box_goods_price, "field 'tvPrice'", TextView.class);
    holder.tvAmount = Utils.findRequiredViewAsType(view, R.id.tv_blind_box_goods_amount, "field 'tvAmount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BlindBoxRVDetailAdapter.BlindBoxViewHolder holder = this.holder;
    // Calling unbind again after a release throws IllegalStateException.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    // The field order matches the constructor, so any field added there must also be cleared here.
    holder.constraintLayout = null;
    holder.ivGoods = null;
    holder.ivGoods1 = null;
    holder.ivGoods2 = null;
    holder.ivGoods3 = null;
    holder.ivGoods4 = null;
    holder.ivGoods5 = null;
    holder.tvName = null;
    holder.tvTag = null;
    holder.tvPrice = null;
    holder.tvAmount = null;
  }
}
