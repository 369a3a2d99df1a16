/*
 * Connects MainActivity's bound fields to the views in its layout and sends their clicks to the
 * activity. The constructor finds each required view by id, casts it and stores it in the
 * activity's field. On the clickable views it also sets a debouncing listener that calls
 * onViewClicked or scrollTop, and it keeps those views in its own fields. unbind uses these fields
 * to clear the activity's fields and remove the listeners. A second call to unbind throws.
 */
package com.selvetra.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvetra.main.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View findTabView;

  private View mineTabView;

  private View signTabView;

  private View discountTabView;

  private View privilegeTabView;

  private View scrollToTopView;

  private View blindBoxView;

  private View blindBoxTypeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so it needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and its message names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_find_tab, "field 'tvFindTab' and method 'onViewClicked'");
    target.tvFindTab = Utils.castView(view, R.id.tv_find_tab, "field 'tvFindTab'", TextView.class);
    findTabView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_tab, "field 'tvMineTab' and method 'onViewClicked'");
    target.tvMineTab = Utils.castView(view, R.id.tv_mine_tab, "field 'tvMineTab'", TextView.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_tab, "field 'tvSignTab' and method 'onViewClicked'");
    target.tvSignTab = Utils.castView(view, R.id.tv_sign_tab, "field 'tvSignTab'", TextView.class);
    signTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discount_tab, "field 'tvDiscountTab' and method 'onViewClicked'");
    target.tvDiscountTab = Utils.castView(view, R.id.tv_discount_tab, "field 'tvDiscountTab'", TextView.class);
    discountTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privilege_tab, "field 'tvPrivilegeTab' and method 'onViewClicked'");
    target.tvPrivilegeTab = Utils.castView(view, R.id.tv_privilege_tab, "field 'tvPrivilegeTab'", TextView.class);
    privilegeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The badge views are only bound; they get no click listener.
    target.ivFindNote = Utils.findRequiredViewAsType(source, R.id.iv_find_note, "field 'ivFindNote'", ImageView.class);
    target.ivShopNote = Utils.findRequiredViewAsType(source, R.id.iv_shop_note, "field 'ivShopNote'", ImageView.class);
    target.ivPrivilegeNote = Utils.findRequiredViewAsType(source, R.id.iv_privilege_note, "field 'ivPrivilegeNote'", ImageView.class);
    target.ivDiscountNote = Utils.findRequiredViewAsType(source, R.id.iv_discount_note, "field 'ivDiscountNote'", ImageView.class);
    target.ivMineNote = Utils.findRequiredViewAsType(source, R.id.iv_mine_note, "field 'ivMineNote'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scroll_to_top, "field 'ivScrollToTop' and method 'scrollTop'");
    target.ivScrollToTop = Utils.castView(view, R.id.iv_scroll_to_top, "field 'ivScrollToTop'", ImageView.class);
    scrollToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scrollTop();
      }
    });
    // Bound as a plain View, with no cast.
    target.rlPrivilegeTab = Utils.findRequiredView(source, R.id.rl_privilege_tab, "field 'rlPrivilegeTab'");
    target.rlSignIn = Utils.findRequiredViewAsType(source, R.id.rl_sign_in, "field 'rlSignIn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_blind_box, "field 'tvBlindBox' and method 'onViewClicked'");
    target.tvBlindBox = Utils.castView(view, R.id.tv_blind_box, "field 'tvBlindBox'", TextView.class);
    blindBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_blind_box_type, "field 'tvBlindBoxType' and method 'onViewClicked'");
    target.tvBlindBoxType = Utils.castView(view, R.id.tv_blind_box_type, "field 'tvBlindBoxType'", TextView.class);
    blindBoxTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings are already cleared; target is set to null first, so a
    // second call throws.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFindTab = null;
    target.tvMineTab = null;
    target.tvSignTab = null;
    target.tvDiscountTab = null;
    target.tvPrivilegeTab = null;
    target.ivFindNote = null;
    target.ivShopNote = null;
    target.ivPrivilegeNote = null;
    target.ivDiscountNote = null;
    target.ivMineNote = null;
    target.ivScrollToTop = null;
    target.rlPrivilegeTab = null;
    target.rlSignIn = null;
    target.tvBlindBox = null;
    target.tvBlindBoxType = null;

    // Removing the listeners keeps these views from calling into the unbound activity.
    findTabView.setOnClickListener(null);
    findTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
    signTabView.setOnClickListener(null);
    signTabView = null;
    discountTabView.setOnClickListener(null);
    discountTabView = null;
    privilegeTabView.setOnClickListener(null);
    privilegeTabView = null;
    scrollToTopView.setOnClickListener(null);
    scrollToTopView = null;
    blindBoxView.setOnClickListener(null);
    blindBoxView = null;
    blindBoxTypeView.setOnClickListener(null);
    blindBoxTypeView = null;
  }
}
