/*
 * Connects a BlindBoxRechargeActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches click listeners to the Alipay
 * row, the WX row and the pay button, which forward to onPayTypeClicked and onRechargeBtnClick.
 * Those three views are also kept here so that unbind can detach their listeners. A missing id or
 * a view of the wrong type makes the lookup throw, so the layout must contain every listed view.
 * unbind works once; a second call throws IllegalStateException because target is already null.
 */
package com.quavero.blindbox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavero.blindbox.R;

public class BlindBoxRechargeActivity_ViewBinding implements Unbinder {
    private BlindBoxRechargeActivity target;

    /**
     * These are kept so unbind can remove the listeners after the activity's own view fields have
     * been cleared.
     */
    private View alipayView;
    private View wxView;
    private View payView;

    @UiThread
    public BlindBoxRechargeActivity_ViewBinding(BlindBoxRechargeActivity target) {
        // The search starts at the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlindBoxRechargeActivity_ViewBinding(final BlindBoxRechargeActivity target, View source) {
        this.target = target;

        View view;
        target.tvWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_withdraw_record, "field 'tvWithDraw'", TextView.class);
        target.rvBlindBox = Utils.findRequiredViewAsType(source, R.id.rv_blind_box_recharge, "field 'rvBlindBox'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_blind_box_alipay, "field 'llAlipay' and method 'onPayTypeClicked'");
        target.llAlipay =  Utils.castView(view, R.id.ll_blind_box_alipay, "field 'llAlipay'", LinearLayout.class);
        alipayView = view;
        // Both payment rows call onPayTypeClicked with the clicked view, so the activity tells the
        // two rows apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayTypeClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_blind_box_wx, "field 'llWX' and method 'onPayTypeClicked'");
        target.llWX = Utils.castView(view, R.id.ll_blind_box_wx, "field 'llWX'", LinearLayout.class);
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPayTypeClicked(v);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_blind_box_recharge_pay, "field 'tvPay' and method 'onRechargeBtnClick'");
        target.tvPay = Utils.castView(view, R.id.tv_blind_box_recharge_pay, "field 'tvPay'", TextView.class);
        payView = view;
        // onRechargeBtnClick takes no argument, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRechargeBtnClick();
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlindBoxRechargeActivity target = this.target;
        // target is cleared before any field, so a repeated unbind fails at this check instead of
        // touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWithDraw = null;
        target.rvBlindBox = null;
        target.llAlipay = null;
        target.llWX = null;
        target.tvHint = null;
        target.tvPay = null;
        target.ivBack = null;
        target.tvContent = null;

        // Each anonymous listener captured target, so removing it drops that reference from the
        // clickable view.
        alipayView.setOnClickListener(null);
        alipayView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
