/*
 * Bottom sheet that confirms payment before a blind box is opened. showOpenInfo stores the open
 * data and shows the amounts. When the pay amount is above zero, it also loads payment methods
 * into a new PayTypeAdapter. The open button reports the choice through the ActionListener given
 * to setCallback and then closes the sheet. The button does nothing until both showOpenInfo and
 * setCallback have run, because its handler returns early while openData or callback is null.
 */
package com.quavero.blindbox.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.net.callback.DataCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.listener.ActionListener;
import com.app.baseproduct.model.bean.BlindBoxOpenB;
import com.app.baseproduct.model.bean.BlindBoxPayB;
import com.app.baseproduct.model.protocol.BlindBoxPayP;
import com.app.baseproduct.utils.AppUtils;
import com.app.util.Logger;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;
import com.quavero.blindbox.adapter.PayTypeAdapter;

import java.util.List;

public class BlindBoxRechargeDialog extends BasicDialog {

    @BindView(R2.id.tv_blind_box_order_amount)
    TextView tvOrderAmount;
    @BindView(R2.id.tv_blind_box_pay_amount)
    TextView tvPayAmount;
    @BindView(R2.id.ll_blind_box_alipay_pay)
    LinearLayout llAlipay;
    @BindView(R2.id.ll_blind_box_wx_pay)
    LinearLayout llWXPay;
    @BindView(R2.id.tv_blind_box_agreement)
    TextView tvAgreement;
    @BindView(R2.id.tv_blind_box_open_btn)
    TextView tvOpenBtn;
    @BindView(R2.id.tv_blind_box_pay_type)
    TextView tvPayType;
    @BindView(R2.id.fl_blind_box_recharge)
    FrameLayout flRecharge;
    @BindView(R2.id.rv_pay_type_list)
    RecyclerView rvPayTypeList;

    /**
     * Recreated on every showOpenInfo call and filled asynchronously, so it can be empty while the
     * payment list is still loading.
     */
    private PayTypeAdapter payTypeAdapter;
    private BlindBoxOpenB openData;
    private String agreementUrl;
    private ActionListener callback;

    public BlindBoxRechargeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_blind_box_recharge;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        flRecharge.setOnClickListener(v -> {
            cancel();
        });

        String content = "现货状态商品可在[盒柜]暂存10天，预定状态商品到货前可一直在[盒柜]暂存，到货后开启10天暂存倒计时，主动退回系统(变卖)的价格一般为实际支付价格的8折，过期 自动退回系统(回收)的价格一般为 实际支付价格的7折,为避免不必要的损失请您在暂存期间下单，购买前请您仔细阅读";
        String agreement = "《用户使用协议》";
        // The agreement title is appended after the notice text, which does not contain it, so
        // indexOf returns content.length(). The span then covers exactly the agreement characters.
        int startIndex = (content + agreement).indexOf(agreement);
        SpannableStringBuilder builder = new SpannableStringBuilder(content + agreement);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppUtils.openUrl(agreementUrl);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Gives the link its own colour and removes the underline that the base
                // ClickableSpan drawing adds.
                ds.setColor(Color.parseColor("#D77F97"));
                ds.setUnderlineText(false);
            }
        }, startIndex, startIndex + agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(builder);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the link text
        // shows but does nothing when tapped.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R2.id.ll_blind_box_alipay_pay, R2.id.ll_blind_box_wx_pay, R2.id.tv_blind_box_open_btn})
    public void onPayTypeClicked(View view) {
        if (view.getId() == R.id.ll_blind_box_alipay_pay) {
            llAlipay.setSelected(true);
            llWXPay.setSelected(false);
        } else if (view.getId() == R.id.ll_blind_box_wx_pay) {
            llWXPay.setSelected(true);
            llAlipay.setSelected(false);
        } else if (view.getId() == R.id.tv_blind_box_open_btn) {
            if (openData == null || callback == null) {
                return;
            }

            // pay_amount is a string, and a null or non-numeric value makes parseDouble throw. For
            // example, "9.90" takes the paid branch, while "0" or "0.00" takes the free branch,
            // which reports action 1 with value 0.
            if (Double.parseDouble(openData.getPay_amount()) > 0) {
                if (payTypeAdapter == null) {
                    return;
                }
                // The adapter has no items until the pay list arrives, so tapping open in that
                // time does nothing and the sheet stays open.
                if (payTypeAdapter.getItemCount() == 0) {
                    return;
                }
                // Reports action 0 with the selected pay type 2 or 1. Any other selected value
                // sends nothing, yet the sheet still closes below.
                if (payTypeAdapter.getSelectedPayType() == 2) {
                    Logger.log("", "" + payTypeAdapter.getSelectedPayType());
                    callback.onAction(0, 2);
                } else if (payTypeAdapter.getSelectedPayType() == 1) {
                    Logger.log("", "" + payTypeAdapter.getSelectedPayType());
                    callback.onAction(0, 1);
                }
            } else {
                callback.onAction(1, 0);
            }
            cancel();
        }
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    @Override
    protected void setupWindow() {
        // Sets full-width, full-height, bottom-pinned window attributes and the bottom animation,
        // and allows cancelling by back press or outside touch. If there is no window, none of
        // this is applied.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Animation_Bottom_Dialog);
            WindowManager.LayoutParams params = window.getAttributes();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }

    }

    @SuppressLint("SetTextI18n")
    public void showOpenInfo(BlindBoxOpenB data, String openText) {
        if (data == null) {
            return;
        }
        openData = data;

        tvOrderAmount.setText(data.getPay_coin() + "");
        tvPayAmount.setText(data.getPay_amount() + "(优先从余额扣除" + data.getUse_blind_box_balance() + ")");
        if(!TextUtils.isEmpty(openText)){
            tvOpenBtn.setText(data.getPay_amount() + "" + openText);
        }else{
            tvOpenBtn.setText(data.getPay_amount() + "");
        }

        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        rvPayTypeList.setLayoutManager(manager);

        payTypeAdapter = new PayTypeAdapter(context);
        rvPayTypeList.setAdapter(payTypeAdapter);
        // With a zero amount, the pay-type title and the list are hidden and no payment list is
        // requested.
        if (Double.parseDouble(data.getPay_amount()) > 0) {
            rvPayTypeList.setVisibility(View.VISIBLE);

            // Requests payment methods with type 4. The response fills the current adapter only
            // when it holds a non-empty list; otherwise the list stays empty and the open button
            // keeps doing nothing.
            PayController.getInstance().getPayList(4, new DataCallback<BlindBoxPayP>() {
                @Override
                public void dataCallback(BlindBoxPayP data) {
                    super.dataCallback(data);
                    if (data != null) {
                        List<BlindBoxPayB> payList = data.getPay_list();
                        if (payList != null && payList.size() > 0) {
                            if (payTypeAdapter != null) {
                                payTypeAdapter.setData(payList);
                            }
                        }
                    }
                }
            });
        } else {
            tvPayType.setVisibility(View.GONE);
            rvPayTypeList.setVisibility(View.GONE);
        }
    }

    public void setCallback(ActionListener callback) {
        this.callback = callback;
    }
}
