/*
 * Runs the single-draw blind box screen: a tap on the open button either reloads a pending order
 * or asks the presenter to open the box. The BlindBoxOrderView callbacks then carry the flow from
 * the recharge dialog (showOpenResult) to order creation and payment (showOrder) and on to the
 * reward reveal (showOrders). Payment results arrive by local broadcast to the inner receiver,
 * which reloads the order at once or, for html_pay, leaves it in pendingPayForm for onResume.
 * orderNo is the shared state that decides whether a tap reloads an order or starts a new draw; it
 * is set when an order arrives and cleared once rewards are shown. The reveal chains a shake
 * animation into a fade that ends by showing the first reward and the finish panel.
 */
package com.quavero.blindbox.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.core.manager.AppManager;
import com.app.baseproduct.presenter.BasePresenter;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.listener.ActionListener;
import com.app.baseproduct.form.BlindBoxForm;
import com.app.baseproduct.model.bean.BlindBoxDetailB;
import com.app.baseproduct.model.bean.BlindBoxLotteryB;
import com.app.baseproduct.model.bean.BlindBoxOpenB;
import com.app.baseproduct.model.bean.BlindBoxOrderB;
import com.app.baseproduct.model.protocol.BlindBoxOrderP;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;
import com.app.util.Logger;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;
import com.quavero.blindbox.dialog.BlindBoxHintDialog;
import com.quavero.blindbox.dialog.BlindBoxRechargeDialog;
import com.quavero.blindbox.presenter.BlindBoxOrderPresenter;
import com.quavero.blindbox.view2.BlindBoxOrderView;

import java.util.List;

/**
 * 盲盒开奖
 */
public class BlindBoxOpenOneActivity extends BaseActivity implements BlindBoxOrderView {

    @BindView(R2.id.iv_blind_box_open_gift_bg)
    ImageView ivGiftBg;
    @BindView(R2.id.iv_blind_box_open_gift)
    ImageView ivGift;
    @BindView(R2.id.tv_blind_box_open_btn)
    TextView tvOpenBtn;
    @BindView(R2.id.ll_blind_box_open_finish)
    LinearLayout llOpenFinish;
    @BindView(R2.id.iv_blind_box_open_recycle_btn)
    ImageView ivRecycleBtn;
    @BindView(R2.id.iv_blind_box_open_again_btn)
    ImageView ivAgainBtn;
    @BindView(R2.id.iv_blind_box_open_gift_open)
    ImageView ivGiftOpen;
    @BindView(R2.id.tv_blind_box_open_recycle)
    TextView tvRecycle;
    @BindView(R2.id.tv_title_content)
    TextView tvContent;
    @BindView(R2.id.iv_title_back)
    ImageView ivBack;
    @BindView(R2.id.tv_blind_box_open_gift_name)
    TextView tvGiftName;
    /**
     * 是否已弹出提示信息
     */
    private boolean hintShown = false;
    /**
     * 选择的盲盒信息
     */
    private BlindBoxForm blindBoxForm;
    /**
     * 盲盒P层
     */
    private BlindBoxOrderPresenter presenter;
    /**
     * 待支付订单号
     */
    private String orderNo;
    /**
     * 重新获取订单时的参数
     */
    private PayForm pendingPayForm;
    /**
     * 接收支付成功或者失败的返回广播
     */
    private PayResultReceiver payResultReceiver;
    /**
     * Kept so onDestroy unregisters payResultReceiver from the same manager it was registered
     * with; it stays null if onCreate never reached the registration.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Set from each open result; for a type 3 box a non-empty value turns the again button into a
     * link and makes the first back press show the lottery hint instead of leaving.
     */
    private String againUrl;
    /**
     * Also set from the open result; opened by the recycle button and the hint text, and passed on
     * to the back-press hint dialog.
     */
    private String shelvesUrl;
    /**
     * Rewards of the last loaded order; only the first one is shown when the fade animation ends.
     */
    private List<BlindBoxDetailB> rewards;

