package com.selvetra.main.config;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.Toast;

import framework.ad.data.bean.AdInfo;
import framework.core.callback.RequestCallback;
import app.core.manager.AppManager;
import core.net.callback.DataCallback;
import framework.core.pay.PayManager;
import framework.core.wechat.WeChatHelper;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.controller.impl.BaseController;
import com.app.baseproduct.dialog.AdLoadDialog;
import com.app.baseproduct.listener.ActionListener;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.form.BlindBoxForm;
import com.app.baseproduct.form.ConfirmOrderForm;
import com.app.baseproduct.form.PrivilegeForm;
import com.app.baseproduct.form.ShopForm;
import com.app.baseproduct.form.SimpleForm;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.Posters;
import com.app.baseproduct.model.bean.TaoBaoB;
import com.app.baseproduct.model.protocol.ReportP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.RemindUtil;
import com.app.baseproduct.utils.TaoBaoUtil;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.form.PayForm;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.bean.ClientUrl;
import com.app.ui.ToastHelper;
import com.app.util.Logger;
import com.app.util.PreferenceCache;
import com.app.wxpay.WeChatPay;
import com.google.gson.Gson;
import com.selvetra.main.activity.AccountRechargeActivity;
import com.selvetra.main.activity.BlindBoxProductsActivity;
import com.selvetra.main.activity.CategoryActivity;
import com.selvetra.main.activity.CommodityCofirmActivity;
import com.selvetra.main.activity.CommonPrivilegeActivity;
import com.selvetra.main.activity.DiscountActivity;
import com.selvetra.main.activity.DrawVideoFullScreenActivity;
import com.selvetra.main.activity.ExchangeCommodityCofirmActivity;
import com.selvetra.main.activity.ExchangeCurrencyListActivity;
import com.selvetra.main.activity.ExchangeItemDetailsActivity;
import com.selvetra.main.activity.FavourableGasolineListActivity;
import com.selvetra.main.activity.GasStationActivity;
import com.selvetra.main.activity.JdGetTicketDetailsActivity;
import com.selvetra.main.activity.LoginActivateCardActivity;
import com.selvetra.main.activity.LoginSelectActivity;
import com.selvetra.main.activity.LoginWithPhoneActivity;
import com.selvetra.main.activity.MainActivity;
import com.selvetra.main.activity.MyOrderActivity;
import com.selvetra.main.activity.OrderDetailsActivity;
import com.selvetra.main.activity.PddGetTicketDetailsActivity;
import com.selvetra.main.activity.PrivilegeListActivity;
import com.selvetra.main.activity.ProductDetailsActivity;
import com.selvetra.main.activity.RechargeOrderListActivity;
import com.selvetra.main.activity.RecommandListActivity;
import com.selvetra.main.activity.SearchActivity;
import com.selvetra.main.activity.SignInActivity;
import com.selvetra.main.activity.SpecialOfferDetailsActivity;
import com.selvetra.main.activity.SystemMsgActivity;
import com.selvetra.main.activity.TaoBaoGetTicketDetailsActivity;
import com.selvetra.main.activity.ThirdLoginBindPhoneActivity;
import com.selvetra.main.activity.TicketOrderActivity;
import com.selvetra.main.activity.ZeroFreeBuyDetailsActivity;
import com.selvetra.main.dialog.AdCurrencyDialog;
import com.selvetra.main.dialog.AdGetPhoneBillDialog;
import com.selvetra.main.dialog.AdPhoneBillDialog;
import com.selvetra.main.dialog.CardMemberDialog;
import com.selvetra.main.dialog.NoticeRewardDialog;
import com.selvetra.main.dialog.PostersDialog;
import com.selvetra.main.third.ShareCardDialog;
import com.selvetra.main.third.ThirdAuthManager;
import com.quavero.blindbox.activity.BlindBoxDetailActivity;
import com.quavero.blindbox.activity.BlindBoxOpenFiveActivity;
import com.quavero.blindbox.activity.BlindBoxOpenOneActivity;
import com.ttad.main.listener.InterstitialAdListener;
import com.ttad.main.listener.RewardVideoAdListener;
import com.ttad.main.mode.TopOnAdError;
import com.ttad.main.util.InterstitialAdLoader;
import com.ttad.main.util.RewardVideoAdLoader;

import java.io.UnsupportedEncodingException;
import java.util.List;

import jd.open.sdk.util.JdOpener;

public class AppUrlNavigator extends BaseController {

    /**
     * Always sets id and click source, even when they are null. Currency and pid are set only when
     * non-empty, so an empty query value leaves the form's own default in place. For example,
     * currency "" with pid "p1" sets only the pid before ExchangeItemDetailsActivity opens.
     */
    public void goExchangeProductsDetails(String id, String clickFrom, String currency, String pid) {
        BaseForm form = new BaseForm();
        form.setId(id);
        form.setClick_from(clickFrom);
        if (!TextUtils.isEmpty(currency)) {
            form.setCurrency(currency);
        }
        if (!TextUtils.isEmpty(pid)) {
            form.setPid(pid);
        }
        goTo(ExchangeItemDetailsActivity.class, form);
    }

    /**
     * Nothing is checked here. The cars/detail branch makes sure gas_id is non-empty before
     * calling, but oil_no may still arrive null.
     */
    public void goGasDetail(String gasId, String oilNo) {
        BaseForm form = new BaseForm();
        form.setId(gasId);
        form.setOil_no(oilNo);
        goTo(GasStationActivity.class, form);
    }

    /**
     * Gas list target for the base hook; cars/list reaches the same screen by calling this method.
     */
    @Override
    public void goGasList() {
        goTo(FavourableGasolineListActivity.class);
    }

    /**
     * Same form rules as goExchangeProductsDetails, with ProductDetailsActivity as the target. The
     * self_product_detail branch passes raw query values and relies on the empty checks here.
     */
    public void goProductsDetails(String id, String clickFrom, String currency, String pid) {
        BaseForm form = new BaseForm();
        form.setId(id);
        form.setClick_from(clickFrom);
        if (!TextUtils.isEmpty(currency)) {
            form.setCurrency(currency);
        }
        if (!TextUtils.isEmpty(pid)) {
            form.setPid(pid);
        }
        goTo(ProductDetailsActivity.class, form);
    }

    /**
     * A null form opens the login screen without extras; otherwise the caller's form goes through
     * unchanged.
     */
    @Override
    public void goToLoginWithPhone(BaseForm form) {
        if (form == null) {
            goTo(LoginWithPhoneActivity.class);
        } else {
            goTo(LoginWithPhoneActivity.class, form);
        }
    }

