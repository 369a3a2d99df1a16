/*
 * Connects SpecialOfferDetailsActivity's fields to views found in a layout tree, sends taps on
 * eight of those views to its click handlers, and undoes both in unbind. The constructor looks
 * each view up by id and casts it to the field's type. For each clickable view it also keeps the
 * raw View in a private field, so unbind can detach the listener later. Most taps go to
 * onClick(View), which receives the tapped view and so can tell the sources apart. The clear-phone
 * icon calls onViewClicked and the right title icon calls onClickShareBtn instead. Construct the
 * binding once the layout exists, and call unbind only once.
 */
package com.selvetra.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvetra.main.R;

public class SpecialOfferDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    private SpecialOfferDetailsActivity target;

    /**
     * Clickable views are held apart from the activity's fields so unbind can still remove their
     * listeners after nulling those fields. viewIvTitleBack has no matching activity field at all.
     */
    private View viewTvService;
    private View viewTvOrder;
    private View viewTvRushBuy;
    private View viewImageAdd;
    private View viewImageReduce;
    private View viewIvRechargeClearPhone;
    private View viewIvTitleRight;
    private View viewIvTitleBack;

    @UiThread
    public SpecialOfferDetailsActivity_ViewBinding(SpecialOfferDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's whole view tree once its content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialOfferDetailsActivity_ViewBinding(final SpecialOfferDetailsActivity t, View source) {
        this.target = t;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // absent. A layout missing any of these ids therefore fails here rather than later through
        // a null field.
        view = Utils.findRequiredView(source, R.id.txt_special_service, "field 'tvService' and method 'onClick'");
        t.tvService = Utils.castView(view, R.id.txt_special_service, "field 'tvService'", TextView.class);
        viewTvService = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables clicks. A quick double tap on the service text therefore calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_special_order, "field 'tvOrder' and method 'onClick'");
        t.tvOrder = Utils.castView(view, R.id.txt_special_order, "field 'tvOrder'", TextView.class);
        viewTvOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_special_rush_buy, "field 'tvRushBuy' and method 'onClick'");
        t.tvRushBuy = Utils.castView(view, R.id.txt_special_rush_buy, "field 'tvRushBuy'", TextView.class);
        viewTvRushBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onClick(p0);
            }
        });
        // Views bound only as fields use findRequiredViewAsType, which does the lookup and the
        // cast in one step. It throws if the id is missing or if the view is not an instance of
        // the given class.
        t.ImageHeadPortrait = Utils.findRequiredViewAsType(source, R.id.image_special_head_portrait, "field 'ImageHeadPortrait'", ImageView.class);
        t.tvReferencePrice = Utils.findRequiredViewAsType(source, R.id.txt_special_reference_price, "field 'tvReferencePrice'", TextView.class);
        t.tvDiscount = Utils.findRequiredViewAsType(source, R.id.txt_special_discount, "field 'tvDiscount'", TextView.class);
        t.tvName = Utils.findRequiredViewAsType(source, R.id.txt_special_name, "field 'tvName'", TextView.class);
        t.tvSave = Utils.findRequiredViewAsType(source, R.id.txt_special_save, "field 'tvSave'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_specialoffer_add, "field 'imageAdd' and method 'onClick'");
        t.imageAdd = Utils.castView(view, R.id.image_specialoffer_add, "field 'imageAdd'", ImageView.class);
        viewImageAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onClick(p0);
            }
        });
        t.tvAnum = Utils.findRequiredViewAsType(source, R.id.txt_specialoffer_num, "field 'tvAnum'", TextView.class);

        view = Utils.findRequiredView(source, R.id.image_specialoffer_reduce, "field 'imageReduce' and method 'onClick'");
        t.imageReduce = Utils.castView(view, R.id.image_specialoffer_reduce, "field 'imageReduce'", ImageView.class);
        viewImageReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onClick(p0);
            }
        });
        t.tvTermValidity = Utils.findRequiredViewAsType(source, R.id.image_specialoffer_term_validity, "field 'tvTermValidity'", TextView.class);
        // Kept as a plain View with no cast, so a widget of any type with this id is accepted.
        t.viewDescribe = Utils.findRequiredView(source, R.id.view_specialoffer_describe, "field 'viewDescribe'");
        t.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContent'", TextView.class);
        t.tvSaveBottom = Utils.findRequiredViewAsType(source, R.id.txt_save_bottom, "field 'tvSaveBottom'", TextView.class);
        t.txtSpecialReferenceCankao = Utils.findRequiredViewAsType(source, R.id.txt_special_reference_cankao, "field 'txtSpecialReferenceCankao'", TextView.class);
        t.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_recharge_clear_phone, "field 'ivRechargeClearPhone' and method 'onViewClicked'");
        t.ivRechargeClearPhone = Utils.castView(view, R.id.iv_recharge_clear_phone, "field 'ivRechargeClearPhone'", ImageView.class);
        viewIvRechargeClearPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the tapped view is dropped here. This works
                // because only the clear-phone icon routes to it.
                t.onViewClicked();
            }
        });
        t.etRechargePhone = Utils.findRequiredViewAsType(source, R.id.et_recharge_phone, "field 'etRechargePhone'", EditText.class);
        t.llRechargePhone = Utils.findRequiredViewAsType(source, R.id.layout_recharge_phone, "field 'llRechargePhone'", LinearLayout.class);
        t.tvRechargeContent = Utils.findRequiredViewAsType(source, R.id.tv_recharge_content, "field 'tvRechargeContent'", TextView.class);
        t.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView_getcket_recommend, "field 'recyclerView'", RecyclerView.class);
        t.viewGetcketRecommend = Utils.findRequiredViewAsType(source, R.id.view_getcket_recommend, "field 'viewGetcketRecommend'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onClickShareBtn'");
        t.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        viewIvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Share also takes no view argument, and the right title icon is its only source.
                t.onClickShareBtn();
            }
        });
        t.ivSpecialTopImg = Utils.findRequiredViewAsType(source, R.id.iv_special_top_img, "field 'ivSpecialTopImg'", ImageView.class);
        // The back icon is bound only for its click. It has no field, so the description names
        // just the method and no cast is made.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClick'");
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialOfferDetailsActivity t = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching the
        // listeners again.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later call is reported as already
        // cleared even if a step below fails.
        this.target = null;
        t.tvService = null;
        t.tvOrder = null;
        t.tvRushBuy = null;
        t.ImageHeadPortrait = null;
        t.tvReferencePrice = null;
        t.tvDiscount = null;
        t.tvName = null;
        t.tvSave = null;

        t.imageAdd = null;
        t.tvAnum = null;

        t.imageReduce = null;
        t.tvTermValidity = null;
        t.viewDescribe = null;
        t.tvContent = null;

        t.tvSaveBottom = null;
        t.txtSpecialReferenceCankao = null;
        t.webview = null;
        t.ivRechargeClearPhone = null;
        t.etRechargePhone = null;
        t.llRechargePhone = null;
        t.tvRechargeContent = null;
        t.recyclerView = null;
        t.viewGetcketRecommend = null;
        t.ivTitleRight = null;
        t.ivSpecialTopImg = null;

        // Listeners are removed through the saved View references, because the activity fields
        // were nulled above. Each anonymous listener holds the activity, so leaving one attached
        // keeps the activity reachable from its view.
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvOrder.setOnClickListener(null);
        viewTvOrder = null;
        viewTvRushBuy.setOnClickListener(null);
        viewTvRushBuy = null;
        viewImageAdd.setOnClickListener(null);
        viewImageAdd = null;
        viewImageReduce.setOnClickListener(null);
        viewImageReduce = null;
        viewIvRechargeClearPhone.setOnClickListener(null);
        viewIvRechargeClearPhone = null;
        viewIvTitleRight.setOnClickListener(null);
        viewIvTitleRight = null;
        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
    }
}
