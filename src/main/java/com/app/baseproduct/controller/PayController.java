package com.app.baseproduct.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.app.baseproduct.model.protocol.BlindBoxPayP;
import com.app.baseproduct.model.protocol.ReportP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.wxpay.WeChatPay;

import core.net.callback.DataCallback;
import framework.core.pay.PayManager;

import static com.app.baseproduct.controller.ApiClient.post;

/**
 * The user's session, payments and reports to the server.
 */
public class PayController {
    private static PayController instance;

    /**
     * Made on first use. The synchronized method keeps it a single instance across threads.
     */
    public static synchronized PayController getInstance() {
        if (instance == null) {
            instance = new PayController();
        }
        return instance;
    }

    /** The ways to pay of a scene (4: opening blind boxes). */
    public void getPayList(int scene, DataCallback<BlindBoxPayP> callback) {
        // A GET, so the scene goes in the query: pay_types?scene=4 plus the sid.
        ApiClient.get("api/payments/pay_types", BlindBoxPayP.class, callback, "scene", scene);
    }

    /** Creates the payment at the form's link and pays it with WeChat. */
    public void startWXPay(PayForm form) {
        requestPayment(form, new DataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP payment) {
                WeChatPay.getInstance().pay(payment);
            }
        });
    }

    /** Creates the payment at the form's link and pays it with Alipay. */
    public void startAlipay(PayForm form) {
        requestPayment(form, new DataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP payment) {
                PayManager.getAliPay().pay(payment);
            }
        });
    }

    /** Asks the server for the payment; a refused or failed request pays nothing. */
    private void requestPayment(PayForm form, final DataCallback<PaymentsP> pay) {
        // form.url must be a full link: request adds only the sid, not the server's base URL.
        ApiClient.request(form.url, null, PaymentsP.class, new DataCallback<PaymentsP>() {
            @Override
            public void dataCallback(PaymentsP payment) {
                // A null answer or one without payment_type pays nothing, and no caller is told.
                if (payment != null && !TextUtils.isEmpty(payment.getPayment_type())) {
                    pay.dataCallback(payment);
                }
            }
        });
    }

    /** Opens a link outside the app's pages: a "tel:" link opens the dialer. */
    public void openWeex(String url) {
        // Every link other than tel: is ignored.
        if (url == null || !url.startsWith("tel:")) {
            return;
        }
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        Context context = activity != null ? activity : RuntimeData.getInstance().getContext();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        // From the app context the dialer needs NEW_TASK, as in AppManager.startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A session id is stored. */
    public boolean hasLogin() {
        // Only checks that a sid is stored, not that the server still accepts it.
        return !TextUtils.isEmpty(RuntimeData.getInstance().getSid());
    }

    public void getUserInfo(DataCallback<UserP> callback) {
        ProductControllerImpl.getInstance().getUserInfo(callback);
    }

    public void uploadOaid(String oaid, DataCallback<GeneralResultP> callback) {
        // oaid goes in the form body; the sid goes in the query.
        post("api/users/oaid", GeneralResultP.class, callback, "oaid", oaid);
    }

    public void reportAdError(String adKind, String adId, String source, String code, String desc,
                              DataCallback<GeneralResultP> callback) {
        post("api/ads/error", GeneralResultP.class, callback, "ad_kind", adKind, "ad_id", adId,
                "source", source, "code", code, "desc", desc);
    }

    public void reportAdClick(String adKind, String source, String currency, String adId,
                              String placementId, String ecpm, DataCallback<GeneralResultP> callback) {
        reportAd("api/ads/click", GeneralResultP.class, adKind, source, currency, adId, placementId, ecpm, callback);
    }

    public void reportAdShow(String adKind, String source, String currency, String adId,
                             String placementId, String ecpm, DataCallback<GeneralResultP> callback) {
        reportAd("api/ads/show", GeneralResultP.class, adKind, source, currency, adId, placementId, ecpm, callback);
    }

    /** Reports a rewarded ad; the answer says what to run next (a link or a JavaScript function). */
    public void reportAdReward(String adKind, String source, String currency, String adId,
                               String placementId, String ecpm, DataCallback<ReportP> callback) {
        reportAd("api/ads/reward", ReportP.class, adKind, source, currency, adId, placementId, ecpm, callback);
    }

    private <T> void reportAd(String path, Class<T> type, String adKind, String source, String currency,
                              String adId, String placementId, String ecpm, DataCallback<T> callback) {
        // Click, show and reward send the same six fields; only the path and the answer type
        // differ.
        post(path, type, callback, "ad_kind", adKind, "source", source, "currency", currency,
                "ad_id", adId, "placement_id", placementId, "ecpm", ecpm);
    }

    public void reportSteps(int steps, boolean isReportStep, DataCallback<GeneralResultP> callback) {
        // Numbers and booleans are sent as text: steps=1200&is_report_step=true.
        post("api/users/steps", GeneralResultP.class, callback, "steps", steps, "is_report_step", isReportStep);
    }

    /** Tells the server; the stored session id is dropped when it answers. */
    public void logout(final DataCallback<UserP> callback) {
        post("api/users/logout", UserP.class, new DataCallback<UserP>() {
            @Override
            public void dataCallback(UserP userP) {
                // Cleared on any answer, including null, so the app is logged out locally even
                // when the request failed.
                RuntimeData.getInstance().setSid("");
                if (callback != null) {
                    callback.dataCallback(userP);
                }
            }
        });
    }

    /** Reports a tap on a floor's config entry. */
    public void onConfigClicked(String id) {
        // No callback, so the answer is dropped.
        post("api/configs/click", GeneralResultP.class, null, "id", id);
    }
}
