/*
 * Runs the app's launch screen: it starts third-party SDKs, may show a splash ad, and then opens
 * the main or login screen and finishes itself. The base class calls startFinish once its
 * permission step is done, and all SDK setup happens there. With permission granted, the presenter
 * fetches a poster while a 10-second timer bounds the wait. onPosterLoaded cancels that timer and
 * either leaves at once when there is no poster or hands the poster's ad id to an AdHelper, whose
 * failure and dismiss callbacks then leave. Every exit in this class goes through goNextPage,
 * which picks the target from the session id and passes along any link taken from the launch
 * intent.
 */
package com.selvetra.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import framework.ad.data.bean.AdInfo;
import b.a.d.b.AdSdkInitListener;
import core.net.callback.DataCallback;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.app.baseproduct.activity.BaseSplashActivity;
import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.PosterB;
import com.app.model.RuntimeData;
import com.app.model.protocol.GeneralResultP;
import com.app.util.Logger;
import com.app.util.PreferenceCache;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.selvetra.main.R;
import com.selvetra.main.config.AppConstants;
import com.selvetra.main.config.MyApplication;
import com.selvetra.main.iview.SplashView;
import com.selvetra.main.presenter.SplashPresenter;
import com.ttad.main.listener.AdLoadListener;
import com.ttad.main.mode.AdFirstLoadB;
import com.ttad.main.mode.TopOnAdError;
import com.ttad.main.sdk.AdSdkManager;
import com.ttad.main.util.AdHelper;
import com.umeng.commonsdk.UMConfigure;

import g.a.a.a.PushSdk;

public class SplashActivity extends BaseSplashActivity implements SplashView {

    private static final String PACKAGE_NAME = "com.selvetra.main";

    /**
     * Non-null only when the launch intent carried a non-empty clientUrl extra, in which case its
     * head URL is set to that value. It is passed to MainActivity and stays null otherwise.
     */
    private BaseForm form = null;

    /**
     * Created in startCountdown. It is canceled when a poster answer arrives, when an ad is
     * clicked, or when the activity is destroyed.
     */
    private CountDownTimer countDownTimer;
    private PhoneNumberAuthHelper authHelper; //授权服务
    private SplashPresenter presenter;
    private FrameLayout adContainer;
    private PosterB poster;