    /**
     * Creates the presenter on the first call and returns the same instance afterwards; the
     * presenter field stays null until this has been called, and the other methods use the field
     * directly.
     */
    @Override
    protected BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BlindBoxOrderPresenter(this);
        }
        return presenter;
    }

    /**
     * Once the hint has been shown, back finishes at once. Otherwise only a type 3 box whose
     * finish panel is visible and whose againUrl is set gets the lottery hint dialog instead of
     * leaving, and hintShown makes the next back press close the screen. The title back button in
     * onCreate follows the same rules but calls finish() instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (hintShown) {
            finish();
            return;
        }
        //类型 3 为免费盲盒
        if (blindBoxForm != null && blindBoxForm.getType() == 3) {
            if (llOpenFinish.getVisibility() == View.VISIBLE
                    && !TextUtils.isEmpty(againUrl)) {
                BlindBoxHintDialog hintDialog = new BlindBoxHintDialog(this);
                BlindBoxLotteryB blindBoxLotteryB = new BlindBoxLotteryB();
                blindBoxLotteryB.setTitle("离大奖一步之遥");
                blindBoxLotteryB.setDesc("快去其他盲盒专区抽大奖吧！");
                blindBoxLotteryB.setProtocol_url(againUrl);
                blindBoxLotteryB.setShelves_url(shelvesUrl);
                hintDialog.showLottery(blindBoxLotteryB);
                hintDialog.show();
                hintShown = true;
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blind_box_open_one);
        ButterKnife.bind(this);
        blindBoxForm = (BlindBoxForm) getParam();
        // The background spins one full turn every 9 seconds, at constant speed, forever, around
        // its own center.
        RotateAnimation animation = new RotateAnimation(
                0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(9000);
        animation.setFillAfter(true);
        animation.setRepeatMode(Animation.RESTART);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        ivGiftBg.setAnimation(animation);

        // Registered here and unregistered in onDestroy; the local manager only delivers
        // broadcasts sent inside this app process.
        payResultReceiver = new PayResultReceiver();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.confirm_order.pay.result");
        broadcastManager.registerReceiver(payResultReceiver, intentFilter);

        String content = "前往" + "盒柜" + "，选择申请发货";
        // For the content 前往盒柜，选择申请发货 the marked word starts at index 2, so end is 4 and the span
        // covers exactly those two characters.
        int start = content.indexOf("盒柜");
        int end = start + 2;
        SpannableStringBuilder hintSpannable = new SpannableStringBuilder(content);
        // The span only recolors the word and removes its underline; its own onClick does nothing,
        // and tvRecycle is also bound to onOpenBtnClick.
        hintSpannable.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#D77F97"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRecycle.setText(hintSpannable);
        tvRecycle.setMovementMethod(LinkMovementMethod.getInstance());

        // Same rules as onBackPressed, but every path that leaves the screen calls finish()
        // directly.
        ivBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hintShown) {
                    finish();
                    return;
                }

                if (blindBoxForm != null
                        && blindBoxForm.getType() == 3) {
                    if (llOpenFinish.getVisibility() == View.VISIBLE
                            && !TextUtils.isEmpty(againUrl)) {
                        BlindBoxHintDialog hintDialog = new BlindBoxHintDialog(BlindBoxOpenOneActivity.this);
                        BlindBoxLotteryB blindBoxLotteryB = new BlindBoxLotteryB();
                        blindBoxLotteryB.setTitle("离大奖一步之遥");
                        blindBoxLotteryB.setDesc("快去其他盲盒专区抽大奖吧！");
                        blindBoxLotteryB.setProtocol_url(againUrl);
                        blindBoxLotteryB.setShelves_url(shelvesUrl);
                        hintDialog.showLottery(blindBoxLotteryB);
                        hintDialog.show();
                        hintShown = true;
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        // Title and button text keep their layout defaults when the form leaves them empty; the
        // again button image depends on whether the box is type 3.
        if (blindBoxForm != null) {
            if (!TextUtils.isEmpty(blindBoxForm.getTitle())) {
                tvContent.setText(blindBoxForm.getTitle());
            }
            if (!TextUtils.isEmpty(blindBoxForm.getBtnText())) {
                tvOpenBtn.setText(blindBoxForm.getBtnText());
            }
            if (blindBoxForm.getType() == 3) {
                ivAgainBtn.setImageResource(R.drawable.img_blind_box_again_btn_free);
            } else {
                ivAgainBtn.setImageResource(R.drawable.img_blind_box_again_btn);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before onCreate registered the receiver.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(payResultReceiver);
        }
    }

    @OnClick({R2.id.tv_blind_box_open_btn, R2.id.iv_blind_box_open_again_btn,
            R2.id.iv_blind_box_open_recycle_btn, R2.id.tv_blind_box_open_recycle})
    public void onOpenBtnClick(View view) {
        if (view.getId() == R.id.tv_blind_box_open_btn) {
            // canClick guards only the open button against rapid repeats, because this branch can
            // start a draw or an order reload.
            if (!AppUtils.canClick()) {
                return;
            }
            // A non-empty orderNo means a created order that has not been revealed yet, so it is
            // reloaded instead of a new box being opened; with no order and no box id the tap does
            // nothing.
            if (!TextUtils.isEmpty(orderNo)) {
                //如果有订单号说明使用支付抽奖
                presenter.loadOrder(orderNo);
            } else if (blindBoxForm != null && !TextUtils.isEmpty(blindBoxForm.getId())) {
                presenter.openBox(blindBoxForm.getId(), 1, blindBoxForm.getType());
            }
        } else if (view.getId() == R.id.iv_blind_box_open_again_btn) {
            //判断是否免费抽奖
            if (blindBoxForm != null
                    && blindBoxForm.getType() == 3
                    && !TextUtils.isEmpty(againUrl)) {
                AppUtils.openUrl(againUrl);
            } else {
                // Resets the screen to its unopened state: closed box image, empty reward name,
                // finish panel and shelf hint hidden, open button visible again.
                ivGift.setVisibility(View.VISIBLE);
                ivGift.setImageResource(R.drawable.img_blind_box_gift);
                ivGiftOpen.setVisibility(View.GONE);
                tvGiftName.setText("");
                llOpenFinish.setVisibility(View.GONE);
                tvRecycle.setVisibility(View.GONE);
                tvOpenBtn.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.iv_blind_box_open_recycle_btn
                || view.getId() == R.id.tv_blind_box_open_recycle) {
            // Both the recycle button and the hint text open shelvesUrl, which is only set after
            // an open result has arrived.
            AppUtils.openUrl(shelvesUrl);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deferred reload for html_pay payments: the receiver stores the form, and the order is
        // reloaded here when the screen returns to the foreground; clearing pendingPayForm makes
        // the reload run once.
        if (pendingPayForm != null && !TextUtils.isEmpty(pendingPayForm.orderNo)) {
            tvOpenBtn.setVisibility(View.GONE);
            presenter.loadOrder(pendingPayForm.orderNo);
            pendingPayForm = null;
        }
    }

    /**
     * 创建盒子晃动动画
     */
    private Animation createShakeAnimation(int shakeTimes) {
        // Rotates up to 20 degrees about the center; CycleInterpolator(shakeTimes) turns progress
        // into a sine wave, so with 4 the box swings between -20 and +20 degrees four times within
        // the 1000 ms.
        RotateAnimation animation = new RotateAnimation(0, 20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(shakeTimes);
        animation.setInterpolator(cycleInterpolator);
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the shake ends, the closed box is swapped for the opened image and the fade
                // starts on it.
                ivGift.setVisibility(View.GONE);
                //开启盒子动画
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivGiftOpen
                        .getLayoutParams();
                // Wrap content undoes the 190 dp square set when a reward was shown, so a repeated
                // draw starts from the image's own size.
                layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                ivGiftOpen.setLayoutParams(layoutParams);
                ivGiftOpen.setVisibility(View.VISIBLE);
                ivGiftOpen.setImageResource(R.drawable.img_blind_box_open_success);
                ivGiftOpen.setAnimation(createFadeAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animation;
    }

    /**
     * 渐变动画
     */
    private Animation createFadeAnimation() {
        Animation fadeOutAnimation = new AlphaAnimation(1, -1);
        fadeOutAnimation.setDuration(1500);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The finish panel appears even with no rewards; when there are rewards, only the
                // first one's icon and name are shown, in a 190 dp square converted to pixels for
                // the screen.
                if (rewards != null && rewards.size() > 0) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivGiftOpen
                            .getLayoutParams();
                    layoutParams.width = layoutParams.height = AppUtils.dp2px(getActivity(), 190);
                    ivGiftOpen.setLayoutParams(layoutParams);
                    BlindBoxDetailB blindBoxDetailB = rewards.get(0);
                    ImageLoader2.loadImage(getActivity(), blindBoxDetailB.getIcon_url(), ivGiftOpen,
                            R.drawable.img_default_place_holder, 12);
                    tvGiftName.setText(blindBoxDetailB.getName());
                }
                llOpenFinish.setVisibility(View.VISIBLE);
                tvRecycle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return fadeOutAnimation;
    }

    @Override
    public void showMessage(String message) {
        // The string the presenter passes as the message is handed to AppUtils.openUrl, so it is
        // treated as a URL rather than shown as text.
        AppUtils.openUrl(message);
    }


    /**
     * 使用第三方支付
     *
     * @param orderNo 订单号
     * @param payType 支付类型
     */
    public void startPay(String orderNo, int payType) {
        // Example: orderNo A1 and payType 2 give
        // ...api/blind_box/create_payment?order_no=A1&pay_type=2 on the runtime base URL and start
        // Alipay. Pay types other than 1 and 2 build the form but start nothing, and an empty
        // orderNo does nothing.
        if (!TextUtils.isEmpty(orderNo)) {
            String url = RuntimeData.getInstance().getURL("/api/blind_box/create_payment") +
                    "?order_no=" + orderNo;
            url += "&pay_type=" + payType;
            PayForm payForm = new PayForm(url, "", orderNo, 0.0);
            if (1 == payType) {
                //微信支付
                PayController.getInstance().startWXPay(payForm);
            } else if (2 == payType) {
                //支付宝支付
                PayController.getInstance().startAlipay(payForm);
            }
        }
    }

    @Override
    public void showOpenResult(BlindBoxOpenB blindBoxOpenB) {
        // unbind sets the bound views to null, so a null ivBack means the views are gone and the
        // result is dropped.
        if (ivBack == null) {
            return;
        }
        // The URLs are stored before the finishing check, so they are kept even when no dialog can
        // be shown.
        shelvesUrl = blindBoxOpenB.getShelves_url();
        againUrl = blindBoxOpenB.getAgain_url();
        if (getActivity() == null
                || getActivity().isFinishing()
                || getActivity().isDestroyed()) {
            return;
        }
        BlindBoxRechargeDialog rechargeDialog = new BlindBoxRechargeDialog(this);
        rechargeDialog.setAgreementUrl(blindBoxOpenB.getAgreement_url());
        // Back dismisses the dialog only on the first key event, not on repeats; returning false
        // still lets the dialog's own key handling run.
        rechargeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
                return false;
            }
        });
        // Without a form, the dialog is shown without the open info.
        if (blindBoxForm != null) {
            rechargeDialog.showOpenInfo(blindBoxOpenB, blindBoxForm.getContent());
        }
        rechargeDialog.show();
        rechargeDialog.setCallback(new ActionListener() {
            @Override
            public void onAction(int position, Object item) {
                if (presenter == null) {
                    return;
                }
                // Position 1 creates the order with pay type 0, which showOrder treats as needing
                // no payment and reloads at once. Position 0 needs item to be a non-null Integer
                // pay type, and any value above 0 makes showOrder pay it.
                if (position == 1) {
                    //直接创建订单
                    if (blindBoxForm != null) {
                        presenter.createOrder(blindBoxForm.getId(), 1, 0,
                                blindBoxForm.getType());
                    }
                } else if (position == 0) {
                    //创建订单并使用所选方式支付
                    int payType = (Integer) item;
                    presenter.createOrder(blindBoxForm.getId(), 1, payType,
                            blindBoxForm.getType());
                }
            }
        });
    }

    @Override
    public void showOrder(BlindBoxOrderB order, int payType) {
        if (ivBack == null) {
            return;
        }
        // orderNo is stored before paying, so a later successful pay broadcast or an open-button
        // tap reloads this order.
        orderNo = order.getOrder_no();
        // A pay type above 0 goes to payment. Zero or less needs no payment, so the order is
        // loaded straight away and the open button stays hidden while it loads.
        if (payType > 0) {
            if (!TextUtils.isEmpty(orderNo)) {
                presenter.payOrder(orderNo, payType);
            }
        } else {
            if (presenter != null && !TextUtils.isEmpty(orderNo)) {
                tvOpenBtn.setVisibility(View.GONE);
                presenter.loadOrder(orderNo);
            }
        }
    }

    @Override
    public void showOrders(BlindBoxOrderP blindBoxOrderP) {
        if (ivBack == null) {
            return;
        }
        rewards = blindBoxOrderP.getRewards();
        // An order with no rewards yet starts a new open request for the same box.
        if (AppUtils.isEmpty(rewards)) {
            if (blindBoxForm != null && !TextUtils.isEmpty(blindBoxForm.getId())) {
                presenter.openBox(blindBoxForm.getId(), 1, blindBoxForm.getType());
            }
        } else {
            //展示盒子晃动及开启过程
            tvOpenBtn.setVisibility(View.GONE);
            // Starting the shake begins the shake, fade and reveal chain; clearing orderNo makes
            // the next tap open a new box instead of reloading this one.
            ivGift.setAnimation(createShakeAnimation(4));
            orderNo = "";
        }
    }

    /**
     * 接收支付成功或者失败的返回广播
     */
    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // getForm must return a PayForm for this action, and only successful payments act. An
            // html_pay payment with an order number is saved for onResume; any other success
            // reloads the current orderNo at once, and nothing happens if orderNo is empty.
            if (TextUtils.equals(intent.getAction(), "action.confirm_order.pay.result")) {
                PayForm payForm = (PayForm) AppManager.getInstance().getForm(intent);
                Logger.debug("收到支付成功或者失败的通知 paymentSuccess = " + payForm.paymentSuccess);
                if (payForm.paymentSuccess && presenter != null) {
                    if (TextUtils.equals(payForm.payType, "html_pay") && !TextUtils.isEmpty(payForm
                            .orderNo)) {
                        //支付完成之后需要重新获取订单
                        pendingPayForm = payForm;
                    } else if (!TextUtils.isEmpty(orderNo)) {
                        tvOpenBtn.setVisibility(View.GONE);
                        presenter.loadOrder(orderNo);
                    }
                }
            }
        }
    }
}
