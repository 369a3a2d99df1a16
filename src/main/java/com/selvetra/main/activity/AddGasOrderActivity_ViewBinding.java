/*
 * Binds the views of AddGasOrderActivity by id and routes clicks on the back and help icons to its
 * onViewClicked and onRightClicked handlers. The constructor fills the activity's fields from a
 * source view, by default the window's decor view, and keeps the two clickable views. unbind
 * clears those fields and detaches the listeners, and it may run only once per binding.
 */
package com.selvetra.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvetra.main.R;

public class AddGasOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  private AddGasOrderActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View ivTitleBackView;

  private View ivTitleRightView;

  @UiThread
  public AddGasOrderActivity_ViewBinding(AddGasOrderActivity target) {
    // Uses the decor view as the source, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGasOrderActivity_ViewBinding(final AddGasOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // ButterKnife's debouncing listener filters repeat clicks that arrive in quick succession
    // before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Views without click handlers are found and cast in one step, and no reference to them is
    // kept here.
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.recyAddGas = Utils.findRequiredViewAsType(source, R.id.recy_add_gas, "field 'recyAddGas'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onRightClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked();
      }
    });
    target.imageEmpty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'imageEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGasOrderActivity target = this.target;
    // A second unbind throws instead of failing later on the null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBack = null;
    target.tvTitleContent = null;
    target.recyAddGas = null;
    target.refreshLayout = null;
    target.ivTitleRight = null;
    target.imageEmpty = null;

    // Removing the listeners drops the views' references to the activity's handlers.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
  }
}
