/*
 * Hosts the app's bottom-tab screen. Tab taps, a local broadcast on "action.app.current.tab" and
 * the server's main configs all lead to switchTab, which marks one label selected, creates the
 * matching fragment on first use and shows it through showFragment. These paths share currentTab,
 * the tab-name list that turns numeric indexes into tab names, and the currency and redirectUrl
 * values that the sign and blind box tabs read. Start-up requests run once, on the first onResume
 * after onCreateContent. Back exits the app when pressed twice within 2222 ms, unless the discount
 * fragment handles the key first.
 */
package com.selvetra.main.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.manager.AppManager;
import core.net.callback.DataCallback;

import com.app.baseproduct.presenter.BasePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.BottomTab;
import com.app.baseproduct.model.bean.BottomTabB;
import com.app.baseproduct.model.bean.MainConfigs;
import com.app.baseproduct.model.protocol.BottomTabP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.model.protocol.GeneralResultP;
import com.app.webwidget.CustomWebView;
import com.selvetra.main.R;
import com.selvetra.main.iview.MainView;
import com.selvetra.main.fragment.BlindBoxFragment;
import com.selvetra.main.fragment.FavourableGasolineListFragment;
import com.selvetra.main.fragment.FindNewFragment;
import com.selvetra.main.fragment.MineFragment;
import com.selvetra.main.fragment.PrivilegeFragment3;
import com.selvetra.main.fragment.ShopFragment;
import com.selvetra.main.fragment.WebFragment;
import com.selvetra.main.presenter.MainPresenter;
import com.selvetra.main.utils.OaidHelper;
import com.quavero.blindbox.category.BlindBoxTypeFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener, MainView, OaidHelper.OaidListener {
    /**
     * Tab keys. switchTab maps each one to a fixed index from 0 to 6, and a broadcast may pass one
     * directly as its tab type.
     */
    public static final String FIND_TAB = "find_tab";
    public static final String PRIVILEGE_TAB = "privilege_tab";
    public static final String SIGN_TAB = "sign_tab";
    public static final String DISCOUNT_TAB = "discount_tab";
    public static final String MINE_TAB = "mine_tab";
    public static final String BLIND_BOX = "blind_box";
    public static final String BLIND_BOX_TYPE = "blind_box_type";
    /**
     * These views are filled in by the generated binding when onCreateContent calls
     * ButterKnife.bind, so they are null before then.
     */
    @BindView(R.id.tv_find_tab)
    TextView tvFindTab;
    @BindView(R.id.tv_mine_tab)
    TextView tvMineTab;
    @BindView(R.id.tv_sign_tab)
    TextView tvSignTab;
    @BindView(R.id.tv_discount_tab)
    TextView tvDiscountTab;
    @BindView(R.id.tv_privilege_tab)
    TextView tvPrivilegeTab;
    /**
     * Badge images per tab, loaded by showMenuBadges; ivFindNote is never loaded there, because
     * menu type 1 does nothing.
     */
    @BindView(R.id.iv_find_note)
    ImageView ivFindNote;
    @BindView(R.id.iv_shop_note)
    ImageView ivShopNote;
    @BindView(R.id.iv_privilege_note)
    ImageView ivPrivilegeNote;
    @BindView(R.id.iv_discount_note)
    ImageView ivDiscountNote;
    @BindView(R.id.iv_mine_note)
    ImageView ivMineNote;
    /**
     * Takes the find label's place when showScrollToTop shows it.
     */
    @BindView(R.id.iv_scroll_to_top)
    ImageView ivScrollToTop;
    @BindView(R.id.rl_privilege_tab)
    View rlPrivilegeTab;
    @BindView(R.id.rl_sign_in)
    RelativeLayout rlSignIn;

    @BindView(R.id.tv_blind_box)
    TextView tvBlindBox;
    @BindView(R.id.tv_blind_box_type)
    TextView tvBlindBoxType;

    /**
     * Each fragment is created on its first switch and then kept, so later visits show the same
     * instance again.
     */
    private BlindBoxFragment blindBoxFragment;
    private BlindBoxTypeFragment blindBoxTypeFragment;


    /**
     * Starts empty so the first switchTab call never takes the same-tab early return.
     */
    private String currentTab = "";
    private FindNewFragment findFragment;
    private ShopFragment shopFragment;
    private MineFragment mineFragment;
    private WebFragment signFragment;
    private FavourableGasolineListFragment discountFragment;
    private PrivilegeFragment3 privilegeFragment;
    private MainPresenter presenter;
    /**
     * Set in onCreateContent and cleared by the first onResume, so the start-up requests run once
     * per activity instance.
     */
    private boolean needsResumeInit = false;
    /**
     * Position list for numeric tab indexes. onCreateContent fills it as BLIND_BOX,
     * BLIND_BOX_TYPE, MINE_TAB, so index 0 gives BLIND_BOX and index 2 gives MINE_TAB.
     */
    private List<String> tabNames = new ArrayList<>();

    /**
     * Passed as the "sign_url" argument when the sign fragment is first built.
     */
    private String signUrl = "";
    /**
     * Time of the back press that last showed the exit hint; 0 makes the first press show the
     * hint.
     */
    private long lastBackPressTime = 0;

    private TagShowReceiver tagShowReceiver;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Set by applyMainConfigs; opened and cleared the next time the blind box tab is switched to,
     * so each value opens once.
     */
    private String redirectUrl;

    private SensorManager sensorManager;
    private Sensor sensor;
    /**
     * The activity's launch parameter; onResume opens its head url once and then drops it.
     */
    private BaseForm launchForm;
    /**
     * Updated by broadcasts and setCurrency, and read by the sign tab when it is shown.
     */
    private String currency = "";

    private OaidHelper oaidHelper;

    /**
     * An empty list gives "", which callers treat as "do not switch". An index past the end falls
     * back to MINE_TAB: with three names, index 1 gives BLIND_BOX_TYPE and index 5 gives MINE_TAB.
     */
    private String getTabName(int index) {
        if (tabNames != null && tabNames.size() > 0) {
            return index < tabNames.size() ? tabNames.get(index) : MINE_TAB;
        }
        return "";
    }

    /**
     * Selecting the tab that is already current only scrolls the find tab to the top. Any other
     * name deselects all seven labels, selects the matching one and shows its fragment.
     */
    private void switchTab(String name) {

        if (TextUtils.equals(currentTab, name)) {
            if (TextUtils.equals(currentTab, FIND_TAB)) {
                if (null != findFragment) {
                    findFragment.scrollToTop();
                }
            }
            return;
        }
        // Leaving the find tab puts its label back in place of the scroll-to-top button.
        if (!TextUtils.equals(name, FIND_TAB)) {
            if (ivScrollToTop.getVisibility() == View.VISIBLE) {
                showScrollToTop(false, false);
            }
        }
        currentTab = name;
        tvFindTab.setSelected(false);
        tvPrivilegeTab.setSelected(false);
        tvSignTab.setSelected(false);
        tvDiscountTab.setSelected(false);
        tvMineTab.setSelected(false);
        tvBlindBox.setSelected(false);
        tvBlindBoxType.setSelected(false);

        // The name is first mapped to an index, and the second switch then acts on that index.
        int indexNumber = -1;
        switch (name) {
            case FIND_TAB:
                indexNumber = 0;
                break;
            case PRIVILEGE_TAB:
                indexNumber = 1;
                break;
            case SIGN_TAB:
                indexNumber = 2;
                break;
            case DISCOUNT_TAB:
                indexNumber = 3;
                break;
            case MINE_TAB:
                indexNumber = 4;
                break;
            case BLIND_BOX:
                indexNumber = 5;
                break;
            case BLIND_BOX_TYPE:
                indexNumber = 6;
                break;
        }

        switch (indexNumber) {
            case 0:
                tvFindTab.setSelected(true);
                if (null == findFragment) {
                    findFragment = new FindNewFragment();
                }
                showFragment(findFragment);
                break;
            case 1: // 优惠
                tvPrivilegeTab.setSelected(true);
                if (null == privilegeFragment) {
                    privilegeFragment = new PrivilegeFragment3();
                }
                showFragment(privilegeFragment);
                // Runs on every visit, including the first, right after the fragment is shown.
                privilegeFragment.refreshData();
                break;
            case 2:
                tvSignTab.setSelected(true);
                // The first visit passes the url and currency as arguments. Later visits call
                // loadUrlWithCurrency so that a currency changed by a broadcast reaches the
                // existing fragment.
                if (null == signFragment) {
                    signFragment = new WebFragment();
                    Bundle b = new Bundle();
                    b.putString("sign_url", signUrl);
                    b.putString("currency", currency);
                    signFragment.setArguments(b);
                } else {
                    signFragment.loadUrlWithCurrency(currency);
                }
                showFragment(signFragment);
                break;
            case 3: // 省钱
                tvDiscountTab.setSelected(true);
                if (null == discountFragment) {
                    discountFragment = new FavourableGasolineListFragment();
                }
                showFragment(discountFragment);
                break;
            case 4: // 我的
                tvMineTab.setSelected(true);
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                }
                showFragment(mineFragment);
                break;
            case 5:
                tvBlindBox.setSelected(true);
                if (null == blindBoxFragment) {
                    blindBoxFragment = new BlindBoxFragment();
                }
                showFragment(blindBoxFragment);
                // Opened after the fragment is shown and then cleared, so a later visit does not
                // open it again.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    AppUtils.openUrl(redirectUrl);
                    redirectUrl = "";
                }
                break;
            case 6:
                tvBlindBoxType.setSelected(true);
                if (null == blindBoxTypeFragment) {
                    blindBoxTypeFragment = new BlindBoxTypeFragment();
                }
                showFragment(blindBoxTypeFragment);
                break;
            default:
                break;
        }
    }

    /**
     * On API 23 and later, location is requested only when both fine and coarse location are
     * already granted; this method never asks the user. Below API 23 it requests directly.
     */
    private void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
            }
        } else {
            requestLocation();
        }
    }

    private void requestLocation() {
        // A non-null result tells AppManager that a location was obtained; a null result is
        // ignored.
        AppManager.getInstance().getLocation(new DataCallback<double[]>() {
            @Override
            public void dataCallback(double[] data) {
                super.dataCallback(data);
                if (data != null) {
                    AppManager.getInstance().onLocationObtained();
                }
            }
        });
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        // The activity is its own listener, so the fetched id arrives in onOaidReceived.
        oaidHelper = new OaidHelper(this);
        oaidHelper.fetchOaid(this);

    }

    @Override
    protected BasePresenter getPresenter() {
        // Created on the first call and reused, so every caller gets the same presenter.
        if (presenter == null) {
            presenter = new MainPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind below, because the binding looks its
        // views up in the window's decor view.
        setContentView(R.layout.activity_main);
        needsResumeInit = true;
        super.onCreateContent(savedInstanceState);

        launchForm = (BaseForm) getParam();

        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        tagShowReceiver = new TagShowReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.app.current.tab");
        localBroadcastManager.registerReceiver(tagShowReceiver, filter);

        // The order of these names defines the index mapping used by getTabName; the blind box tab
        // is shown first.
        tabNames.add(BLIND_BOX);
        tabNames.add(BLIND_BOX_TYPE);
        tabNames.add(MINE_TAB);
        switchTab(BLIND_BOX);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tab receiver goes with this screen, so a closed one switches no tabs.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(tagShowReceiver);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The discount fragment gets the back key first and can consume it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (discountFragment != null && discountFragment.handleKeyDown(keyCode, event)) {
                return true;
            }

            // Example: with the last press at 0, a press at 10000 shows the hint and stores 10000.
            // A press at 11500 (1500 ms later) exits; a press at 13000 instead (3000 ms later)
            // shows the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2222) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                AppManager.getInstance().appExit();
                CardRuntimeData.getInstance().finishAdActivityAll();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 10068 is the location request; results for other codes go to the base class.
        switch (requestCode) {
            case 10068:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocation();
                } else {
                    showToast("为了更好的给你推荐优惠券需要定位权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
        // Every result, whatever its code, is also passed to the discount fragment once that
        // fragment is added.
        if (discountFragment != null && discountFragment.isAdded()) {
            discountFragment.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (launchForm != null) {
            if (!TextUtils.isEmpty(launchForm.getHead_url())) {
                AppUtils.openUrl(launchForm.getHead_url());
            }
            launchForm = null;
        }

        if (needsResumeInit) {
            needsResumeInit = false;
            // The update check is skipped when the base class marks this start as a recovery.
            if (!isRecovery) {
                AppManager.getInstance().checkUpdate(false);
            }


            presenter.getMainConfigs();
            checkLocationPermission();
            // User info is fetched only when logged in; the callback does nothing with the result.
            if (PayController.getInstance().hasLogin()) {
                PayController.getInstance().getUserInfo(new DataCallback<UserP>());
            }
            presenter.getBottomTabs();
        }
    }

    @Override
    public void sendBackIntentToService(boolean columnStatus) {
    }

    /**
     * When the find fragment exists, tapping the find label swaps it for the scroll-to-top button,
     * which is enabled only if the fragment can scroll to top; any other tap hides the button. The
     * matching tab is then switched to.
     */
    @OnClick({R.id.tv_find_tab, R.id.tv_sign_tab, R.id.tv_privilege_tab, R.id.tv_discount_tab, R.id.tv_mine_tab,
            R.id.tv_blind_box, R.id.tv_blind_box_type})
    public void onViewClicked(View view) {
        if (findFragment != null) {
            if (view.getId() == R.id.tv_find_tab) {
                if (findFragment.canScrollToTop()) {
                    showScrollToTop(true, true);
                } else {
                    showScrollToTop(true, false);
                }
            } else {
                if (ivScrollToTop.getVisibility() == View.VISIBLE) {
                    showScrollToTop(false, false);
                }
            }
        }
        switch (view.getId()) {
            case R.id.tv_find_tab:
                switchTab(FIND_TAB);
                break;
            case R.id.tv_privilege_tab:
                switchTab(PRIVILEGE_TAB);
                break;
            case R.id.tv_sign_tab:
                switchTab(SIGN_TAB);
                break;
            case R.id.tv_discount_tab:
                // When checkLogin returns false, the discount and mine tabs are not opened.
                if (AppUtils.checkLogin(this)) {
                    switchTab(DISCOUNT_TAB);
                }
                break;
            case R.id.tv_mine_tab:
                if (AppUtils.checkLogin(this)) {
                    switchTab(MINE_TAB);
                }
                break;
            case R.id.tv_blind_box_type:
                switchTab(BLIND_BOX_TYPE);
                break;
            case R.id.tv_blind_box:
                switchTab(BLIND_BOX);
                break;
        }
    }

    /**
     * Acts only while the find fragment is attached, then gives the find label back its place.
     */
    @OnClick(R.id.iv_scroll_to_top)
    public void scrollTop() {
        if (findFragment != null && findFragment.isAdded()) {
            findFragment.scrollToTop();
            showScrollToTop(false, false);
        }
    }

    /**
     * Returns the web view only while the sign tab is current; otherwise it returns null.
     */
    public CustomWebView getSignWebView() {
        if (signFragment != null && TextUtils.equals(currentTab, SIGN_TAB)) {
            return signFragment.getWebView();
        }
        return null;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * A non-empty id is uploaded when the user is logged in and stored locally otherwise; an empty
     * id is dropped.
     */
    @Override
    public void onOaidReceived(@NonNull String source, String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            if (AppUtils.checkLogin(this)) {
                //上报
                PayController.getInstance().uploadOaid(oaid, new DataCallback<GeneralResultP>());
            } else {
                //本地保存
                CardRuntimeData.getInstance().setOaid(oaid);
            }
        }
    }

    /**
     * Left empty; tab clicks go through onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * A non-empty tab type string takes precedence over the numeric type, which is mapped through
     * getTabName. The currency is taken from every form before switching, so a sign tab reached
     * this way uses the new value.
     */
    public class TagShowReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action.app.current.tab".equals(action)) {
                BaseForm form = (BaseForm) intent.getSerializableExtra("param");
                if (form != null) {
                    currency = form.getCurrency();
                    if (!TextUtils.isEmpty(form.getTabType())) {
                        switchTab(form.getTabType());
                    } else {
                        String name = getTabName(form.type);
                        if (!TextUtils.isEmpty(name)) {
                            switchTab(name);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early while views are unbound, since tvFindTab is null before bind and after unbind.
     */
    public void showScrollToTop(boolean show, boolean canRefresh) {
        if (tvFindTab == null) {
            return;
        }
        // Showing swaps the find label for the button. canRefresh picks between an enabled button
        // with the scroll icon and a disabled button with the app icon; the disabled button does
        // not call scrollTop.
        if (show) {
            tvFindTab.setVisibility(View.GONE);
            ivScrollToTop.setVisibility(View.VISIBLE);
            if (canRefresh) {
                ivScrollToTop.setEnabled(true);
                ivScrollToTop.setImageDrawable(getResources().getDrawable(R.drawable.icon_find_scroll_to_top));
            } else {
                ivScrollToTop.setEnabled(false);
                ivScrollToTop.setImageDrawable(getResources().getDrawable(R.drawable.icon_find_app_icon));
            }
        } else {
            tvFindTab.setVisibility(View.VISIBLE);
            ivScrollToTop.setVisibility(View.GONE);
        }
    }

    @Override
    public void applyMainConfigs(MainConfigs newMainConfigs) {
        // Skips the work when the views are not bound yet.
        if (rlPrivilegeTab == null) {
            return;
        }
        // redirectUrl is stored before switching, so a switch to the blind box tab opens it at
        // once. If the blind box tab is already current, switchTab returns early and the url waits
        // for the next switch to that tab.
        BottomTab bottomTab = newMainConfigs.getBottom_tabs();
        if (bottomTab != null) {
            int index = bottomTab.getCurrent_tab_index();
            redirectUrl = bottomTab.getRedirect_url();
            if (!TextUtils.isEmpty(getTabName(index))) {
                switchTab(getTabName(index));
            }
        }
    }

    @Override
    public void showMenuBadges(BottomTabP bottomTabP) {
        // Types 2 to 5 load a badge image into their tab's note view; type 1 and other types are
        // ignored.
        if (bottomTabP.getMenu_image() != null) {
            for (BottomTabB item : bottomTabP.getMenu_image()) {
                switch (item.getType()) {
                    case 1:
                        break;
                    case 2:
                        ImageLoader2.loadImage(this, item.getImage_url(), ivShopNote);
                        break;
                    case 3:
                        ImageLoader2.loadImage(this, item.getImage_url(), ivPrivilegeNote);
                        break;
                    case 4:
                        ImageLoader2.loadImage(this, item.getImage_url(), ivDiscountNote);
                        break;
                    case 5:
                        ImageLoader2.loadImage(this, item.getImage_url(), ivMineNote);
                        break;
                }
            }
        }
    }

    /**
     * The fragment most recently passed to showFragment.
     */
    private Fragment currentFragment;

    /**
     * Hides every visible fragment, then adds or shows the target in the same transaction.
     * commitAllowingStateLoss lets this run after the state is saved, and
     * executePendingTransactions applies it at once so isAdded is up to date on the next call. The
     * commit is skipped while finishing, but currentFragment is still updated.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        List<Fragment> childFragments = getSupportFragmentManager().getFragments();
        for (Fragment child : childFragments) {
            if (!child.isHidden()) {
                transaction.hide(child);
            }
        }
        // The class simple name is the tag, so one instance per fragment class is added. An
        // earlier instance under the tag (restored for a recreated screen) gives way to this one.
        Fragment earlier = fm.findFragmentByTag(fragment.getClass().getSimpleName());
        if (!fragment.isAdded()) {
            if (earlier != null) {
                transaction.remove(earlier);
            }
            transaction.add(R.id.layout_content_view, fragment, fragment.getClass().getSimpleName());
        } else {
            transaction.show(fragment);
        }
        if (!isFinishing()) {
            transaction.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        currentFragment = fragment;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Forwarded only when the privilege fragment is attached.
     */
    public void updatePrivilegeFragment(int timestamp, int type) {
        if (privilegeFragment != null && privilegeFragment.isAdded()) {
            privilegeFragment.updateData(timestamp, type);
        }
    }
}