    /**
     * The base behaviour runs first. Then every activity is finished up to the one whose name
     * matches MainActivity's simple name, and only after that is MainActivity opened with the
     * form. Swapping the last two steps would finish the newly opened screen's predecessors in a
     * different state.
     */
    @Override
    public void goToMainActivity(BaseForm form) {
        super.goToMainActivity(form);
        CardRuntimeData.getInstance().finishActivityTo(MainActivity.class.getSimpleName());
        goTo(MainActivity.class, form);
    }

    @Override
    public void goTosearch(BaseForm form) {
        goTo(SearchActivity.class, form);
    }

    /**
     * The server logout goes first. Everything else runs inside its callback, whatever userP is,
     * null included, so the local session is torn down even when the response is empty.
     */
    @Override
    public void loginOut() {
        PayController.getInstance().logout(new DataCallback<UserP>() {
            @Override
            public void dataCallback(UserP userP) {
                super.dataCallback(userP);
                // The third-party session is cleared only when a current activity exists, because
                // that call needs one.
                Activity activity = RuntimeData.getInstance().getCurrentActivity();
                if (activity != null) {
                    ThirdAuthManager.getInstance().logout(activity);
                }
                // All activities are finished before the login screen opens, so isOpenNewTask is
                // set on its form: no activity remains to start it from a normal stack.
                CardRuntimeData.getInstance().finishActivityAll();
                Form form = new BaseForm();
                form.isOpenNewTask = true;
                goTo(LoginSelectActivity.class, form);
                // The union login session is cleared last. The result of that logout is ignored.
                if(TaoBaoUtil.isLogin()) {
                    TaoBaoUtil.logout(new DataCallback<Boolean>() {
                        @Override
                        public void dataCallback(Boolean aBoolean) {
                            super.dataCallback(aBoolean);

                        }
                    });
                }
            }
        });
    }

