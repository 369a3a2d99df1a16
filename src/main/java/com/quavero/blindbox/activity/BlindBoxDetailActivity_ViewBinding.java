/*
 * Binds the blind box detail screen's views onto the activity's fields and later clears them
 * again. The one-argument constructor uses the activity window's decor view as the root, and the
 * two-argument constructor looks up each id under that root and stores the view in the matching
 * activity field. unbind nulls those same fields and drops its own reference to the activity, so
 * it must run after a binding and only once per binding.
 */
package com.quavero.blindbox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavero.blindbox.R;

public class BlindBoxDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
     * already run.
     */
    private BlindBoxDetailActivity target;

    @UiThread
    public BlindBoxDetailActivity_ViewBinding(BlindBoxDetailActivity target) {
        // The decor view is the window's root, so every id in the activity's content layout, the
        // title bar included, can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlindBoxDetailActivity_ViewBinding(BlindBoxDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, and its message uses the quoted field description, so all sixteen
        // ids below must exist with these view types.
        target.llRechargeFive = Utils.findRequiredViewAsType(source, R.id.ll_blind_box_detail_recharge_five, "field 'llRechargeFive'", LinearLayout.class);
        target.llRechargeOne = Utils.findRequiredViewAsType(source, R.id.ll_blind_box_detail_recharge_one, "field 'llRechargeOne'", LinearLayout.class);
        target.llRecharge = Utils.findRequiredViewAsType(source, R.id.ll_blind_box_detail_recharge, "field 'llRecharge'", LinearLayout.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_balance, "field 'tvBalance'", TextView.class);
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_blind_box_detail, "field 'rvDetail'", RecyclerView.class);
        target.tvRechargeFiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_recharge_five_amount, "field 'tvRechargeFiveAmount'", TextView.class);
        target.tvRechargeFiveText = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_recharge_five_text, "field 'tvRechargeFiveText'", TextView.class);
        target.tvRechargeOneAmount = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_recharge_one_amount, "field 'tvRechargeOneAmount'", TextView.class);
        target.tvRechargeOneText = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_recharge_one_text, "field 'tvRechargeOneText'", TextView.class);
        // These two ids come from the shared title bar, the same ids the list screen binds, so the
        // detail layout must include that title bar.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContent'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout_blind_detail, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_tag, "field 'tvTag'", TextView.class);
        target.tvOneTag = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_detail_one_tag, "field 'tvOneTag'", TextView.class);
        target.llLottery = Utils.findRequiredViewAsType(source, R.id.ll_blind_box_lottery, "field 'llLottery'", LinearLayout.class);
        target.tvLotteryFreeBtn = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_lottery_free_btn, "field 'tvLotteryFreeBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlindBoxDetailActivity target = this.target;
        // A second unbind call fails here instead of silently nulling fields on an activity that
        // may already be rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity even if a later assignment fails.
        this.target = null;

        target.llRechargeFive = null;
        target.llRechargeOne = null;
        target.llRecharge = null;
        target.tvBalance = null;
        target.rvDetail = null;
        target.tvRechargeFiveAmount = null;
        target.tvRechargeFiveText = null;
        target.tvRechargeOneAmount = null;
        target.tvRechargeOneText = null;
        target.ivBack = null;
        target.tvContent = null;
        target.refreshLayout = null;
        target.tvTag = null;
        target.tvOneTag = null;
        target.llLottery = null;
        target.tvLotteryFreeBtn = null;
    }
}
