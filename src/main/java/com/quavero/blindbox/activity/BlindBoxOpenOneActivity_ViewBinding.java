/*
 * Binds BlindBoxOpenOneActivity's view fields and click handlers to the views of its layout, and
 * undoes that in unbind. Each required view is looked up by id and fails loudly when missing. The
 * four clickable views all route to onOpenBtnClick through debouncing listeners and are kept in
 * fields so unbind can detach those listeners. After unbind the activity's view fields are null,
 * which is what the activity's ivBack null checks test for.
 */
package com.quavero.blindbox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavero.blindbox.R;

public class BlindBoxOpenOneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null here means the bindings were already released.
     */
    private BlindBoxOpenOneActivity target;

    /**
     * Clickable views, kept only so unbind can remove their listeners.
     */
    private View view2394;
    private View view2107;
    private View view2088;
    private View view2401;

    @UiThread
    public BlindBoxOpenOneActivity_ViewBinding(BlindBoxOpenOneActivity target) {
        // Uses the window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlindBoxOpenOneActivity_ViewBinding(final BlindBoxOpenOneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class; the description string names the field in that error.
        target.ivGiftBg = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_bg, "field 'ivGiftBg'", ImageView.class);
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift, "field 'ivGift'", ImageView.class);
        // Clickable views are found and cast in two steps, so the same view can be assigned to the
        // field and also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_blind_box_open_btn, "field 'tvOpenBtn' and method 'onOpenBtnClick'");
        target.tvOpenBtn = Utils.castView(view, R.id.tv_blind_box_open_btn, "field 'tvOpenBtn'", TextView.class);
        view2394 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly; the open
        // button is also checked against AppUtils.canClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBtnClick(v);
            }
        });
        target.llOpenFinish = Utils.findRequiredViewAsType(source, R.id.ll_blind_box_open_finish, "field 'llOpenFinish'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_blind_box_open_recycle_btn, "field 'ivRecycleBtn' and method 'onOpenBtnClick'");
        target.ivRecycleBtn = Utils.castView(view, R.id.iv_blind_box_open_recycle_btn, "field 'ivRecycleBtn'", ImageView.class);
        view2107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_blind_box_open_again_btn, "field 'ivAgainBtn' and method 'onOpenBtnClick'");
        target.ivAgainBtn = Utils.castView(view, R.id.iv_blind_box_open_again_btn, "field 'ivAgainBtn'", ImageView.class);
        view2088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBtnClick(v);
            }
        });
        target.ivGiftOpen = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_open, "field 'ivGiftOpen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_blind_box_open_recycle, "field 'tvRecycle' and method 'onOpenBtnClick'");
        target.tvRecycle = Utils.castView(view, R.id.tv_blind_box_open_recycle, "field 'tvRecycle'", TextView.class);
        view2401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBtnClick(v);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContent'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_open_gift_name, "field 'tvGiftName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of failing later on null listener views.
        BlindBoxOpenOneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field lets late presenter callbacks detect that the views were released.
        target.ivGiftBg = null;
        target.ivGift = null;
        target.tvOpenBtn = null;
        target.llOpenFinish = null;
        target.ivRecycleBtn = null;
        target.ivAgainBtn = null;
        target.ivGiftOpen = null;
        target.tvRecycle = null;
        target.tvContent = null;
        target.ivBack = null;
        target.tvGiftName = null;

        // Listeners are removed so the views no longer hold a reference to the activity.
        view2394.setOnClickListener(null);
        view2394 = null;
        view2107.setOnClickListener(null);
        view2107 = null;
        view2088.setOnClickListener(null);
        view2088 = null;
        view2401.setOnClickListener(null);
        view2401 = null;
    }
}
