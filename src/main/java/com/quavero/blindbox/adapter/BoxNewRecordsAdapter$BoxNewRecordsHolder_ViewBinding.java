/*
 * Binds the three views of a new-records row onto a BoxNewRecordsHolder by id when the holder is
 * built, and unbind clears those fields again, which each binding allows only once.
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

public class BoxNewRecordsAdapter$BoxNewRecordsHolder_ViewBinding implements Unbinder {
  private BoxNewRecordsAdapter.BoxNewRecordsHolder target;

  @UiThread
  public BoxNewRecordsAdapter$BoxNewRecordsHolder_ViewBinding(
      BoxNewRecordsAdapter.BoxNewRecordsHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the row layout must keep all three ids.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_new_records_product, "field 'ivProduct'", CircleImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_records_product_price, "field 'tvPrice'", TextView.class);
    target.llNewRecord = Utils.findRequiredViewAsType(source, R.id.ll_blind_box_new_record, "field 'llNewRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxNewRecordsAdapter.BoxNewRecordsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProduct = null;
    target.tvPrice = null;
    target.llNewRecord = null;
  }
}
