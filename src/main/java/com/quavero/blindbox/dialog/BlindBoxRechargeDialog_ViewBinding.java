/*
 * Connects BlindBoxRechargeDialog's annotated fields to views found under a root view, and sends
 * clicks on the two pay rows and the open button to onPayTypeClicked. It keeps the dialog and the
 * three clickable views so that unbind can null the fields and remove the listeners. unbind may
 * run only once, because a second call finds target already cleared and throws
 * IllegalStateException.
 */
package com.quavero.blindbox.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavero.blindbox.R;

public class BlindBoxRechargeDialog_ViewBinding implements Unbinder {
    private BlindBoxRechargeDialog target;

    /**
     * Kept only so that unbind can remove the click listener set on this view.
     */
    private View viewAlipay;

    private View viewWxPay;

    private View viewOpenBtn;

    @UiThread
    public BlindBoxRechargeDialog_ViewBinding(BlindBoxRechargeDialog target) {
        // Uses the dialog window's decor view as the search root, so the window must already hold
        // the dialog's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlindBoxRechargeDialog_ViewBinding(final BlindBoxRechargeDialog target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws an exception naming the field when the id is missing from
        // the layout or the view has a different type.
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_pay_amount, "field 'tvPayAmount'", TextView.class);
        // The same view fills the field and carries the click handler, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.ll_blind_box_alipay_pay, "field 'llAlipay' and method 'onPayTypeClicked'");
        target.llAlipay = Utils.castView(view, R.id.ll_blind_box_alipay_pay, "field 'llAlipay'", LinearLayout.class);
        viewAlipay = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a quick burst of taps reaches
        // onPayTypeClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayTypeClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blind_box_wx_pay, "field 'llWXPay' and method 'onPayTypeClicked'");
        target.llWXPay = Utils.castView(view, R.id.ll_blind_box_wx_pay, "field 'llWXPay'", LinearLayout.class);
        viewWxPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayTypeClicked(v);
            }
        });
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_agreement, "field 'tvAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_blind_box_open_btn, "field 'tvOpenBtn' and method 'onPayTypeClicked'");
        target.tvOpenBtn = Utils.castView(view, R.id.tv_blind_box_open_btn, "field 'tvOpenBtn'", TextView.class);
        viewOpenBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayTypeClicked(v);
            }
        });
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_pay_type, "field 'tvPayType'", TextView.class);
        target.flRecharge = Utils.findRequiredViewAsType(source, R.id.fl_blind_box_recharge, "field 'flRecharge'", FrameLayout.class);
        target.rvPayTypeList = Utils.findRequiredViewAsType(source, R.id.rv_pay_type_list, "field 'rvPayTypeList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local first, so the field can be cleared before the dialog's view
        // fields are nulled.
        BlindBoxRechargeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderAmount = null;
        target.tvPayAmount = null;
        target.llAlipay = null;
        target.llWXPay = null;
        target.tvAgreement = null;
        target.tvOpenBtn = null;
        target.tvPayType = null;
        target.flRecharge = null;
        target.rvPayTypeList = null;

        // Removing the listeners stops the views from keeping a reference to the dialog after
        // unbinding.
        viewAlipay.setOnClickListener(null);
        viewAlipay = null;
        viewWxPay.setOnClickListener(null);
        viewWxPay = null;
        viewOpenBtn.setOnClickListener(null);
        viewOpenBtn = null;
    }
}
