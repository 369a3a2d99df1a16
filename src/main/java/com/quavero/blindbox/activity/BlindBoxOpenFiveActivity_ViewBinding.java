/*
 * Binds views from an activity's layout to fields of a BlindBoxOpenFiveActivity and wires up its
 * click handling. The bound views are five identical slot groups (gift background, gift image,
 * open image, name text, frame), the action buttons, a finish layout and the title views. The
 * constructor finds each view by resource id under a root view and casts it to the field's type.
 * Four clickable views get listeners that all forward to target.onOpenBtnClick. unbind undoes this
 * by nulling every target field and detaching those listeners, and it may run only once per
 * binding.
 */
package com.quavero.blindbox.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavero.blindbox.R;

public class BlindBoxOpenFiveActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; setting it to null is also how a second
     * unbind call is detected.
     */
    private BlindBoxOpenFiveActivity target;

    /**
     * These four hold the clickable views apart from the activity's typed fields. unbind nulls the
     * activity fields first, so it still needs these to remove the listeners.
     */
    private View viewOpenBtn;
    private View viewRecycleBtn;
    private View viewAgainBtn;
    private View viewRecycle;

    @UiThread
    public BlindBoxOpenFiveActivity_ViewBinding(BlindBoxOpenFiveActivity target) {
        // Uses the window's decor view as the search root so every id in the window can be found.
        // The activity's content view must already be set, or the required lookups below find
        // nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlindBoxOpenFiveActivity_ViewBinding(final BlindBoxOpenFiveActivity target, View source) {
        this.target = target;

        // Reused in turn for each of the four clickable views, so one variable serves every lookup
        // that also needs a listener.
        View view;
        // Each required lookup throws if the id is absent or the view has another type. The quoted
        // text only names the field in that error message, so a layout change shows up here as an
        // immediate failure rather than a later null.
        target.ivGiftBgOne = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_bg_one, "field 'ivGiftBgOne'", ImageView.class);
        target.ivGiftOne = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_one, "field 'ivGiftOne'", ImageView.class);
        target.ivOpenOne = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_open_one, "field 'ivOpenOne'", ImageView.class);
        target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_open_gift_name_one, "field 'tvNameOne'", TextView.class);
        target.flOpenOne = Utils.findRequiredViewAsType(source, R.id.fl_blind_box_open_one, "field 'flOpenOne'", FrameLayout.class);
        target.ivGiftBgTwo = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_bg_two, "field 'ivGiftBgTwo'", ImageView.class);
        target.ivGiftTwo = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_two, "field 'ivGiftTwo'", ImageView.class);
        target.ivOpenTwo = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_open_two, "field 'ivOpenTwo'", ImageView.class);
        target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_open_gift_name_two, "field 'tvNameTwo'", TextView.class);
        target.flOpenTwo = Utils.findRequiredViewAsType(source, R.id.fl_blind_box_open_two, "field 'flOpenTwo'", FrameLayout.class);
        target.ivGiftBgThree = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_bg_three, "field 'ivGiftBgThree'", ImageView.class);
        target.ivGiftThree = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_three, "field 'ivGiftThree'", ImageView.class);
        target.ivOpenThree = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_open_three, "field 'ivOpenThree'", ImageView.class);
        target.tvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_open_gift_name_three, "field 'tvNameThree'", TextView.class);
        target.flOpenThree = Utils.findRequiredViewAsType(source, R.id.fl_blind_box_open_three, "field 'flOpenThree'", FrameLayout.class);
        target.ivGiftBgFour = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_bg_four, "field 'ivGiftBgFour'", ImageView.class);
        target.ivGiftFour = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_four, "field 'ivGiftFour'", ImageView.class);
        target.ivOpenFour = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_open_four, "field 'ivOpenFour'", ImageView.class);
        target.tvNameFour = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_open_gift_name_four, "field 'tvNameFour'", TextView.class);
        target.flOpenFour = Utils.findRequiredViewAsType(source, R.id.fl_blind_box_open_four, "field 'flOpenFour'", FrameLayout.class);
        target.ivGiftBgFive = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_bg_five, "field 'ivGiftBgFive'", ImageView.class);
        target.ivGiftFive = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_five, "field 'ivGiftFive'", ImageView.class);
        target.ivOpenFive = Utils.findRequiredViewAsType(source, R.id.iv_blind_box_open_gift_open_five, "field 'ivOpenFive'", ImageView.class);
        target.tvNameFive = Utils.findRequiredViewAsType(source, R.id.tv_blind_box_open_gift_name_five, "field 'tvNameFive'", TextView.class);
        target.flOpenFive = Utils.findRequiredViewAsType(source, R.id.fl_blind_box_open_five, "field 'flOpenFive'", FrameLayout.class);
        // The lookup and the cast are split here, unlike the plain fields above. The uncast view
        // has to be kept in viewOpenBtn so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_blind_box_open_btn, "field 'tvOpenBtn' and method 'onOpenBtnClick'");
        target.tvOpenBtn = Utils.castView(view, R.id.tv_blind_box_open_btn, "field 'tvOpenBtn'", TextView.class);
        viewOpenBtn = view;
        // The debouncing listener drops clicks that arrive in quick succession. A fast double tap
        // therefore reaches onOpenBtnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBtnClick(v);
            }
        });
        target.llOpenFinish = Utils.findRequiredViewAsType(source, R.id.ll_blind_box_open_finish, "field 'llOpenFinish'", LinearLayout.class);
        // All four clickable views share onOpenBtnClick, so that method must tell them apart by
        // the id of the view passed in; this one is the recycle icon.
        view = Utils.findRequiredView(source, R.id.iv_blind_box_open_recycle_btn, "field 'ivRecycleBtn' and method 'onOpenBtnClick'");
        target.ivRecycleBtn = Utils.castView(view, R.id.iv_blind_box_open_recycle_btn, "field 'ivRecycleBtn'", ImageView.class);
        viewRecycleBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBtnClick(v);
            }
        });
        // The again button goes to the same handler as opening. Repeating the open is decided
        // inside onOpenBtnClick from v, not by a separate method.
        view = Utils.findRequiredView(source, R.id.iv_blind_box_open_again_btn, "field 'ivAgainBtn' and method 'onOpenBtnClick'");
        target.ivAgainBtn = Utils.castView(view, R.id.iv_blind_box_open_again_btn, "field 'ivAgainBtn'", ImageView.class);
        viewAgainBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBtnClick(v);
            }
        });
        // Text recycle control, separate from the recycle icon above but with the same handler.
        view = Utils.findRequiredView(source, R.id.tv_blind_box_open_recycle, "field 'tvRecycle' and method 'onOpenBtnClick'");
        target.tvRecycle = Utils.castView(view, R.id.tv_blind_box_open_recycle, "field 'tvRecycle'", TextView.class);
        viewRecycle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOpenBtnClick(v);
            }
        });
        // Title bar views, found after the slot views; they have no listener here, so any back
        // handling is set up elsewhere.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContent'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared so the activity's fields can still be
        // nulled below.
        BlindBoxOpenFiveActivity target = this.target;
        // Calling unbind twice fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the view tree. Code that
        // touches these fields after unbind will get a NullPointerException.
        target.ivGiftBgOne = null;
        target.ivGiftOne = null;
        target.ivOpenOne = null;
        target.tvNameOne = null;
        target.flOpenOne = null;
        target.ivGiftBgTwo = null;
        target.ivGiftTwo = null;
        target.ivOpenTwo = null;
        target.tvNameTwo = null;
        target.flOpenTwo = null;
        target.ivGiftBgThree = null;
        target.ivGiftThree = null;
        target.ivOpenThree = null;
        target.tvNameThree = null;
        target.flOpenThree = null;
        target.ivGiftBgFour = null;
        target.ivGiftFour = null;
        target.ivOpenFour = null;
        target.tvNameFour = null;
        target.flOpenFour = null;
        target.ivGiftBgFive = null;
        target.ivGiftFive = null;
        target.ivOpenFive = null;
        target.tvNameFive = null;
        target.flOpenFive = null;
        target.tvOpenBtn = null;
        target.llOpenFinish = null;
        target.ivRecycleBtn = null;
        target.ivAgainBtn = null;
        target.tvRecycle = null;
        target.tvContent = null;
        target.ivBack = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous class. Clicks after unbind do nothing, and the views no longer keep the
        // activity reachable.
        viewOpenBtn.setOnClickListener(null);
        viewOpenBtn = null;
        viewRecycleBtn.setOnClickListener(null);
        viewRecycleBtn = null;
        viewAgainBtn.setOnClickListener(null);
        viewAgainBtn = null;
        viewRecycle.setOnClickListener(null);
        viewRecycle = null;
    }
}
