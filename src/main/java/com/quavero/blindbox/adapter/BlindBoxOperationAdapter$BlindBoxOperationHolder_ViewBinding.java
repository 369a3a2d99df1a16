/*
 * Connects the holder's single image field to its view in an inflated item and releases it again.
 * The constructor looks the view up by id and expected class, and ButterKnife's required lookup
 * throws if the view is absent or of another type. unbind nulls the stored holder first, so
 * calling it a second time throws.
 */
package com.quavero.blindbox.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavero.blindbox.R;

public class BlindBoxOperationAdapter$BlindBoxOperationHolder_ViewBinding implements Unbinder {
  private BlindBoxOperationAdapter.BlindBoxOperationHolder holder;

  @UiThread
  public BlindBoxOperationAdapter$BlindBoxOperationHolder_ViewBinding(
      BlindBoxOperationAdapter.BlindBoxOperationHolder holder, View view) {
    this.holder = holder;
    holder.ivGoodsConfig = Utils.findRequiredViewAsType(view, R.id.iv_goods_config, "field 'ivGoodsConfig'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BlindBoxOperationAdapter.BlindBoxOperationHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;
    holder.ivGoodsConfig = null;
  }
}