    /**
     * Set by showSplashAd. loadPosterAd builds its own local AdHelper, so the ad callbacks attach
     * to that local instance, not to this field.
     */
    AdHelper adHelper;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
        super.onCreateContent(savedInstanceState);
        adContainer = (FrameLayout) findViewById(R.id.view_tt_ads);
        presenter = new SplashPresenter(this);
        CardRuntimeData.getInstance().addActivity(this);
    }

    @Override
    protected void startFinish(boolean permissionIsGranted) {
        // 初始化广告SDK
        AdSdkManager.init(this, "YOUR_AD_SDK_APP_ID", "YOUR_AD_SDK_APP_KEY", new AdSdkInitListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(String error) {
            }
        });

        // The trade and push SDKs start only in the main process, while the auth and analytics
        // SDKs start in every process that reaches this method.
        if (isMainProcess()) {
            initTradeSdk();
        }
        initAuthSdk();
        //友盟初始化
        UMConfigure.init(getApplicationContext(), RuntimeData.getInstance().getAppConfig().umengKey,
                RuntimeData.getInstance().getAppConfig().channel, UMConfigure.DEVICE_TYPE_PHONE, "");

        // Without permission no ad is attempted, and navigation happens immediately.
        if (!permissionIsGranted) {
            goNextPage();
        } else {
            showSplashAd();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only the permission request's code restarts the start sequence; others are ignored.
            case PERMISSION_REQUEST_CODE:
                appStart();
                break;
        }
    }

    private void goNextPage() {
        // A session id counts as logged in only if it is non-empty and contains 's' after its
        // first character. indexOf returns -1 when there is no 's' and 0 when 's' comes first, and
        // both fail the > 0 test. For example, "as12" gives 1 and opens MainActivity, while "s12"
        // gives 0 and opens LoginSelectActivity.
        if (!TextUtils.isEmpty(RuntimeData.getInstance().getSid()) && RuntimeData.getInstance().getSid().indexOf('s')>0) {
            goTo(MainActivity.class, form);
        }else {
            goTo(LoginSelectActivity.class);
        }
        // Finishing takes the splash off the back stack, so pressing Back on the next screen does
        // not return here.
        finish();
    }

    private void showSplashAd() {
        adHelper = new AdHelper(adContainer, this);
        // The presenter answers later through onPosterLoaded. The countdown started right after is
        // the fallback and calls goNextPage after 10 seconds if no answer cancels it first.
        presenter.start();
        startCountdown();
    }

    @Override
    protected void processAndroidScheme() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("clientUrl"))) {
                form = new BaseForm();
                form.setHead_url(bundle.getString("clientUrl"));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its onFinish cannot call goNextPage after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true marks Back and Home as handled, so these keys cannot close the
            // splash. Only goNextPage ends it.
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 初始化阿里百川Sdk
     */
    private void initTradeSdk() {
        AlibcTradeSDK.asyncInit(MyApplication.getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onFailure(int code, String msg) {
                Logger.debug("huodepeng", "onFailure,code==>" + code + ";msg==>" + msg);
            }

            @Override
            public void onSuccess() {
                AlibcTradeSDK.setShouldUseAlipay(true);
                AlibcTradeSDK.setSyncForTaoke(true);
                String fr = RuntimeData.getInstance().getFR();// 渠道
                // The channel is set only when a non-empty FR value exists.
                if (!TextUtils.isEmpty(fr))
                    AlibcTradeSDK.setChannel("0", fr);
                Logger.debug("huodepeng", "onSuccess");
            }
        });

        // Push setup runs right after starting the trade SDK's init rather than inside its success
        // callback, so it does not wait for or depend on that result.
        PushSdk.init(MyApplication.getApplication(), AppConstants.pushAppKey, AppConstants.pushAppSecret);
    }

    // 预取号
    public void prefetchLoginPage(int timeout) {
        // Requests a login-page prefetch with the given timeout in milliseconds (3000 from
        // initAuthSdk), and both outcomes are only logged. authHelper must already be assigned by
        // initAuthSdk, or this call throws NullPointerException.
        authHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                Logger.info("jt", "获取预约号成功: " + s);
            }
            @Override
            public void onTokenFailed(final String vendor, final String s) {
                Logger.info("jt", "预取号失败：, " + s);
            }
        });
    }

    private void initAuthSdk() {
        authHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {

            @Override
            public void onTokenSuccess(String s) {
                Logger.info("init", "onTokenSuccess");
            }

            @Override
            public void onTokenFailed(String s) {
                Logger.info("init", "onTokenFailed: " + s);
            }
        });

        authHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");
        // Auth SDK logging follows the app's DEBUG flag.
        authHelper.getReporter().setLoggerEnable(AppConstants.DEBUG);
        prefetchLoginPage(3000);
    }

    /**
     * 判断是否为主进程
     *
     * @return
     */
    private boolean isMainProcess() {
        // Any exception, or an empty process name, is treated as the main process, so in those
        // cases the trade and push SDKs are started rather than skipped.
        try {
            int pid = android.os.Process.myPid();
            String processName = getProcessName(MyApplication.getApplication(), pid);
            if (TextUtils.isEmpty(processName)) {
                return true;
            }
            // The comparison ignores case and needs an exact match, so a secondary process named
            // like "com.selvetra.main:push" counts as not main.
            if (PACKAGE_NAME.equalsIgnoreCase(processName)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    private String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(ACTIVITY_SERVICE);
        // Scans the running processes for the current pid. If none matches, the empty string
        // returned leads isMainProcess to its true branch.
        for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
            if (procInfo.pid == pid) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                    return procInfo.processName;
                }
            }
        }
        return "";
    }


    /**
     * 调用倒计时
     */
    public void startCountdown() {
        // Runs 10000 ms with 1000 ms ticks. onTick does nothing, so only onFinish has an effect.
        countDownTimer = new CountDownTimer(10 * 1000L, 1 * 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                goNextPage();
            }
        };
        countDownTimer.start();
    }

    /**
     * 加载开屏广告
     * @param posterB
     */
    private void loadPosterAd(PosterB posterB) {
        // A poster without an ad id skips the ad and navigates right away.
        if (!TextUtils.isEmpty(posterB.getAd_id())) {
            AdHelper adHelper = new AdHelper(adContainer, this);
            // While the firstLoadSplashAD preference reads 0, a fixed first-load configuration is
            // loaded instead of the poster's own ad id.
            if (PreferenceCache.getInstance().getInt("firstLoadSplashAD") == 0) {
                AdFirstLoadB model = new AdFirstLoadB();
                model.setAd_app_id("YOUR_AD_APP_ID");
                model.setAd_slot_id("YOUR_AD_SLOT_ID");
                model.setTop_on_slot_id("YOUR_TOP_ON_SLOT_ID");
                model.setTop_on_source_id("YOUR_TOP_ON_SOURCE_ID");
                adHelper.loadAd(model);
            } else {
                adHelper.loadAd(posterB.getAd_id());
            }
            adHelper.setAdListener(new AdLoadListener() {
                @Override
                public void onAdFailed(TopOnAdError error) {
                    // On failure the activity shows a toast, reports the error code and
                    // description for the open-screen slot with type "3", and then leaves the
                    // splash.
                    showToast("广告失败，请稍后再尝试");
                    // 上报开机广告加载失败情况
                    PayController.getInstance().reportAdError("open_screen_ad", posterB.getAd_id(), "3", error.getCode(), error.getDesc(), new DataCallback<GeneralResultP>());
                    goNextPage();
                }

                @Override
                public void onAdClicked(AdInfo adInfo) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    PayController.getInstance().reportAdClick("open_screen_ad", "3", "", posterB.getAd_id(), adInfo.getNetworkPlacementId(), adInfo.getEcpm(), new DataCallback<GeneralResultP>());
                }

                @Override
                public void onAdShow(AdInfo adInfo) {
                    // 上报开屏广告展示
                    PayController.getInstance().reportAdShow("open_screen_ad", "3", "", posterB.getAd_id(), adInfo.getNetworkPlacementId(), adInfo.getEcpm(), new DataCallback<GeneralResultP>());
                }

                @Override
                public void onAdDismissed(AdInfo adInfo) {
                    // Closing a shown ad is the normal way out after a successful display.
                    goNextPage();
                }
            });
        } else {
            goNextPage();
        }
    }

    @Override
    public void onPosterLoaded(PosterB posterB) {
        // Both branches cancel the countdown first, so from here only the goNextPage calls below
        // and in the ad callbacks move the user on.
        poster = posterB;
        if (posterB == null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            goNextPage();
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            loadPosterAd(posterB);
        }
    }
}
