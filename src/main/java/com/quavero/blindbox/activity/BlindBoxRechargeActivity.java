/*
 * Shows the recharge screen: a three-column grid filled by BlindBoxRechargeAdapter, two pay-method
 * rows of which one is selected, and a pay button. selectedPayType starts on Alipay and is changed
 * by taps on the rows. startPay reads it to build the payment URL and to pick the WeChat or Alipay
 * flow.
 */
package com.quavero.blindbox.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.utils.AppUtils;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;
import com.quavero.blindbox.adapter.BlindBoxRechargeAdapter;

/**
 * 盲盒充值
 */
public class BlindBoxRechargeActivity extends BaseActivity {

    @BindView(R2.id.tv_withdraw_withdraw_record)
    TextView tvWithDraw;
    @BindView(R2.id.iv_title_back)
    ImageView ivBack;
    @BindView(R2.id.rv_blind_box_recharge)
    RecyclerView rvBlindBox;
    @BindView(R2.id.ll_blind_box_alipay)
    LinearLayout llAlipay;
    @BindView(R2.id.ll_blind_box_wx)
    LinearLayout llWX;
    @BindView(R2.id.tv_blind_box_recharge_pay)
    TextView tvPay;
    @BindView(R2.id.tv_blind_box_hint)
    TextView tvHint;
    @BindView(R2.id.tv_title_content)
    TextView tvContent;

    private BlindBoxRechargeAdapter adapter;
    /**
     * The pay types are the strings put into the pay_type query parameter and compared in
     * startPay.
     */
    private String wxPayType = "1";
    private String alipayPayType = "2";
    /**
     * 默认选中支付宝
     */
    private String selectedPayType = alipayPayType;

    /**
     * 使用第三方支付
     *
     * @param orderNo 订单号
     */
    public void startPay(String orderNo) {
        // Example: orderNo A1 with Alipay selected gives
        // ...api/payments/create_v2?order_no=A1&pay_type=2 on the runtime base URL and starts
        // Alipay; an empty orderNo does nothing.
        if (!TextUtils.isEmpty(orderNo)) {
            String url = RuntimeData.getInstance().getURL("api/payments/create_v2") +
                    "?order_no=" + orderNo;
            url += "&pay_type=" + selectedPayType;
            PayForm payForm = new PayForm(url, "", orderNo, 0.0);
            if (TextUtils.equals(wxPayType, selectedPayType)) {
                // 微信支付
                PayController.getInstance().startWXPay(payForm);
            } else if (TextUtils.equals(alipayPayType, selectedPayType)) {
                // 支付宝支付
                PayController.getInstance().startAlipay(payForm);
            }
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_blind_box_recharge);
        ButterKnife.bind(this);
        tvContent.setText("充值");
        // Matches the Alipay default of selectedPayType, so the highlighted row and the pay type
        // agree from the start.
        llAlipay.setSelected(true);

        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL,
                false);
        rvBlindBox.setLayoutManager(manager);

        adapter = new BlindBoxRechargeAdapter(this);
        rvBlindBox.setAdapter(adapter);
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    @OnClick({R2.id.ll_blind_box_alipay, R2.id.ll_blind_box_wx})
    public void onPayTypeClicked(View view) {
        // The tapped row is selected and its pay type is the one startPay uses.
        if (view.getId() == R.id.ll_blind_box_alipay) {
            llAlipay.setSelected(true);
            llWX.setSelected(false);
            selectedPayType = alipayPayType;
        } else if (view.getId() == R.id.ll_blind_box_wx) {
            llWX.setSelected(true);
            llAlipay.setSelected(false);
            selectedPayType = wxPayType;
        }
    }

    @OnClick(R2.id.tv_blind_box_recharge_pay)
    public void onRechargeBtnClick() {
        // A press on pay is ignored if canClick rejects it as too soon after a previous click.
        if (AppUtils.canClick()) {
            startPay("");
        }
    }
}
