/*
 * Drives a five-box blind-box opening screen: a button asks the presenter to open or reload an
 * order, a dialog collects the payment choice, and the returned rewards are revealed through a
 * two-stage animation. The open button calls openBox or loadOrder. showOpenResult shows the
 * payment dialog, whose callback calls createOrder. showOrder then either starts payment or loads
 * the order, and showOrders plays the reveal. Payment completion arrives as a local broadcast and
 * triggers another loadOrder, either at once or from onResume. The orderNo, rewards and URL fields
 * carry state between these callbacks.
 */
package com.quavero.blindbox.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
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
import com.app.baseproduct.utils.ScreenUtils;
import com.app.model.RuntimeData;
import com.app.model.form.PayForm;
import com.app.util.PreferenceCache;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;
import com.quavero.blindbox.presenter.BlindBoxOrderPresenter;
import com.quavero.blindbox.view2.BlindBoxOrderView;
import com.quavero.blindbox.dialog.BlindBoxHintDialog;
import com.quavero.blindbox.dialog.BlindBoxRechargeDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Four parallel lists (gift, rotating background, opened image and name) index the same five
 * slots, so slot i in one list matches slot i in the others and reward i in rewards.
 */
public class BlindBoxOpenFiveActivity extends BaseActivity implements BlindBoxOrderView {
    @BindView(R2.id.iv_blind_box_open_back)
    ImageView ivBack;
    @BindView(R2.id.iv_blind_box_gift_one)
    ImageView ivGiftOne;
    @BindView(R2.id.iv_blind_box_gift_two)
    ImageView ivGiftTwo;
    @BindView(R2.id.iv_blind_box_gift_three)
    ImageView ivGiftThree;
    @BindView(R2.id.iv_blind_box_gift_four)
    ImageView ivGiftFour;
    @BindView(R2.id.iv_blind_box_gift_five)
    ImageView ivGiftFive;
    @BindView(R2.id.iv_blind_box_gift_bg_one)
    ImageView ivGiftBgOne;
    @BindView(R2.id.iv_blind_box_gift_bg_two)
    ImageView ivGiftBgTwo;
    @BindView(R2.id.iv_blind_box_gift_bg_three)
    ImageView ivGiftBgThree;
    @BindView(R2.id.iv_blind_box_gift_bg_four)
    ImageView ivGiftBgFour;
    @BindView(R2.id.iv_blind_box_gift_bg_five)
    ImageView ivGiftBgFive;
    @BindView(R2.id.iv_blind_box_open_one)
    ImageView ivOpenOne;
    @BindView(R2.id.iv_blind_box_open_two)
    ImageView ivOpenTwo;
    @BindView(R2.id.iv_blind_box_open_three)
    ImageView ivOpenThree;
    @BindView(R2.id.iv_blind_box_open_four)
    ImageView ivOpenFour;
    @BindView(R2.id.iv_blind_box_open_five)
    ImageView ivOpenFive;
    @BindView(R2.id.iv_blind_box_open_again_btn)
    ImageView ivAgainBtn;
    @BindView(R2.id.iv_blind_box_open_recycle_btn)
    ImageView ivRecycleBtn;
    @BindView(R2.id.tv_blind_box_name_one)
    TextView tvNameOne;
    @BindView(R2.id.tv_blind_box_name_two)
    TextView tvNameTwo;
    @BindView(R2.id.tv_blind_box_name_three)
    TextView tvNameThree;
    @BindView(R2.id.tv_blind_box_name_four)
    TextView tvNameFour;
    @BindView(R2.id.tv_blind_box_name_five)
    TextView tvNameFive;
    @BindView(R2.id.fl_blind_box_open_one)
    FrameLayout flOpenOne;
    @BindView(R2.id.fl_blind_box_open_two)
    FrameLayout flOpenTwo;
    @BindView(R2.id.fl_blind_box_open_three)
    FrameLayout flOpenThree;
    @BindView(R2.id.fl_blind_box_open_four)
    FrameLayout flOpenFour;
    @BindView(R2.id.fl_blind_box_open_five)
    FrameLayout flOpenFive;
    @BindView(R2.id.tv_blind_box_open_btn)
    TextView tvOpenBtn;
    @BindView(R2.id.tv_blind_box_content)
    TextView tvContent;
    @BindView(R2.id.ll_blind_box_open_finished)
    LinearLayout llOpenFinish;
    @BindView(R2.id.tv_blind_box_open_recycle)
    TextView tvRecycle;
    /**
     * Filled in onCreate in slot order one to five; the reveal code relies on this order to place
     * reward i in slot i.
     */
    private List<ImageView> giftImages = new ArrayList<>();
    private List<ImageView> giftBgImages = new ArrayList<>();
    private List<ImageView> openImages = new ArrayList<>();
    private List<TextView> nameViews = new ArrayList<>();
    /**
     * Created lazily by getPresenter; click and callback code reads this field directly, so it
     * must already be set before they run.
     */
    private BlindBoxOrderPresenter presenter;
    private BlindBoxHintDialog hintDialog;
    /**
     * Filled from the open result and, for type 3 forms, used both by the again button and by the
     * back-press lottery dialog.
     */
    private String againUrl;
    private BlindBoxForm blindBoxForm;
    /**
     * Set by showOrders and read later, when the result fade ends, to fill names and icons.
     */
    private List<BlindBoxDetailB> rewards;
    /**
     * Non-empty from showOrder until showOrders clears it; while set, the open button reloads this
     * order instead of opening new boxes.
     */
    private String orderNo;
    private String shelvesUrl;
    private PayResultReceiver payResultReceiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Holds an html_pay result from the broadcast until onResume loads its order, so the reload
     * waits for the screen to be in front again.
     */
    private PayForm pendingPayForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blind_box_open_five);
        ButterKnife.bind(this);
        // The form may be null; later code checks it before reading id, type, title or content.
        blindBoxForm = (BlindBoxForm) getParam();
        giftImages.add(ivGiftOne);
        giftImages.add(ivGiftTwo);
        giftImages.add(ivGiftThree);
        giftImages.add(ivGiftFour);
        giftImages.add(ivGiftFive);
        giftBgImages.add(ivGiftBgOne);
        giftBgImages.add(ivGiftBgTwo);
        giftBgImages.add(ivGiftBgThree);
        giftBgImages.add(ivGiftBgFour);
        giftBgImages.add(ivGiftBgFive);
        openImages.add(ivOpenOne);
        openImages.add(ivOpenTwo);
        openImages.add(ivOpenThree);
        openImages.add(ivOpenFour);
        openImages.add(ivOpenFive);
        nameViews.add(tvNameOne);
        nameViews.add(tvNameTwo);
        nameViews.add(tvNameThree);
        nameViews.add(tvNameFour);
        nameViews.add(tvNameFive);
        // Each slot becomes a square one third of the screen width, so three fit across a row.
        adjustSquareSize(flOpenOne);
        adjustSquareSize(flOpenTwo);
        adjustSquareSize(flOpenThree);
        adjustSquareSize(flOpenFour);
        adjustSquareSize(flOpenFive);
        // One instance is shared by all five backgrounds, so they turn in step: one full turn
        // every 8500 ms, linear and repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(8500);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        for (ImageView imageView : giftBgImages) {
            imageView.setAnimation(rotateAnimation);
        }
        // Registered here and unregistered in onDestroy, so payment results only reach this screen
        // while it exists.
        payResultReceiver = new PayResultReceiver();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.confirm_order.pay.result");
        localBroadcastManager.registerReceiver(payResultReceiver, intentFilter);
        String text = "前往" + "盒柜" + "，选择申请发货";
        // For this text the index is 2, so the span runs from 2 to 4 and covers just the
        // two-character word.
        int start = text.indexOf("盒柜");
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The span only recolours the word. Taps on tvRecycle are handled by the @OnClick binding,
        // which opens shelvesUrl.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 不做点击事件处理
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#D77F97"));
                ds.setUnderlineText(false); // 去除下划线
            }
        };
        builder.setSpan(clickableSpan, start, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRecycle.setText(builder);
        // A ClickableSpan needs LinkMovementMethod before it reacts to touches.
        tvRecycle.setMovementMethod(LinkMovementMethod.getInstance());
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the lottery dialog has been shown, this persisted flag makes every later
                // back action close the screen at once. Nothing here clears it.
                if (PreferenceCache.getInstance().getBoolean("showLotteryDialog")) {
                    finish();
                    return;
                }
                if (blindBoxForm != null && blindBoxForm.getType() == 3) {
                    // The dialog appears only after a reveal, with the finish panel visible, and
                    // only when the server supplied an again URL.
                    if (llOpenFinish.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(againUrl)) {
                        hintDialog = new BlindBoxHintDialog(BlindBoxOpenFiveActivity.this);
                        BlindBoxLotteryB blindBoxLotteryB = new BlindBoxLotteryB();
                        blindBoxLotteryB.setTitle("离大奖一步之遥");
                        blindBoxLotteryB.setDesc("快去其他盲盒专区抽大奖吧！");
                        blindBoxLotteryB.setProtocol_url(againUrl);
                        blindBoxLotteryB.setShelves_url(shelvesUrl);
                        hintDialog.showLottery(blindBoxLotteryB);
                        hintDialog.show();
                        PreferenceCache.getInstance().putBoolean("showLotteryDialog", true);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
        if (blindBoxForm != null) {
            if (!TextUtils.isEmpty(blindBoxForm.getTitle())) {
                tvContent.setText(blindBoxForm.getTitle());
            }
            if (!TextUtils.isEmpty(blindBoxForm.getBtnText())) {
                tvOpenBtn.setText(blindBoxForm.getBtnText());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // Same rules as the back icon: flag set means leave, and a type 3 form with a finished
        // reveal and an again URL shows the lottery dialog once instead of leaving.
        if (PreferenceCache.getInstance().getBoolean("showLotteryDialog")) {
            finish();
            return;
        }
        if (blindBoxForm != null && blindBoxForm.getType() == 3) {
            if (llOpenFinish.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(againUrl)) {
                BlindBoxHintDialog dialog = new BlindBoxHintDialog(BlindBoxOpenFiveActivity.this);
                BlindBoxLotteryB blindBoxLotteryB = new BlindBoxLotteryB();
                blindBoxLotteryB.setTitle("离大奖一步之遥");
                blindBoxLotteryB.setDesc("快去其他盲盒专区抽大奖吧！");
                blindBoxLotteryB.setProtocol_url(againUrl);
                blindBoxLotteryB.setShelves_url(shelvesUrl);
                dialog.showLottery(blindBoxLotteryB);
                dialog.show();
                PreferenceCache.getInstance().putBoolean("showLotteryDialog", true);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * One handler serves four views and branches on the view id.
     */
    @OnClick({R2.id.tv_blind_box_open_btn, R2.id.iv_blind_box_open_again_btn, R2.id.iv_blind_box_open_recycle_btn, R2.id.tv_blind_box_open_recycle})
    public void onOpenBtnClick(View view) {
        if (view.getId() == R.id.tv_blind_box_open_btn) {
            // Repeated taps are ignored while AppUtils.canClick reports false.
            if (!AppUtils.canClick()) {
                return;
            }
            // A pending order number means an order already exists, so its rewards are fetched
            // instead of opening a new set of five boxes.
            if (!TextUtils.isEmpty(orderNo)) {
                presenter.loadOrder(orderNo);
            } else {
                if (blindBoxForm != null && !TextUtils.isEmpty(blindBoxForm.getId())) {
                    presenter.openBox(blindBoxForm.getId(), 5, blindBoxForm.getType());
                }
            }
        } else if (view.getId() == R.id.iv_blind_box_open_again_btn) {
            // For type 3 forms with an again URL the again button leaves for that URL; otherwise
            // it resets the five slots to closed gifts for another round.
            if (blindBoxForm != null && blindBoxForm.getType() == 3 && !TextUtils.isEmpty(againUrl)) {
                AppUtils.openUrl(againUrl);
                return;
            }
            for (ImageView imageView : giftImages) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.img_blind_box_gift);
            }
            for (ImageView imageView : openImages) {
                imageView.setVisibility(View.GONE);
            }
            for (TextView textView : nameViews) {
                textView.setText("");
            }
            llOpenFinish.setVisibility(View.GONE);
            tvOpenBtn.setVisibility(View.VISIBLE);
            tvRecycle.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_blind_box_open_recycle_btn || view.getId() == R.id.tv_blind_box_open_recycle) {
            AppUtils.openUrl(shelvesUrl);
        }
    }

    /**
     * With a 1080 px wide screen, size is 360, giving a 360 by 360 slot. The cast assumes the
     * slot's parent is a LinearLayout.
     */
    private void adjustSquareSize(FrameLayout view) {
        int size = ScreenUtils.getScreenWidth() / 3;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void showMessage(String message) {
        // Any message from the presenter is passed to AppUtils.openUrl instead of being shown as
        // text.
        AppUtils.openUrl(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Handles the html_pay path stored by PayResultReceiver. Clearing pendingPayForm stops
        // later resumes from loading the same order again.
        if (pendingPayForm != null && !TextUtils.isEmpty(pendingPayForm.orderNo)) {
            tvOpenBtn.setVisibility(View.GONE);
            presenter.loadOrder(pendingPayForm.orderNo);
            pendingPayForm = null;
        }
    }

    @Override
    public BlindBoxOrderPresenter getPresenter() {
        if (presenter == null) {
            presenter = new BlindBoxOrderPresenter(this);
        }
        return presenter;
    }

    /**
     * The rotation goes from 0 to 20 degrees, and CycleInterpolator follows a sine wave. With
     * count 4 over 1000 ms the gift swings between plus and minus 20 degrees four times.
     */
    private Animation createShakeAnimation(int count) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new CycleInterpolator(count));
        rotateAnimation.setDuration(1000);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                for (ImageView imageView : giftImages) {
                    imageView.setVisibility(View.GONE);
                }
                for (ImageView imageView : openImages) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                    // WRAP_CONTENT lets the success image show at its own size; the reveal later
                    // fixes the size at 70 dp.
                    layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    imageView.setLayoutParams(layoutParams);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.img_blind_box_open_success);
                    imageView.setAnimation(createResultAnimation());
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return rotateAnimation;
    }

    /**
     * Builds the fade that ends the reveal; its end handler fills the slots from rewards and shows
     * the finish panel.
     */
    private Animation createResultAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, -1);
        alphaAnimation.setDuration(2000);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Reward i goes to slot i. With seven rewards only the first five are shown; with
                // three, slots four and five keep the success image and an empty name.
                if (rewards != null && rewards.size() > 0) {
                    for (int i = 0; i < rewards.size(); i++) {
                        BlindBoxDetailB blindBoxDetailB = rewards.get(i);
                        if (nameViews != null && i < nameViews.size()) {
                            TextView textView = nameViews.get(i);
                            textView.setText(blindBoxDetailB.getName());
                        }
                        if (openImages != null && i < openImages.size()) {
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) openImages.get(i).getLayoutParams();
                            // Fixes the icon at a 70 dp square before loading, so icons of any
                            // size fit the slot.
                            layoutParams.height = layoutParams.width = AppUtils.dp2px(getActivity(), 70f);
                            openImages.get(i).setLayoutParams(layoutParams);
                            ImageLoader2.loadImage(getActivity(), blindBoxDetailB.getIcon_url(), openImages.get(i), R.drawable.img_default_place_holder, 12);
                        }
                    }
                }
                tvOpenBtn.setVisibility(View.GONE);
                llOpenFinish.setVisibility(View.VISIBLE);
                // The finish panel's visibility is what the back handlers check before offering
                // the lottery dialog.
                tvRecycle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return alphaAnimation;
    }

    @Override
    public void showOpenResult(BlindBoxOpenB blindBoxOpenB) {
        // When ivBack is null the views are not bound, so the result is dropped before any view or
        // dialog work.
        if (ivBack == null) {
            return;
        }
        // The URLs are saved before the finishing check, so the again and recycle buttons still
        // have them even if the dialog is skipped.
        shelvesUrl = blindBoxOpenB.getShelves_url();
        againUrl = blindBoxOpenB.getAgain_url();
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        BlindBoxRechargeDialog dialog = new BlindBoxRechargeDialog(BlindBoxOpenFiveActivity.this);
        dialog.setAgreementUrl(blindBoxOpenB.getAgreement_url());
        // The key listener closes the dialog on the first back press and returns false, so the
        // event still carries on to default handling.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && dialog1 != null) {
                dialog1.dismiss();
            }
            return false;
        });
        if (blindBoxForm != null) {
            dialog.showOpenInfo(blindBoxOpenB, blindBoxForm.getContent());
        }
        dialog.show();
        dialog.setCallback(new ActionListener() {
            @Override
            public void onAction(int type, Object object) {
                if (presenter == null) {
                    return;
                }
                // Type 1 creates the order with pay type 0; type 0 passes the chosen pay type from
                // object. showOrder then uses that value to choose between paying and loading.
                if (type == 1) {
                    if (blindBoxForm != null) {
                        presenter.createOrder(blindBoxForm.getId(), 5, 0, blindBoxForm.getType());
                    }
                } else if (type == 0) {
                    int payType = (int)object;
                    presenter.createOrder(blindBoxForm.getId(), 5, payType, blindBoxForm.getType());
                }
            }
        });
    }

    /**
     * Builds the payment URL from the order number and pay type. For example, order A1 with type 2
     * gives create_payment?order_no=A1&pay_type=2, which is sent to Alipay. Type 1 goes to WeChat
     * Pay, and any other type, or an empty order number, starts nothing.
     */
    public void startPay(String orderNo, int mPayType) {
        if (!TextUtils.isEmpty(orderNo)) {
            String url = RuntimeData.getInstance().getURL("/api/blind_box/create_payment");
            url = url + "?order_no=" + orderNo;
            url = url + "&pay_type=" + mPayType;
            PayForm payForm = new PayForm(url, "", orderNo, 0.0);
            if (1 == mPayType) {
                PayController.getInstance().startWXPay(payForm);
            } else if (2 == mPayType) {
                PayController.getInstance().startAlipay(payForm);
            }
        }
    }

    @Override
    public void showOrder(BlindBoxOrderB blindBoxOrderB, int mPayType) {
        if (ivBack == null) {
            return;
        }
        orderNo = blindBoxOrderB.getOrder_no();
        // A positive pay type means money is still owed, so payment starts first. The broadcast
        // receiver loads the order once payment succeeds.
        if (mPayType > 0) {
            if (!TextUtils.isEmpty(orderNo)) {
                presenter.payOrder(orderNo, mPayType);
            }
        } else if (presenter != null && !TextUtils.isEmpty(orderNo)) {
            // Hiding the open button here stops a second tap while the order loads.
            tvOpenBtn.setVisibility(View.GONE);
            presenter.loadOrder(orderNo);
        }
    }

    @Override
    public void showOrders(BlindBoxOrderP blindBoxOrderP) {
        if (ivBack == null) {
            return;
        }
        rewards = blindBoxOrderP.getRewards();
        // An order with no rewards opens five boxes again, as the open button does, and skips the
        // animation entirely.
        if (AppUtils.isEmpty(rewards)) {
            if (blindBoxForm != null && !TextUtils.isEmpty(blindBoxForm.getId())) {
                presenter.openBox(blindBoxForm.getId(), 5, blindBoxForm.getType());
            }
            return;
        }
        // The open button is hidden during the shake so the same order cannot be loaded again
        // mid-animation.
        for (ImageView imageView : giftImages) {
            tvOpenBtn.setVisibility(View.GONE);
            imageView.setAnimation(createShakeAnimation(4));
        }
        // Clearing the number makes the next open tap start a fresh openBox instead of reloading
        // this finished order.
        orderNo = "";
    }

    /**
     * Reacts only to successful payments. html_pay results are deferred to onResume; other results
     * reload the current order at once if one is pending.
     */
    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "action.confirm_order.pay.result")) {
                PayForm refreshForm = (PayForm) AppManager.getInstance().getForm(intent);
                if (refreshForm == null || !refreshForm.paymentSuccess) {
                    return;
                }
                if (presenter == null) {
                    return;
                }
                // For html_pay the broadcast's own order number is stored for onResume; other pay
                // types reuse the activity's orderNo set by showOrder.
                if (TextUtils.equals(refreshForm.payType, "html_pay") && !TextUtils.isEmpty(refreshForm.orderNo)) {
                    pendingPayForm = refreshForm;
                } else {
                    if (!TextUtils.isEmpty(orderNo)) {
                        tvOpenBtn.setVisibility(View.GONE);
                        presenter.loadOrder(orderNo);
                    }
                }
            }
        }
    }
}