    /**
     * Resets to the login-selection screen unless it is already current, so repeated login demands
     * do not stack a second copy of that screen. The third-party logout still runs in both cases.
     */
    @Override
    public void needLogin(String methodName, String callback) {
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            if (!(activity instanceof LoginSelectActivity)) {
                CardRuntimeData.getInstance().finishActivityAll();
                Form form = new BaseForm();
                form.isOpenNewTask = true;
                goTo(LoginSelectActivity.class, form);
            }
            ThirdAuthManager.getInstance().logout(activity);
        }
        // Clears the union session the same way loginOut does; the result is ignored.
        if(TaoBaoUtil.isLogin()) {
            TaoBaoUtil.logout(new DataCallback<Boolean>() {
                @Override
                public void dataCallback(Boolean aBoolean) {
                    super.dataCallback(aBoolean);

                }
            });
        }
        // The base handling of methodName and callback runs only after the local reset is
        // finished.
        super.needLogin(methodName, callback);
    }

    /**
     * handleAppUrl receives the full URL, query included, as methodName. The base method then gets
     * the same arguments, so both layers see every command.
     */
    @Override
    public void openAppFunction(String methodName, String callback, RequestCallback apiCallback) {
        handleAppUrl(methodName);
        super.openAppFunction(methodName, callback, apiCallback);
    }

    /**
     * Opening the URL is left entirely to JdOpener; nothing is checked here first.
     */
    @Override
    public void openJD(String url) {
        JdOpener.open(url);
    }

    /**
     * Does nothing unless the current activity is a BaseActivity, because the failure toast and
     * the authorize call both need that type. The activity is captured when this runs, not when
     * login answers.
     */
    public void taoBaoUnionThird(final String currency) {
        Activity current = RuntimeData.getInstance().getCurrentActivity();
        if (current != null && current instanceof BaseActivity) {
            final BaseActivity activity = (BaseActivity) current;
            TaoBaoUtil.login(new DataCallback<TaoBaoB>() {
                @Override
                public void dataCallback(TaoBaoB taoBaoB) {
                    super.dataCallback(taoBaoB);
                    // A non-null login result moves on to authorization with the requested
                    // currency. A null result clears the half-finished session with no callback
                    // and shows a toast only if the activity is still alive.
                    if (taoBaoB != null) {
                        TaoBaoUtil.authorize(activity, currency);
                    } else {
                        TaoBaoUtil.logout(null);
                        if (activity != null && !activity.isDestroyed() &&!activity.isFinishing()) {
                            activity.showToast("授权失败");
                        }
                    }

                }
            });
        }
    }

    @Override
    public void updateSid(String sid, RequestCallback apiCallback) {
        super.updateSid(sid, apiCallback);
    }

    private void handleAppUrl(String url) {
        Logger.debug("devtag", "app"+url);
        ClientUrl clientUrl = new ClientUrl(url);
        String methodName = url;
        if (url.contains("?")) {
            methodName = url.split("\\?")[0];
        }
        switch (methodName) {
            // All four values are set with no empty checks, so null ids or currencies reach the
            // form as they are, unlike self_coupons and the JD or PDD detail branches.
            case "app://union_coupons/detail": {
                String id = clientUrl.getQuery("id");
                String click_from = clientUrl.getQuery("click_from");
                String currency = clientUrl.getQuery("currency");
                String pid = clientUrl.getQuery("pid");
                BaseForm form = new BaseForm();
                form.setId(id);
                form.setCurrency(currency);
                form.setPid(pid);
                form.setClick_from(click_from);
                goTo(TaoBaoGetTicketDetailsActivity.class,form);
                break;
            }
            // Same four fields and the same unchecked setting as union_coupons/detail, opened on
            // ZeroFreeBuyDetailsActivity.
            case "app://union_coupons/tbk_zero_buy_detail": {
                String id1 = clientUrl.getQuery("id");
                String click_from1 = clientUrl.getQuery("click_from");
                String currency1 = clientUrl.getQuery("currency");
                String pid1 = clientUrl.getQuery("pid");
                BaseForm form1 = new BaseForm();
                form1.setId(id1);
                form1.setCurrency(currency1);
                form1.setPid(pid1);
                form1.setClick_from(click_from1);
                goTo(ZeroFreeBuyDetailsActivity.class,form1);
                break;
            }
            // index must parse as an integer, or the branch does nothing at all, not even trimming
            // the stack. For example, " 2 " parses to 2 and "two" stops here.
            case "app://bottom_tab/fix": {
                String index = clientUrl.getQuery("index");
                String currency3 = clientUrl.getQuery("currency");
                Integer tabIndex = parseIntQuery(index);
                if (tabIndex == null) {
                    break;
                }
                // The stack is trimmed back to MainActivity before the broadcast, so the tab
                // switch lands on a visible main screen. The tab index travels in the form's type
                // field under the action "action.app.current.tab".
                CardRuntimeData.getInstance().finishActivityTo(MainActivity.class.getSimpleName());
                Intent intent = new Intent("action.app.current.tab");
                BaseForm form3 = new BaseForm();
                form3.setCurrency(currency3);
                form3.setType(tabIndex);
                AppManager.getRouter().sendBroadcast(intent,form3);
                break;
            }
            // Clears every activity and opens login selection. Unlike loginOut, it makes no server
            // call, does no third-party logout and does not set isOpenNewTask.
            case "app://users/new":
                CardRuntimeData.getInstance().finishActivityAll();
                goTo(LoginSelectActivity.class);
                break;
            case "app://users/logout":
                loginOut();
                break;
            case "app://cars/list":
                goGasList();
                break;
            // gas_id is required and oil_no is optional. A missing gas_id makes this command do
            // nothing.
            case "app://cars/detail": {
                String gas_id = clientUrl.getQuery("gas_id");
                if (!TextUtils.isEmpty(gas_id)) {
                    String oil_no = clientUrl.getQuery("oil_no");
                    goGasDetail(gas_id, oil_no);
                }
                break;
            }
            // Same form rules as the JD and PDD detail branches: id and click source are always
            // set, pid and currency only when non-empty. It opens SpecialOfferDetailsActivity
            // through goSpecialOfferDetails.
            case "app://self_coupons/detail": {
                String id3 = clientUrl.getQuery("id");
                String click_from3 = clientUrl.getQuery("click_from");
                String currency3 = clientUrl.getQuery("currency");
                String pid3 = clientUrl.getQuery("pid");
                BaseForm form3 = new BaseForm();
                form3.setId(id3);
                if (!TextUtils.isEmpty(pid3)) {
                    form3.setPid(pid3);
                }
                form3.setClick_from(click_from3);
                if (!TextUtils.isEmpty(currency3)) {
                    form3.setCurrency(currency3);
                }
                goSpecialOfferDetails(form3);
                break;
            }
            case "app://products/self_product_detail":
                goProductsDetails(clientUrl.getQuery("id"), clientUrl.getQuery("click_from"), clientUrl.getQuery("currency"), clientUrl.getQuery("pid"));
                break;
            // floor_config_id is required and goes into the form's id field for
            // RecommandListActivity.
            case "app://floor_detail": {
                String floor_config_id = clientUrl.getQuery("floor_config_id");
                if (!TextUtils.isEmpty(floor_config_id)) {
                    BaseForm baseForm = new BaseForm();
                    baseForm.setId(floor_config_id);
                    goTo(RecommandListActivity.class, baseForm);
                }
                break;
            }
            // Needs both floor_config_id and model_type. id is optional and may be null. If either
            // required value is empty, nothing opens.
            case "app://privilege/list": {
                String id2 = clientUrl.getQuery("id");
                String floor_config_id2 = clientUrl.getQuery("floor_config_id");
                String model_type = clientUrl.getQuery("model_type");
                PrivilegeForm privilegeForm = new PrivilegeForm();
                if (!TextUtils.isEmpty(floor_config_id2) && !TextUtils.isEmpty(model_type)) {
                    privilegeForm.setId(id2);
                    privilegeForm.setFloor_config_id(floor_config_id2);
                    privilegeForm.setModel_type(model_type);
                    goTo(PrivilegeListActivity.class, privilegeForm);
                }
                break;
            }
            // category_id is required and travels as the form id to DiscountActivity.
            case "app://coupons/list": {
                String category_id = clientUrl.getQuery("category_id");
                if (!TextUtils.isEmpty(category_id)) {
                    BaseForm discountForm = new BaseForm();
                    discountForm.setId(category_id);
                    goTo(DiscountActivity.class, discountForm);
                }
                break;
            }

            case "app://products/search":
                goTo(SearchActivity.class);
                break;
            // Uses the fixed share source "1". There is no finishing or destroyed check here, only
            // the null check, and the current activity is looked up a second time for the dialog.
            case "app://card_share": {
                Activity activity = RuntimeData.getInstance().getCurrentActivity();
                if (activity != null) {
                    ShareCardDialog shareCardDialog = new ShareCardDialog(RuntimeData.getInstance().getCurrentActivity());
                    shareCardDialog.setShareSource("1");
                    shareCardDialog.show();
                }
                break;
            }
            // share_source is required and currency is optional. The dialog is always built, but
            // it is shown only while the activity is neither finishing nor destroyed.
            case "app://card_share_v2": {
                Activity activityV2 = RuntimeData.getInstance().getCurrentActivity();
                if (activityV2 != null) {
                    String shareSource = clientUrl.getQuery("share_source");
                    if (!TextUtils.isEmpty(shareSource)) {
                        ShareCardDialog dialog = new ShareCardDialog(RuntimeData.getInstance().getCurrentActivity());
                        dialog.setShareSource(shareSource);
                        String currency2 = clientUrl.getQuery("currency");
                        if (!TextUtils.isEmpty(currency2)) {
                            dialog.setCurrency(currency2);
                        }
                        if(!activityV2.isFinishing() && !activityV2.isDestroyed()) {
                            dialog.show();
                        }
                    }
                }
                break;
            }
            // Acts only when union_third_name is exactly "taobao". Any other value, or none, is
            // ignored without feedback.
            case "app://union_third_auth": {
                String union_third_name = clientUrl.getQuery("union_third_name");
                String currencyUnion = clientUrl.getQuery("currency");
                if (TextUtils.equals(union_third_name, "taobao")) {
                    taoBaoUnionThird(currencyUnion);
                }
                break;
            }
            // Both early exits use return, leaving handleAppUrl completely. A missing activity
            // exits silently; a missing WeChat install exits after a toast. A non-empty currency
            // is handed to ThirdAuthManager before authorize, so it is in place when the callback
            // runs.
            case "app://users/third_auth": {
                String currency3 = clientUrl.getQuery("currency");
                final Activity thirdActivity = RuntimeData.getInstance().getCurrentActivity();
                if (thirdActivity == null){
                    return;
                }
                boolean installed = WeChatHelper.with(thirdActivity).isInstalled();
                if (!installed) {
                    ToastHelper.getInstance().show(thirdActivity, "你还未安装微信");
                    return;
                }
                if (!TextUtils.isEmpty(currency3)) {
                    ThirdAuthManager.getInstance().setCurrency(currency3);
                }
                ThirdAuthManager.getInstance().authorize(thirdActivity, (action, jsonObject) -> {
                    if (jsonObject != null) {
                        int error = jsonObject.getInteger("error");
                        String callbackUrl = jsonObject.getString("url");
                        String js_callback_fun = jsonObject.getString("js_callback_fun");
                        if (error == 0) {
                            if (!TextUtils.isEmpty(callbackUrl)) {
                                AppUtils.openUrl(callbackUrl);
                            } else if (!TextUtils.isEmpty(js_callback_fun) && thirdActivity != null) {
                                if (thirdActivity instanceof WebActivity) {
                                    WebView webView = ((WebActivity) thirdActivity).getWebView();
                                    if (webView != null) {
                                        webView.loadUrl("javascript:" + js_callback_fun);
                                    }
                                }else if (thirdActivity instanceof MainActivity) {
                                    WebView webView = ((MainActivity) thirdActivity).getSignWebView();
                                    if (webView != null) {
                                        webView.loadUrl("javascript:" + js_callback_fun);
                                    }
                                }
                            }
                        }
                        ToastHelper.getInstance().show(thirdActivity, "授权成功");
                    }
                }, "app://users/third_auth");
                break;
            }
            // Finishes the current screen unless it is MainActivity, so this command never closes
            // the root screen.
            case "app://back": {
                Activity baseActivity = RuntimeData.getInstance().getCurrentActivity();
                if (baseActivity != null) {
                    if (!(baseActivity instanceof MainActivity)) {
                        baseActivity.finish();
                    }
                }
                break;
            }
            // All four values are copied into the ShopForm unchecked, then CategoryActivity opens.
            case "app://self_product_list": {
                String floor_name = clientUrl.getQuery("floor_name");
                String config_id = clientUrl.getQuery("floor_config_id");
                String pid2 = clientUrl.getQuery("pid");
                String currency2 = clientUrl.getQuery("currency");
                ShopForm shopForm = new ShopForm();
                shopForm.setFloor_name(floor_name);
                shopForm.setPid(pid2);
                shopForm.setCurrency(currency2);
                shopForm.setFloor_config_id(config_id);
                goTo(CategoryActivity.class, shopForm);
                break;
            }
            case "app://order_products/straight":
                goTo(RechargeOrderListActivity.class);
                break;
            // key_word is required and is carried in the form's nickname field, with currency and
            // union_type, to the search screen via goTosearch.
            case "app://products/search_list": {
                String key_word = clientUrl.getQuery("key_word");
                String currency_search = clientUrl.getQuery("currency");
                String union_type = clientUrl.getQuery("union_type");
                if (!TextUtils.isEmpty(key_word)) {
                    BaseForm searchForm = new BaseForm();
                    searchForm.setNickname(key_word);
                    searchForm.setCurrency(currency_search);
                    searchForm.setUnion_type(union_type);
                    goTosearch(searchForm);
                }
                break;
            }
            // Opens AccountRechargeActivity even when brand_id is missing. brand_id and currency
            // are set only when non-empty.
            case "app://products/coupon_straight_list": {
                String brand_id = clientUrl.getQuery("brand_id");
                String currency5 = clientUrl.getQuery("currency");
                BaseForm buyAwardForm = new BaseForm();
                if (!TextUtils.isEmpty(brand_id)) {
                    buyAwardForm.setBrand_id(brand_id);
                }
                if (!TextUtils.isEmpty(currency5)) {
                    buyAwardForm.setCurrency(currency5);
                }
                goTo(AccountRechargeActivity.class, buyAwardForm);
                break;
            }
            case "app://common_privilege_list":
                goTo(CommonPrivilegeActivity.class);
                break;
            // With no currency the screen opens without a form; otherwise a form carrying only the
            // currency is passed.
            case "app://messages/list": {
                String currency4 = clientUrl.getQuery("currency");
                if (TextUtils.isEmpty(currency4)) {
                    goTo(SystemMsgActivity.class);
                } else {
                    BaseForm baseForm = new BaseForm();
                    baseForm.setCurrency(currency4);
                    goTo(SystemMsgActivity.class, baseForm);
                }
                break;
            }
            case "app://score_system/sign_in":
                goTo(SignInActivity.class);
                break;
            // Raw query values are passed on, and goExchangeProductsDetails drops empty currency
            // or pid.
            case "app://score_system/exchange_product_detail": {
                String id4 = clientUrl.getQuery("id");
                String click_from4 = clientUrl.getQuery("click_from");
                String currency4_1 = clientUrl.getQuery("currency");
                String pid4 = clientUrl.getQuery("pid");
                goExchangeProductsDetails(id4, click_from4, currency4_1, pid4);
                break;
            }
            // sku_id, num and json_data are passed through as unparsed strings with no checks.
            // Validating them is up to CommodityCofirmActivity.
            case "app://web_shop/confirm_order": {
                String sku_id = clientUrl.getQuery("sku_id");
                String num = clientUrl.getQuery("num");
                String json_data = clientUrl.getQuery("json_data");
                String currency9 = clientUrl.getQuery("currency");
                ConfirmOrderForm confirmOrderForm = new ConfirmOrderForm();
                confirmOrderForm.setNum(num);
                confirmOrderForm.setSku_id(sku_id);
                confirmOrderForm.setCurrency(currency9);
                confirmOrderForm.setJson_data(json_data);
                goTo(CommodityCofirmActivity.class, confirmOrderForm);
                break;
            }
            // Same four fields as confirm_order, but opens ExchangeCommodityCofirmActivity.
            case "app://web_shop/active_confirm_order": {
                String sku_id1 = clientUrl.getQuery("sku_id");
                String num1 = clientUrl.getQuery("num");
                String json_data1 = clientUrl.getQuery("json_data");
                String currency10 = clientUrl.getQuery("currency");
                ConfirmOrderForm confirmOrderForm1 = new ConfirmOrderForm();
                confirmOrderForm1.setNum(num1);
                confirmOrderForm1.setSku_id(sku_id1);
                confirmOrderForm1.setCurrency(currency10);
                confirmOrderForm1.setJson_data(json_data1);
                goTo(ExchangeCommodityCofirmActivity.class, confirmOrderForm1);
                break;
            }
            // order_no is required, and it is carried in a SimpleForm rather than a BaseForm.
            case "app://web_shop/order_detail": {
                String order_no = clientUrl.getQuery("order_no");
                if (!TextUtils.isEmpty(order_no)) {
                    SimpleForm orderDetailsForm = new SimpleForm();
                    orderDetailsForm.setOrder_no(order_no);
                    goTo(OrderDetailsActivity.class, orderDetailsForm);
                }
                break;
            }
            case "app://order_products/coupon":
                goTo(TicketOrderActivity.class);
                break;
            // id and click source are always set; pid and currency only when non-empty. The same
            // shape is used by the PDD detail branch below.
            case "app://union_products/jd_product_detail": {
                String id5 = clientUrl.getQuery("id");
                String click_from5 = clientUrl.getQuery("click_from");
                String currency5_1 = clientUrl.getQuery("currency");
                String pid5 = clientUrl.getQuery("pid");
                BaseForm buyAwardForm1 = new BaseForm();
                buyAwardForm1.setId(id5);
                if (!TextUtils.isEmpty(pid5)) {
                    buyAwardForm1.setPid(pid5);
                }
                buyAwardForm1.setClick_from(click_from5);
                if (!TextUtils.isEmpty(currency5_1)) {
                    buyAwardForm1.setCurrency(currency5_1);
                }
                goTo(JdGetTicketDetailsActivity.class, buyAwardForm1);
                break;
            }
            // Same form rules as the JD branch, with PddGetTicketDetailsActivity as the target.
            case "app://union_products/pdd_product_detail": {
                String id6 = clientUrl.getQuery("id");
                String click_from6 = clientUrl.getQuery("click_from");
                String currency6 = clientUrl.getQuery("currency");
                String pid6 = clientUrl.getQuery("pid");
                BaseForm buyAwardForm6 = new BaseForm();
                buyAwardForm6.setId(id6);
                if (!TextUtils.isEmpty(pid6)) {
                    buyAwardForm6.setPid(pid6);
                }
                buyAwardForm6.setClick_from(click_from6);
                if (!TextUtils.isEmpty(currency6)) {
                    buyAwardForm6.setCurrency(currency6);
                }
                goTo(PddGetTicketDetailsActivity.class, buyAwardForm6);
                break;
            }
            // The eight query values go straight into AdCurrencyDialog, but only while the current
            // activity is alive. The listener is attached after show() and reacts to any action,
            // whatever its code or object.
            case "app://sign_in/toast_v2": {
                Logger.debug("devtag", "url:"+url);
                String title = clientUrl.getQuery("title");
                String desc = clientUrl.getQuery("desc");
                String reward = clientUrl.getQuery("reward");
                String button = clientUrl.getQuery("button");
                String url_desc = clientUrl.getQuery("url");
                String ad_id = clientUrl.getQuery("ad_id");
                String top_on_currency = clientUrl.getQuery("currency");
                String type = clientUrl.getQuery("type");
                Activity activity1 = RuntimeData.getInstance().getCurrentActivity();
                if (activity1 != null && !activity1.isFinishing() && !activity1.isDestroyed()) {
                    AdCurrencyDialog adCurrencyDialog = new AdCurrencyDialog(activity1, title, desc, reward, button, url_desc, type, ad_id, top_on_currency);
                    adCurrencyDialog.show();
                    adCurrencyDialog.setActionListener(new ActionListener() {
                        @Override
                        public void onAction(int action, Object object) {
                            // Scans the shared posters list. The last type 1 entry becomes the
                            // poster to show, and any type 3 entry opens its URL and cancels the
                            // poster. For example, types [1, 3] open the URL and show no dialog,
                            // while [1, 1] show the second poster.
                            List<Posters> posters = CardRuntimeData.getInstance().getPostersList();
                            boolean isSkip = false;
                            Posters showPoster = null;
                            if (posters != null && posters.size() != 0) {
                                for (Posters posters1 : posters) {
                                    switch (posters1.getType()) {
                                        case 1:
                                            showPoster = posters1;
                                            break;

                                        case 3:
                                            AppUtils.openUrl(posters1.getUrl());
                                            isSkip = true;
                                            break;
                                    }
                                }
                                // The poster dialog also needs poster_big and a live activity. The
                                // list is cleared only after a poster is shown, so it appears
                                // once; a type 3 redirect leaves the list in place.
                                if (!isSkip && showPoster != null) {
                                    if (showPoster != null && showPoster.getPoster_big() != null) {
                                        if (activity1 != null && !activity1.isFinishing() && !activity1.isDestroyed()) {
                                            PostersDialog postersDialog = new PostersDialog(activity1);
                                            postersDialog.setPoster(showPoster.getPoster_big());
                                            postersDialog.show();
                                            CardRuntimeData.getInstance().setPostersList(null);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                break;
            }
            // type "3" gives form type 3, and any other value, missing included, gives 1.
            // open_type "1" and "5" pick the one-box and five-box screens. Any other open_type
            // builds the form but opens nothing.
            case "app://blind_box/lottery": {
                String id7 = clientUrl.getQuery("mall_activity_id");
                String open_type = clientUrl.getQuery("open_type");
                String open_type_text = clientUrl.getQuery("open_type_text");
                String title1 = clientUrl.getQuery("title");
                String buttonText = clientUrl.getQuery("button_text");
                String typeBlind = clientUrl.getQuery("type");

                BlindBoxForm blindBoxForm = new BlindBoxForm();
                blindBoxForm.setId(id7);
                blindBoxForm.setTitle(title1);
                if (TextUtils.equals(typeBlind,"3")) {
                    blindBoxForm.setType(3);
                }else {
                    blindBoxForm.setType(1);
                }
                blindBoxForm.setContent(open_type_text);
                blindBoxForm.setBtnText(buttonText);
                if (TextUtils.equals(open_type,"1")) {
                    goTo(BlindBoxOpenOneActivity.class, blindBoxForm);
                }else if (TextUtils.equals(open_type,"5")) {
                    goTo(BlindBoxOpenFiveActivity.class, blindBoxForm);
                }
                break;
            }
            // Uses the same type rule as the lottery branch: "3" gives 3, anything else gives 1.
            case "app://blind_box/details": {
                String id8 = clientUrl.getQuery("mall_activity_id");
                String typeBlind_1 = clientUrl.getQuery("type");
                String title_1 = clientUrl.getQuery("title");

                BlindBoxForm blindBoxForm1 = new BlindBoxForm();
                blindBoxForm1.setId(id8);
                if (TextUtils.equals(typeBlind_1,"3")) {
                    blindBoxForm1.setType(3);
                }else {
                    blindBoxForm1.setType(1);
                }
                blindBoxForm1.setTitle(title_1);
                goTo(BlindBoxDetailActivity.class, blindBoxForm1);
                break;
            }
            // An empty form is passed rather than none.
            case "app://blind_box/index": {
                BaseForm baseForm = new BaseForm();
                goTo(BlindBoxProductsActivity.class, baseForm);
                break;
            }
            // Both URLs are handled the same way. A non-empty win_title picks the dialog that also
            // takes win_icon_url, win_title and win_desc; otherwise the plain variant opens with
            // the other eight values.
            case "app://sec_kill/toast":
            case "app://sec_kill_success/toast": {
                String title2 = clientUrl.getQuery("title");
                String desc2 = clientUrl.getQuery("desc");
                String reward2 = clientUrl.getQuery("reward");
                String button2 = clientUrl.getQuery("button");
                String url2 = clientUrl.getQuery("url");
                String ad_id2 = clientUrl.getQuery("ad_id");
                String top_on_currency2 = clientUrl.getQuery("currency");
                String type2 = clientUrl.getQuery("type");

                String win_icon_url = clientUrl.getQuery("win_icon_url");
                String win_title = clientUrl.getQuery("win_title");
                String win_desc = clientUrl.getQuery("win_desc");
                Activity activity2 = RuntimeData.getInstance().getCurrentActivity();
                if (activity2 != null && !activity2.isFinishing() && !activity2.isDestroyed()) {
                    // In debug builds only, a long toast shows the ad id before the dialog opens.
                    if (Logger.DEBUG) {
                        Toast.makeText(activity2, "原生广告：" + ad_id2, Toast.LENGTH_LONG).show();
                    }
                    if (!TextUtils.isEmpty(win_title)) {
                        AdGetPhoneBillDialog adPhoneBillDialog = new AdGetPhoneBillDialog(activity2, title2, desc2, reward2, button2, win_icon_url, win_title, win_desc, url2, type2, ad_id2, top_on_currency2);
                        adPhoneBillDialog.show();
                    }else {
                        AdPhoneBillDialog adPhoneBillDialog = new AdPhoneBillDialog(activity2, title2, desc2, reward2, button2, url2, type2, ad_id2, top_on_currency2);
                        adPhoneBillDialog.show();
                    }

                }
                break;
            }
            // Passes the parsed URL and the raw URL on; all reward-video state handling lives in
            // showRewardVideoAd.
            case "app://reward_video_v2":
                showRewardVideoAd(clientUrl,url);
                break;
            // Loads an interstitial ad only while the current activity is alive. Each listener
            // event is reported to the server under "interaction_express_ad" with source "3", and
            // the server's replies are ignored.
            case "app://table_screen_video": {
                String ad_id1 = clientUrl.getQuery("ad_id");
                String top_on_currency = clientUrl.getQuery("currency");
                final Activity activity_ad = RuntimeData.getInstance().getCurrentActivity();
                if (activity_ad != null && !activity_ad.isFinishing() && !activity_ad.isDestroyed()) {
                    InterstitialAdLoader adLoad = new InterstitialAdLoader(activity_ad);
                    adLoad.setAdId(ad_id1);
                    adLoad.load(new InterstitialAdListener() {
                        // The load error code is sent as a string along with its description.
                        // Nothing is shown to the user.
                        @Override
                        public void onAdLoadFailed(TopOnAdError error) {
                            //加载失败
                            PayController.getInstance().reportAdError("interaction_express_ad",ad_id1, "3",String.valueOf(error.getCode()), error.getDesc(),
                                    new DataCallback<GeneralResultP>() {
                                @Override
                                public void dataCallback(GeneralResultP generalResultP) {
                                    super.dataCallback(generalResultP);

                                }
                            });

                        }

                        // The show report carries the currency, the ad id and the network
                        // placement id and eCPM from AdInfo.
                        @Override
                        public void onAdShow(AdInfo adInfo) {
                            //展示成功应上报
                            PayController.getInstance().reportAdShow("interaction_express_ad","3",top_on_currency,ad_id1, adInfo.getNetworkPlacementId(), adInfo.getEcpm(),new DataCallback<GeneralResultP>() {
                                @Override
                                public void dataCallback(GeneralResultP generalResultP) {
                                    super.dataCallback(generalResultP);

                                }
                            });
                        }

                        // The click report has the same shape as the show report; its result is
                        // ignored.
                        @Override
                        public void onAdClick(AdInfo adInfo) {
                            //点击成功应上报
                            PayController.getInstance().reportAdClick("interaction_express_ad","3",top_on_currency,ad_id1, adInfo.getNetworkPlacementId(), adInfo.getEcpm(),new DataCallback<GeneralResultP>() {
                                @Override
                                public void dataCallback(GeneralResultP generalResultP) {
                                    super.dataCallback(generalResultP);

                                }
                            });
                        }

                        // Same poster scan as sign_in/toast_v2, except that type 2, not type 3,
                        // opens its URL and cancels the poster. For example, types [1, 2] open the
                        // URL and show nothing. The poster dialog uses the activity captured when
                        // the ad was requested.
                        @Override
                        public void onAdClose(AdInfo adInfo) {
                            List<Posters> posters = CardRuntimeData.getInstance().getPostersList();
                            boolean isSkip = false;
                            Posters showPoster = null;
                            if (posters != null && posters.size() != 0) {
                                for (Posters posters1 : posters) {
                                    switch (posters1.getType()) {
                                        case 1:
                                            showPoster = posters1;
                                            break;

                                        case 2:
                                            AppUtils.openUrl(posters1.getUrl());
                                            isSkip = true;
                                            break;
                                    }
                                }
                                if (!isSkip && showPoster != null) {
                                    if (showPoster != null && showPoster.getPoster_big() != null) {
                                        if (activity_ad != null && !activity_ad.isFinishing() && !activity_ad.isDestroyed()) {
                                            PostersDialog postersDialog = new PostersDialog(activity_ad);
                                            postersDialog.setPoster(showPoster.getPoster_big());
                                            postersDialog.show();
                                            CardRuntimeData.getInstance().setPostersList(null);
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
                break;
            }
            // Uses RuntimeData's context rather than the current activity, so it runs even when no
            // activity is current.
            case "app://messages/remind":
                RemindUtil.openRemind(RuntimeData.getInstance().getContext());
                break;
            case "app://score_system/product_list":
                goTo(ExchangeCurrencyListActivity.class);
                break;
            // Shows the four text values in a NoticeRewardDialog only while the current activity
            // is alive. Missing values are passed as they come.
            case "app://notice/reward": {
                Activity ad_activity = RuntimeData.getInstance().getCurrentActivity();
                if (ad_activity != null && !ad_activity.isFinishing() && !ad_activity.isDestroyed()) {
                    String title3 = clientUrl.getQuery("title");
                    String content = clientUrl.getQuery("content");
                    String content_end = clientUrl.getQuery("content_end");
                    String buttonText = clientUrl.getQuery("button_text");

                    NoticeRewardDialog noticeRewardDialog = new NoticeRewardDialog(ad_activity);
                    noticeRewardDialog.setTitleText(title3);
                    noticeRewardDialog.setContent(content);
                    noticeRewardDialog.setContentEnd(content_end);
                    noticeRewardDialog.setButtonText(buttonText);

                    noticeRewardDialog.show();
                }
                break;
            }
            // Starts the screen through the router with a null form instead of goTo.
            case "app://users/no_activate_choice_view":
                AppManager.getRouter().startActivity(LoginActivateCardActivity.class,null);
                break;
            // Shows the dialog only on a live current activity, with no parameters.
            case "app://users/buy_card_popup": {
                Activity dialogActivity = RuntimeData.getInstance().getCurrentActivity();
                if (dialogActivity != null && !dialogActivity.isFinishing() && !dialogActivity.isDestroyed()) {
                    CardMemberDialog cardMemberDialog = new CardMemberDialog(dialogActivity);
                    cardMemberDialog.show();
                }
                break;
            }
            // Same direct router start with a null form as no_activate_choice_view.
            case "app://users/update_mobile":
                AppManager.getRouter().startActivity(ThirdLoginBindPhoneActivity.class,null);
                break;
            // Does nothing unless the current activity is a BaseActivity. Once it is, the stack
            // reset and the new-task MainActivity start happen even if that activity is already
            // finishing; only the title toast depends on it being alive.
            case "app://home/refresh": {
                Activity mainActivity = RuntimeData.getInstance().getCurrentActivity();
                if (mainActivity != null && mainActivity instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) mainActivity;
                    if (!activity.isDestroyed() && !activity.isFinishing()) {
                        String title4 = clientUrl.getQuery("title");
                        activity.showToast(title4);
                    }

                    CardRuntimeData.getInstance().finishActivityAll();
                    Form form1 = new BaseForm();
                    form1.isOpenNewTask = true;
                    goTo(MainActivity.class, form1);
                }
                break;
            }
            case "app://orders/self_product_orders":
                goTo(MyOrderActivity.class);
                break;
            // before_remind_second must parse as an integer. For example, "600" gives 600 and
            // "10m" gives null, which skips the event. start_at and the other values are passed to
            // addCalendarEvent as raw strings.
            case "app://calendar/write_memo": {
                String memoTitle = clientUrl.getQuery("title");
                String start_at = clientUrl.getQuery("start_at");
                String before_remind_second = clientUrl.getQuery("before_remind_second");
                String remark = clientUrl.getQuery("remark");
                Activity memoActivity = RuntimeData.getInstance().getCurrentActivity();
                if (memoActivity != null && memoActivity instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) memoActivity;
                    Integer remindSecond = parseIntQuery(before_remind_second);
                    if (remindSecond != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        activity.addCalendarEvent(memoTitle, remark, start_at, remindSecond);
                    }
                }
                break;
            }
            // The ad id travels in the form's id field, with the currency, to
            // DrawVideoFullScreenActivity, and only while the current activity is alive.
            case "app://immersive_video": {
                String ad_id3 = clientUrl.getQuery("ad_id");
                String top_on_currency_draw = clientUrl.getQuery("currency");
                Activity activity_draw = RuntimeData.getInstance().getCurrentActivity();
                if (activity_draw != null && !activity_draw.isFinishing() && !activity_draw.isDestroyed()) {
                    BaseForm baseForm_draw = new BaseForm();
                    baseForm_draw.setId(ad_id3);
                    baseForm_draw.setCurrency(top_on_currency_draw);
                    goTo(DrawVideoFullScreenActivity.class, baseForm_draw);
                }
                break;
            }
            // The step count is read from the "current_steps" preference and sent with
            // CardRuntimeData's is_report_step flag. A non-null reply shows its error_reason on
            // whatever BaseActivity is current when the reply arrives, which may differ from the
            // one that sent the command.
            case "app://report/steps": {
                int current_steps = PreferenceCache.getInstance().getInt("current_steps");
                PayController.getInstance().reportSteps(current_steps,CardRuntimeData.getInstance().is_report_step,new DataCallback<GeneralResultP>() {
                    @Override
                    public void dataCallback(GeneralResultP generalResultP) {
                        super.dataCallback(generalResultP);
                        if (generalResultP != null) {
                            Activity activity = RuntimeData.getInstance().getCurrentActivity();
                            if (activity != null && activity instanceof BaseActivity) {
                                ((BaseActivity) activity).showToast(generalResultP.getError_reason());
                            }
                        }
                    }
                });
                break;
            }
            // js_call_back_func is attached to the parsed PaymentsP before dispatch, so each pay
            // handler receives it with the order. A null result from Gson, for example from blank
            // JSON, fails at that setter and lands in the catch below.
            case "app://m/payments/pay": {
                String base64 = clientUrl.getQuery("pay_info");
                String js_call_back_func = clientUrl.getQuery("js_call_back_func");
                try {
                    // pay_info is Base64 (NO_WRAP) of a UTF-8 JSON PaymentsP. Only the alipay_sdk
                    // and weixin types are dispatched; any other type, or a missing or unreadable
                    // pay_info, does nothing.
                    String paramsJson = new String(Base64.decode(base64, Base64.NO_WRAP), "utf-8");
                    Logger.print("jt----->"+ paramsJson);
                    PaymentsP paymentsP = new Gson().fromJson(paramsJson, PaymentsP.class);
                    paymentsP.setJsCallBackFunc(js_call_back_func);
                    String payType = paymentsP.getPayment_type();
                    if (TextUtils.equals(payType, "alipay_sdk")) {
                        PayManager.getAliPay().pay(paymentsP);
                    } else if (TextUtils.equals(payType, "weixin")) {
                        WeChatPay.getInstance().pay(paymentsP);
                    }
                } catch (UnsupportedEncodingException | RuntimeException e) {
                    e.printStackTrace();
                }

                break;
            }
            // The current activity is finished first. Then a PayForm with payType "html_pay" and
            // the query's order_no is broadcast as "action.confirm_order.pay.result" to whatever
            // listens for confirm-order results.
            case "app://blind_box/open_now": {
                Logger.info("jt--->", "APP_BLIND_BOX_OPEN_NOW");
                Activity currentActivity = RuntimeData.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                String order_no_blind = clientUrl.getQuery("order_no");
                Intent intent_blind = new Intent();
                PayForm payForm = new PayForm(true);
                payForm.payType = "html_pay";
                payForm.orderNo = order_no_blind;
                intent_blind.setAction("action.confirm_order.pay.result");
                AppManager.getRouter().sendBroadcast(intent_blind,payForm);
                break;
            }
            default:
                if (url.startsWith("app://")) {
                    //弹个提示，请更新app
                    Activity current = RuntimeData.getInstance().getCurrentActivity();
                    if (current != null && current instanceof BaseActivity) {
                        BaseActivity activity = (BaseActivity) current;
                        if (!activity.isDestroyed() && !activity.isFinishing()) {
                            activity.showToast("不支持此功能，请升级最新版本");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Kept separate so that self_coupons has one call point for SpecialOfferDetailsActivity.
     */
    private void goSpecialOfferDetails(BaseForm baseForm) {
        goTo(SpecialOfferDetailsActivity.class,baseForm);
    }

    /**
     * Returns null for null, empty or non-numeric input instead of throwing. Surrounding
     * whitespace is trimmed first. For example, " 7 " gives 7, "7.5" gives null, and "99999999999"
     * gives null because it overflows int.
     */
    private static Integer parseIntQuery(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A reward result the server accepted before the ad closed, kept so that onAdClose can run its
     * callback. It is null when nothing is waiting.
     */
    private ReportP pendingReport;
    /**
     * False only after an ad closed before its reward report came back; that tells the report
     * callback to run the page callback at once. It starts true, and every delivery or new ad
     * resets it to true.
     */
    private boolean adClosed = true;

    /**
     * Errors passed to this hook are dropped; nothing is shown or logged.
     */
    @Override
    protected void handleError(String reason) {

    }

    private void showRewardVideoAd(ClientUrl clientUrl,String url) {
        // Drops a reward result left over from an earlier ad, so it cannot fire when this ad
        // closes, and returns to the idle state an ad closed without a reward left behind.
        pendingReport = null;
        adClosed = true;
        Logger.debug("devtag", "url:"+url);
        String top_on_currency = clientUrl.getQuery("currency");
        String ad_id = clientUrl.getQuery("ad_id");

        // The activity captured here is the one callbacks later use for toasts and web views, even
        // if another screen is on top by then.
        final Activity activity = RuntimeData.getInstance().getCurrentActivity();
        // A loading dialog covers the wait. It is dismissed either on load failure or when the
        // video starts, in both cases only if the activity is still alive.
        AdLoadDialog loadDialog = new AdLoadDialog(activity);
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            loadDialog.show();
        }
        RewardVideoAdLoader adMgr = new RewardVideoAdLoader(activity);
        adMgr.setAdId(ad_id);//传入广告位ID
        adMgr.load(new RewardVideoAdListener() {
            @Override
            public void onAdLoadFailed(TopOnAdError adError) {
                ToastHelper.getInstance().showError(activity, "广告失败，请稍后再尝试");
                Logger.info("jt--->", "onRewardedVideoAdFailed");
                if (loadDialog != null && loadDialog.isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
                    loadDialog.dismiss();
                }
                PayController.getInstance().reportAdError("reward_video_ad",ad_id, "3", String.valueOf(adError.getCode()), adError.getDesc(),
                        new DataCallback<GeneralResultP>() {
                            @Override
                            public void dataCallback(GeneralResultP generalResultP) {
                                super.dataCallback(generalResultP);

                            }
                        });
            }

            @Override
            public void onReward(AdInfo adInfo) {
                pendingReport = null;
                PayController.getInstance().reportAdReward("reward_video_ad","3",top_on_currency,ad_id, adInfo.getNetworkPlacementId(), adInfo.getEcpm(),new DataCallback<ReportP>() {
                    @Override
                    public void dataCallback(ReportP reportP) {
                        super.dataCallback(reportP);
                        // Only a report that has no error is kept. If the ad has not closed yet,
                        // adClosed is still true and the result waits for onAdClose. If the close
                        // came first, adClosed is false and the callback runs here, so either
                        // order delivers it exactly once.
                        if (reportP != null && reportP.isErrorNone()) {
                            pendingReport = reportP;
                            if (!adClosed) {
                                // callback_url wins over callback_fun. The function is run as a
                                // "javascript:" URL in the WebActivity's web view, or in
                                // MainActivity's sign web view; other activity types run nothing.
                                if (!TextUtils.isEmpty(reportP.getCallback_url())) {
                                    AppUtils.openUrl(reportP.getCallback_url());
                                } else if (!TextUtils.isEmpty(reportP.getCallback_fun())) {
                                    if (activity != null) {
                                        if (activity instanceof WebActivity) {
                                            WebView webView = ((WebActivity) activity).getWebView();
                                            if (webView != null) {
                                                webView.loadUrl("javascript:" + reportP.getCallback_fun());
                                            }
                                        } else if (activity instanceof MainActivity) {
                                            WebView webView = ((MainActivity) activity).getSignWebView();
                                            if (webView != null) {
                                                webView.loadUrl("javascript:" + pendingReport.getCallback_fun());
                                            }
                                        }
                                    }
                                }
                                // After delivering here, both fields go back to their idle values
                                // so that a later close of this ad does nothing.
                                adClosed = true;
                                pendingReport = null;
                            }

                        }
                    }
                });
            }

            @Override
            public void onAdClick(AdInfo adInfo) {
                // The click report mirrors the interstitial one, under "reward_video_ad"; its
                // result is ignored.
                PayController.getInstance().reportAdClick("reward_video_ad","3",top_on_currency,ad_id, adInfo.getNetworkPlacementId(), adInfo.getEcpm(),new DataCallback<GeneralResultP>() {
                    @Override
                    public void dataCallback(GeneralResultP generalResultP) {
                        super.dataCallback(generalResultP);
                    }
                });
            }

            @Override
            public void onVideoStart(AdInfo adInfo) {
                //开始播放广告
                if (loadDialog != null && loadDialog.isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
                    loadDialog.dismiss();
                }
                PayController.getInstance().reportAdShow("reward_video_ad","3",top_on_currency,ad_id,adInfo.getNetworkPlacementId(), adInfo.getEcpm(),new DataCallback<GeneralResultP>() {
                    @Override
                    public void dataCallback(GeneralResultP generalResultP) {
                        super.dataCallback(generalResultP);

                    }
                });
            }

            @Override
            public void onAdClose(AdInfo adInfo) {
                if (pendingReport != null) {
                    adClosed = true;
                    if (!TextUtils.isEmpty(pendingReport.getCallback_url())) {
                        AppUtils.openUrl(pendingReport.getCallback_url());
                    } else if (!TextUtils.isEmpty(pendingReport.getCallback_fun())) {
                        if (activity != null) {
                            if (activity instanceof WebActivity) {
                                WebView webView = ((WebActivity) activity).getWebView();
                                if (webView != null) {
                                    webView.loadUrl("javascript:" + pendingReport.getCallback_fun());
                                }
                            } else if (activity instanceof MainActivity) {
                                WebView webView = ((MainActivity) activity).getSignWebView();
                                if (webView != null) {
                                    webView.loadUrl("javascript:" + pendingReport.getCallback_fun());
                                }
                            }
                        }
                    }
                    pendingReport = null;
                }else {
                    adClosed = false;
                }
            }
        });
    }

    @Override
    public String getHomeString() {
        return "home_sqsh";
    }
}
