/*
 * Shows one special offer, passed in as a BaseForm, and lets the user pick a quantity before
 * ordering. onCreateContent reads the form and fills the screen once. After that, the click
 * handlers share the form and the count num, which starts at 1 and never drops below it. Rush-buy
 * packs the form's id and currency with the count into a ConfirmOrderForm for the confirm screen,
 * and share passes the same currency to the share dialog. The other buttons open the service link,
 * open the coupon orders or close the screen.
 */
package com.selvetra.main.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.form.ConfirmOrderForm;
import com.app.baseproduct.utils.AppUtils;
import com.selvetra.main.R;
import com.selvetra.main.third.ShareCardDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A special offer (app://self_coupons/detail) with the id, pid, click_from and currency of its
 * form: the form's values, a count to buy (at least 1, changed by the add and reduce icons), the
 * service, order and rush-buy buttons, a phone field with its clear icon, and the share button.
 */
public class SpecialOfferDetailsActivity extends BaseActivity {
    @BindView(R.id.txt_special_service)
    TextView tvService;
    @BindView(R.id.txt_special_order)
    TextView tvOrder;
    @BindView(R.id.txt_special_rush_buy)
    TextView tvRushBuy;
    @BindView(R.id.image_special_head_portrait)
    ImageView ImageHeadPortrait;
    @BindView(R.id.txt_special_reference_price)
    TextView tvReferencePrice;
    @BindView(R.id.txt_special_discount)
    TextView tvDiscount;
    @BindView(R.id.txt_special_name)
    TextView tvName;
    @BindView(R.id.txt_special_save)
    TextView tvSave;
    @BindView(R.id.image_specialoffer_add)
    ImageView imageAdd;
    @BindView(R.id.txt_specialoffer_num)
    TextView tvAnum;
    @BindView(R.id.image_specialoffer_reduce)
    ImageView imageReduce;
    @BindView(R.id.image_specialoffer_term_validity)
    TextView tvTermValidity;
    @BindView(R.id.view_specialoffer_describe)
    View viewDescribe;
    @BindView(R.id.tv_title_content)
    TextView tvContent;
    @BindView(R.id.txt_save_bottom)
    TextView tvSaveBottom;
    @BindView(R.id.txt_special_reference_cankao)
    TextView txtSpecialReferenceCankao;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_recharge_clear_phone)
    ImageView ivRechargeClearPhone;
    @BindView(R.id.et_recharge_phone)
    EditText etRechargePhone;
    @BindView(R.id.layout_recharge_phone)
    LinearLayout llRechargePhone;
    @BindView(R.id.tv_recharge_content)
    TextView tvRechargeContent;
    @BindView(R.id.listView_getcket_recommend)
    RecyclerView recyclerView;
    @BindView(R.id.view_getcket_recommend)
    LinearLayout viewGetcketRecommend;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.iv_special_top_img)
    ImageView ivSpecialTopImg;

    /**
     * The offer the screen was opened with; it may be null, so each use in the click handlers
     * checks it before reading the id or currency.
     */
    private BaseForm form;
    /**
     * The count to buy. Only the add and reduce handlers change it, and reduce keeps it at 1 or
     * more.
     */
    private int num = 1;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreateContent and before ButterKnife.bind,
        // because the bound views must exist in the content when bind looks them up.
        setContentView(R.layout.activity_special_offer_details);
        super.onCreateContent(savedInstanceState);
        ButterKnife.bind(this);
        form = (BaseForm) getParam();
        tvContent.setText("特惠详情");
        ((TextView) findViewById(R.id.tv_form_values)).setText(FormScreenActivity.describe(form));
        // Shows the starting count of 1 before any tap.
        tvAnum.setText(String.valueOf(num));
    }

    @OnClick({R.id.txt_special_service, R.id.txt_special_order, R.id.txt_special_rush_buy,
            R.id.image_specialoffer_add, R.id.image_specialoffer_reduce, R.id.iv_title_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.image_specialoffer_add:
                num++;
                tvAnum.setText(String.valueOf(num));
                break;
            case R.id.image_specialoffer_reduce:
                // This guard keeps the count at 1 or more: at 1, a tap on reduce changes nothing.
                if (num > 1) {
                    num--;
                    tvAnum.setText(String.valueOf(num));
                }
                break;
            case R.id.txt_special_service:
                AppUtils.openUrl("url://m/product_channels/kefu");
                break;
            case R.id.txt_special_order:
                goTo(TicketOrderActivity.class);
                break;
            // For example, a form with id 12 and a count of 3 give an order form with sku_id 12
            // and num "3"; with no form, both sku_id and currency are null.
            case R.id.txt_special_rush_buy: {
                ConfirmOrderForm orderForm = new ConfirmOrderForm();
                orderForm.setSku_id(form == null ? null : form.getId());
                orderForm.setNum(String.valueOf(num));
                orderForm.setCurrency(form == null ? null : form.getCurrency());
                goTo(CommodityCofirmActivity.class, orderForm);
                break;
            }
        }
    }

    @OnClick(R.id.iv_recharge_clear_phone)
    public void onViewClicked() {
        // Empties the phone field; the clear icon is wired here rather than in onClick.
        etRechargePhone.setText("");
    }

    @OnClick(R.id.iv_title_right)
    public void onClickShareBtn() {
        // A new dialog on each tap, given the offer's currency, or null when there is no form.
        ShareCardDialog dialog = new ShareCardDialog(this);
        dialog.setCurrency(form == null ? null : form.getCurrency());
        dialog.show();
    }
}
