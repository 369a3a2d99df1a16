/*
 * Builds the personal-centre screen from several presenter responses, each delivered through a
 * separate show method. onViewCreated sets up the three menu grids and asks for recommended
 * products, user info and the page config, and onResume asks again for the config and the posters,
 * so these callbacks can arrive repeatedly and in any order. Each callback first checks that its
 * bound views still exist and then fills only its own section. Click handlers mostly open link
 * strings kept in fields by the last config response. Scroll events slide the floating poster half
 * off screen and back.
 */
package com.selvetra.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.baseproduct.fragment.BaseFragment;
import com.app.baseproduct.listener.ActionListener;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.BannerB;
import com.app.baseproduct.model.bean.CommissionB;
import com.app.baseproduct.model.bean.ConfigB;
import com.app.baseproduct.model.bean.FanInfoB;
import com.app.baseproduct.model.bean.MenusB;
import com.app.baseproduct.model.bean.MineConfigB;
import com.app.baseproduct.model.bean.PosterB;
import com.app.baseproduct.model.bean.Posters;
import com.app.baseproduct.model.bean.ProductsB;
import com.app.baseproduct.model.bean.SignInB;
import com.app.baseproduct.model.bean.ZeroBuyB;
import com.app.baseproduct.model.protocol.FanInfoP;
import com.app.baseproduct.model.protocol.MineConfigP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.model.protocol.ProductsP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.baseproduct.utils.ScreenUtils;
import com.app.baseproduct.views.CircleImageView;
import com.app.baseproduct.views.NoScrollGridView;
import com.app.baseproduct.views.ScrollviewNestedRecyclerview;
import com.app.baseproduct.views.SpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.selvetra.main.R;
import com.selvetra.main.activity.AddGasOrderActivity;
import com.selvetra.main.activity.BrowseRecordActivity;
import com.selvetra.main.activity.EditProfileActivity;
import com.selvetra.main.activity.ExchangeCurrencyListActivity;
import com.selvetra.main.activity.MyOrderActivity;
import com.selvetra.main.activity.SettingActivity;
import com.selvetra.main.activity.TicketOrderActivity;
import com.selvetra.main.adapter.MineAdapter;
import com.selvetra.main.adapter.RecommendAdapter;
import com.selvetra.main.dialog.PostersDialog;
import com.selvetra.main.iview.IMineView;
import com.selvetra.main.presenter.MinePresenter;
import com.selvetra.main.utils.GlideImageLoader;
import com.selvetra.main.utils.MineMenuUtils;
import com.selvetra.main.view.PosterView;
import com.selvetra.main.view.ShareCardView;
import com.ttad.main.util.BannerAdHelper;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心
 **/
public class MineFragment extends BaseFragment implements IMineView,
        ActionListener, SimpleImmersionOwner {
    /**
     * Set on every onCreateView and released in onDestroyView; after unbind the bound view fields
     * are null, which is what the null checks at the top of the show methods detect.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_mine_income)
    LinearLayout llInCome;//收入
    @BindView(R.id.grid_me_other_order)
    NoScrollGridView gridMeOtherOrder;
    @BindView(R.id.view_recommended_you)
    LinearLayout viewRecommendedYou;
    @BindView(R.id.txt_recommended_you)
    TextView txtRecommendedYou;
    @BindView(R.id.listView_me_recommend)
    RecyclerView listViewMeRecommend;
    @BindView(R.id.ll_mine_order)
    View viewMineOrder;//我的订单
    @BindView(R.id.scroll_view)
    ScrollviewNestedRecyclerview scrollview;
    @BindView(R.id.rl_mine_top_bg)
    View viewTopBg;
    @BindView(R.id.grid_me_my_service)
    NoScrollGridView gridMeMyService;
    @BindView(R.id.txt_mine_nickname)
    TextView txtMineNickname;
    @BindView(R.id.tv_mine_phone)
    TextView txtMinePhone;
    @BindView(R.id.imageView_mine_head)
    CircleImageView imageViewMineHead;
    @BindView(R.id.iv_mine_sex)
    ImageView ivMineSex;
    @BindView(R.id.image_mine_setting)
    ImageView ivMineSetting;
    @BindView(R.id.iv_mine_sign_in)
    ImageView ivSingIn;//签到

    @BindView(R.id.tv_mine_straight_fans)
    TextView tvMineStraightFans;
    @BindView(R.id.tv_mine_direct_fans)
    TextView tvMineDirectFans;
    @BindView(R.id.tv_mine_other_fans)
    TextView tvMineOtherFans;
    @BindView(R.id.ll_mine_fans)
    LinearLayout llMineFans;
    @BindView(R.id.ll_mine_other_fans)
    LinearLayout llMineOtherFans;
    @BindView(R.id.iv_mine_direct_fans)
    ImageView ivMineDirectFans;
    @BindView(R.id.iv_mine_straight_fans)
    ImageView ivMineStraightFans;
    @BindView(R.id.iv_mine_other_fans)
    ImageView ivMineOtherFans;

    @BindView(R.id.tv_mine_duke_coin)
    TextView tvMineDukeCoin;
    @BindView(R.id.ll_mine_duke_coin)
    LinearLayout llDukeCoin;

    @BindView(R.id.ll_mine_generalize)
    LinearLayout llGeneralize;

    @BindView(R.id.status_view)
    View statusView;
    @BindView(R.id.poster_view)
    PosterView posterView;
    @BindView(R.id.share_card_view)
    ShareCardView mShareCardView;
    @BindView(R.id.grid_mine_blind_box)
    NoScrollGridView gridViewBlindBox;

    @BindView(R.id.tv_mine_zero_buy_title)
    TextView tvZeroBuyTitle;
    @BindView(R.id.tv_mine_zero_buy_desc)
    TextView tvZeroBuyDesc;

    @BindView(R.id.view_free_buy_one)
    LinearLayout llFreeBuyOne;
    @BindView(R.id.view_free_buy_two)
    LinearLayout llFreeBuyTwo;
    @BindView(R.id.view_free_buy_three)
    LinearLayout llFreeBuyThree;

    @BindView(R.id.tv_wait_rebate_price)
    TextView tvWaitRebatePrice;
    @BindView(R.id.tv_total_rebate_price)
    TextView tvTotalRebatePrice;
    @BindView(R.id.tv_withdraw)
    TextView tvWithDraw;
    @BindView(R.id.ll_mine_rebate_list)
    View llRebate;
    @BindView(R.id.ll_recharge_blind_box)
    LinearLayout llBlindBox;
    @BindView(R.id.tv_balance_blind_box)
    TextView tvBalanceBlindBox;
    @BindView(R.id.ll_mine_blind_box)
    LinearLayout llMineBlindBox;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_mine_zero_buy_products)
    LinearLayout llZeroBuyProducts;

    @BindView(R.id.frameLayout_banner_ad)
    FrameLayout flBannerAd;

    /**
     * Adapter for the other-order grid, created in onViewCreated with the menus from MineMenuUtils
     * and refilled from the config only on the first config response.
     */
    private MineAdapter otherOrderAdapter;
    private RecommendAdapter recommendAdapter;
    private MineAdapter myServiceAdapter;
    /**
     * Created empty in onViewCreated; items come only from the first config response's blind box
     * list.
     */
    private MineAdapter blindBoxAdapter;
    /**
     * Assigned only in createPresenter; onViewCreated and onResume call it without a null check,
     * so createPresenter must have run before them.
     */
    private MinePresenter presenter;
    /**
     * Inflated once and reused when the view is created again, so values set on its child views
     * stay in place across view recreation.
     */
    private View rootView;
    /**
     * Cleared after the first config response, so the menu grids and the order and blind box
     * sections are filled only once even though the config is requested on both view creation and
     * every resume.
     */
    private boolean firstConfigLoad = true;
    private GlideImageLoader imageLoader;
    /**
     * Screen width less 16dp on each side, computed in onViewCreated and used only by
     * adjustBannerHeight.
     */
    private int bannerWidth;
    /**
     * These link fields hold the values of the latest config response and stay null until one sets
     * them; the click handlers pass them to AppUtils.openUrl as they are.
     */
    private String zeroBuyTitleUrl;
    private String zeroBuyOneUrl;
    private String zeroBuyTwoUrl;
    private String zeroBuyThreeUrl;
    private String blindBoxRechargeUrl;
    private String commissionUrl;//收入
    private String fanUrl;//粉丝
    private SignInB signInBean;
    /**
     * Posters of types 2, 2 and 1 from the latest poster response, reset at the start of each
     * showPosters call.
     */
    private Posters posterType2;
    private Posters posterType3;
    private Posters mainPoster;
    /**
     * The list last shown in the banner, kept so the click listener can look up the url and id by
     * position.
     */
    private List<BannerB> banners;

    
    /**
     * 海报向右收起一半
     */
    public void slidePosterOut() {
        // Called while the scroll view is moving; the view may already be unbound.
        if (posterView == null)
            return;
        
        if (posterView.getVisibility() == View.VISIBLE) {
            // A positive offset means the poster is already shifted right, so repeated scroll
            // events do not restart the animation.
            if (posterView.getTranslationX() > 0) return;
            // Moves the poster right by half its width, e.g. a 200px wide poster ends 100px to the
            // right.
            posterView.animate().translationX(posterView.getWidth() / 2f).start();
        }
    }
    
    /**
     * 海报复位
     */
    public void slidePosterIn() {
        if (posterView == null)
            return;
        if (posterView.getVisibility() == View.VISIBLE) {
            // Only a negative offset skips the reset; a poster at 0 or shifted right is animated
            // back to 0.
            if (posterView.getTranslationX() < 0) return;
            posterView.animate().translationX(0).start();
        }
    }

    @Override
    public void showMineConfig(final MineConfigP configP) {
        // A null bound view means the view has been destroyed since the request was made, so
        // nothing is updated.
        if (tvTotalRebatePrice == null) return;
        MineConfigB configB = configP.getConfig();
        if (configB == null) return;
        //零元购商品列表
        final ZeroBuyB zeroBuy = configB.getZero_buy();
        if (zeroBuy != null) {
            // A null zero-buy block leaves that section as it was; showZeroBuy hides it only when
            // the product list is empty.
            showZeroBuy(zeroBuy);
        }

        //---------------签到-----------------------------------------
        if (configB.getSign_in() != null) {
            // Kept so onMineSignIn can open its url; the icon is shown even when no icon url is
            // given.
            signInBean = configB.getSign_in();
            ivSingIn.setVisibility(View.VISIBLE);
            String iconUrl = signInBean.getIcon_url();
            if (!TextUtils.isEmpty(iconUrl)) {
                // Animated icons take the gif loader, which also gets the default sign-in drawable
                // as placeholder; other urls use the plain loader.
                if (iconUrl.endsWith(".gif")) {
                    ImageLoader2.loadGif(getContext(), iconUrl, ivSingIn, R.drawable.icon_mine_sign_in);
                } else {
                    ImageLoader2.displayImage(this, iconUrl, ivSingIn);
                }
            }
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            ivSingIn.setVisibility(View.INVISIBLE);
        }
        //---------------签到-----------------------------------------

        //我的服务、我的订单和盲盒，只在首次加载时设置
        if (firstConfigLoad) {
            if(configB.getMy_servers() != null && configB.getMy_servers().size() > 0) {
                // The adapter was created in onViewCreated; an empty or missing list keeps the
                // default menus from MineMenuUtils.
                if (myServiceAdapter != null) {
                    myServiceAdapter.setData(configB.getMy_servers());
                }
            }

            if (configB.getOther_orders() != null && configB.getOther_orders().size() > 0
                    && otherOrderAdapter != null) {
                // The order section is shown only when the list is non-empty and the adapter
                // exists, and hidden otherwise.
                viewMineOrder.setVisibility(View.VISIBLE);
                otherOrderAdapter.setData(configB.getOther_orders());
            } else {
                viewMineOrder.setVisibility(View.GONE);
            }

            List<ConfigB> blindBox = configB.getBlind_box();
            if (blindBox != null && blindBox.size() > 0 && blindBoxAdapter != null) {
                llMineBlindBox.setVisibility(View.VISIBLE);
                blindBoxAdapter.setData(configB.getBlind_box());
            } else {
                llMineBlindBox.setVisibility(View.GONE);
            }

            // Set even when every list was empty, so later responses can never fill these
            // sections.
            firstConfigLoad = false;
        }
        //盲盒金额
        if (!TextUtils.isEmpty(configB.getBlind_box_balance())) {
            // The balance text is wrapped between two fixed strings, e.g. a balance of 12 becomes
            // 余额12币; an empty balance keeps the earlier text.
            tvBalanceBlindBox.setText("余额" + configB.getBlind_box_balance() + "币");
        }
        // Read by the click listener set in initClickListeners, which opens it only when
        // non-empty.
        blindBoxRechargeUrl = configB.getBlind_box_recharge_url();
        //收益
        CommissionB commissions = configB.getCommissions();
        if (commissions != null) {
            // The rebate section is shown only when a commission url exists, and the same url is
            // what onClickCommissions opens.
            if (TextUtils.isEmpty(commissions.getUrl())){
                llRebate.setVisibility(View.GONE);
            } else {
                llRebate.setVisibility(View.VISIBLE);
            }
            // Each amount is written only when non-empty, so a missing value keeps whatever the
            // view showed before.
            if (!TextUtils.isEmpty(commissions.getWait_commission_amount())) {
                tvWaitRebatePrice.setText(commissions.getWait_commission_amount());
            }
            if (!TextUtils.isEmpty(commissions.getSuccess_commission_amount())) {
                tvTotalRebatePrice.setText(commissions.getSuccess_commission_amount());
            }
            if (!TextUtils.isEmpty(commissions.getMall_balance())) {
                tvWithDraw.setText(commissions.getMall_balance());
            }
            commissionUrl = commissions.getUrl();
            if (!TextUtils.isEmpty(commissions.getTotal_score())) {
                tvMineDukeCoin.setText(commissions.getTotal_score());
            }

            // A show_tg of 0 hides the generalize entry; any other value shows it.
            if (commissions.getShow_tg() == 0){
                llGeneralize.setVisibility(View.GONE);
            } else {
                llGeneralize.setVisibility(View.VISIBLE);
            }
        } else {
            // With no commission block, only the rebate section is hidden; the amounts and
            // commissionUrl keep their earlier values.
            llRebate.setVisibility(View.GONE);
        }
        
        //Banner
        showBanners(configB.getBanners());

        //粉丝
        FanInfoP fanInfoP = configB.getFan_info();
        // Stays null when there is no fan block, which leads to the fan section being hidden
        // below.
        List<FanInfoB> fansList = null;
        if (fanInfoP != null) {
            fanUrl = fanInfoP.getFan_url();
            fansList = fanInfoP.getFans();
        }
        if (null != fansList && fansList.size() > 0) {
            llMineFans.setVisibility(View.VISIBLE);
            for (int i = 0; i < fansList.size(); i++) {
                // Set on each pass with the same result: the third slot is shown only when there
                // are more than two entries.
                if (fansList.size() > 2) {
                    llMineOtherFans.setVisibility(View.VISIBLE);
                } else {
                    llMineOtherFans.setVisibility(View.GONE);
                }
                // Only the first three entries are shown, one per fixed slot; entries beyond index
                // 2 are skipped.
                if (i == 0) {
                    tvMineStraightFans.setText(fansList.get(0).getFan_num_text());
                    ImageLoader2.displayImage(this, fansList.get(0).getIcon_url(), ivMineStraightFans);
                }
                if (i == 1) {
                    tvMineDirectFans.setText(fansList.get(1).getFan_num_text());
                    ImageLoader2.displayImage(this, fansList.get(1).getIcon_url(), ivMineDirectFans);
                }
                if (i == 2) {
                    tvMineOtherFans.setText(fansList.get(2).getFan_num_text());
                    ImageLoader2.displayImage(this, fansList.get(2).getIcon_url(), ivMineOtherFans);
                }
            }
        } else {
            llMineFans.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendProducts(ProductsP productsP) {
        // Nothing happens when the view is unbound or the response is null; a null or empty
        // product list leaves the section as it was.
        if(null != viewRecommendedYou && null != productsP) {
            if(null != productsP.getPersonal_recommend_products()){
                if (productsP.getPersonal_recommend_products().size() > 0) {
                    viewRecommendedYou.setVisibility(View.VISIBLE);
                    // The list is set up only on the first non-empty response; later responses do
                    // not replace the adapter's data.
                    if (null == recommendAdapter) {
                        HashMap<String, Integer> configs = new HashMap<>();
                        // Value passed to SpaceItemDecoration under the top_decoration key.
                        configs.put("top_decoration", 30);
                        // Two columns; nested scrolling is off so the outer scroll view handles
                        // the scroll and its listener can move the poster.
                        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
                        layoutManager.setSmoothScrollbarEnabled(true);
                        layoutManager.setAutoMeasureEnabled(true);
                        listViewMeRecommend.setLayoutManager(layoutManager);
                        listViewMeRecommend.setHasFixedSize(true);
                        listViewMeRecommend.setNestedScrollingEnabled(false);
                        listViewMeRecommend.addItemDecoration(new SpaceItemDecoration(configs));
                        recommendAdapter = new RecommendAdapter(getContext(), productsP.getPersonal_recommend_products());
                        listViewMeRecommend.setAdapter(recommendAdapter);
                    }
                }
            }
        }
    }

    @OnClick(R.id.ll_mine_income)
    public void onClickCommissions() {
        // Opens the url from the last config's commission block, which is null until a config with
        // commissions arrives.
        AppUtils.openUrl(commissionUrl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only once; a later call returns the same root view and binds the
        // fields to it again.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine,
                    container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife binding; rootView itself stays and is reused by the next
        // onCreateView.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.ll_mine_duke_coin)
    public void onDukeCoin() {
        openActivity(ExchangeCurrencyListActivity.class);
    }

    @OnClick({R.id.txt_mine_nickname, R.id.imageView_mine_head})
    public void onLinearChangeClicked() {
        openActivity(EditProfileActivity.class);
    }

    @OnClick(R.id.image_mine_setting)
    public void onLinearMineSettingClicked() {
        openActivity(SettingActivity.class);
    }

    @Override
    public void onResume() {
        // Config and posters are requested on every resume, so these sections refresh each time
        // the screen returns to the foreground.
        super.onResume();

        presenter.getMineConfig();
        presenter.getPosters();
    }

    @OnClick(R.id.ll_mine_fans)
    public void onLlMineFansClicked() {
        // Opens the fan url from the last config, which is null until a config with a fan block
        // arrives.
        AppUtils.openUrl(fanUrl);
    }

    @OnClick(R.id.iv_mine_sign_in)
    public void onMineSignIn() {
        // The sign-in icon does nothing until a config carrying a sign-in block has arrived.
        if (null != signInBean) {
            AppUtils.openUrl(signInBean.getUrl());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop, so the banner does not rotate while the
        // fragment is stopped.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 16dp margin on each side; e.g. a 1080px screen at density 3 gives 1080 - 96 = 984px.
        bannerWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(16 * 2);
        // Adapters are created in every onViewCreated; this fragment receives their item clicks
        // through onAction.
        otherOrderAdapter = new MineAdapter(getContext(),
                MineMenuUtils.getOtherOrderMenus());
        otherOrderAdapter.setActionListener(this);
        gridMeOtherOrder.setAdapter(otherOrderAdapter);
        myServiceAdapter = new MineAdapter(getContext(),
                MineMenuUtils.getMyServiceMenus());
        myServiceAdapter.setActionListener(this);
        gridMeMyService.setAdapter(myServiceAdapter);
        blindBoxAdapter = new MineAdapter(getContext());
        blindBoxAdapter.setActionListener(this);
        gridViewBlindBox.setAdapter(blindBoxAdapter);

        // getMineConfig is also called from onResume, so on first display the config is usually
        // requested twice; firstConfigLoad keeps the grids from being filled again.
        presenter.getRecommendProducts();
        presenter.getUserInfo();
        presenter.getMineConfig();

        banner.setOnBannerListener((int position) -> {
            // Banner clicks need a logged-in user; checkLogin decides this for the host activity.
            if (!AppUtils.checkLogin(getHostActivity())) return;
            // Guards the lookup in case the click comes before any banner list was stored.
            if (banners == null || banners.size() <= 0) return;
            String url = banners.get(position).getUrl();
            if (!TextUtils.isEmpty(url)) {
                // The click is reported with the banner id before the link opens; banners with an
                // empty url are neither reported nor opened.
                presenter.reportBannerClick(banners.get(position).getId());
                AppUtils.openUrl(url);
            }
        });
        // Moving the scroll view hides half the poster and stopping brings it back.
        scrollview.setOnScrollStatusListener(new ScrollviewNestedRecyclerview.OnScrollStatusListener() {
            @Override
            public void onScrolling() {
                slidePosterOut();
            }

            @Override
            public void onScrollStopped() {
                slidePosterIn();
            }
        });
    }

    @OnClick(R.id.tv_mine_zero_buy_url)
    public void onZeroBuyUrl() {
        // Opens the protocol url of the zero-buy tab info, which is null until showZeroBuy has
        // stored one.
        AppUtils.openUrl(zeroBuyTitleUrl);
    }

    @OnClick({R.id.view_free_buy_one})
    public void onZeroBuyOne() {
        // Each slot opens the url stored for its product by showZeroBuy; a slot with no product is
        // INVISIBLE.
        AppUtils.openUrl(zeroBuyOneUrl);
    }

    @OnClick({R.id.view_free_buy_two})
    public void onZeroBuyTwo() {
        AppUtils.openUrl(zeroBuyTwoUrl);
    }

    @OnClick({R.id.view_free_buy_three})
    public void onZeroBuyThree() {
        AppUtils.openUrl(zeroBuyThreeUrl);
    }

    @OnClick(R.id.ll_mine_generalize)
    public void orderGeneralize() {
        // This entry always opens a fixed link rather than one from the config.
        AppUtils.openUrl("url://touch/extend/index");
    }

    @Override
    public void initImmersionBar() {
        //statusBarDarkFont状态栏图标黑白
        ImmersionBar.with(this)
                .statusBarView(R.id.status_view)
                .statusBarDarkFont(true)
                .navigationBarColor(android.R.color.white)
                .init();
    }

    @Override
    protected void initClickListeners() {
        super.initClickListeners();
        // Unlike the other link handlers, this one does nothing while the url is empty or null.
        llBlindBox.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(blindBoxRechargeUrl)) {
                AppUtils.openUrl(blindBoxRechargeUrl);
            }
        });
    }


    @Override
    protected MinePresenter createPresenter() {
        // Creates the presenter only once, so repeated calls return the same instance.
        if (null == presenter) {
            presenter = new MinePresenter(this);
        }
        return presenter;
    }

    @Override
    public void showUserInfo(UserP userP) {
        // Checking the nickname view also covers an unbound view, since unbinding clears all bound
        // fields together.
        if (null != userP && null != txtMineNickname) {
            if (!TextUtils.isEmpty(userP.getNickname())) {
                txtMineNickname.setText(userP.getNickname());
            }

            // Nickname and phone are written only when non-empty, keeping earlier text otherwise.
            if (!TextUtils.isEmpty(userP.getMobile())) {
                txtMinePhone.setText(userP.getMobile());
            }

            if (!TextUtils.isEmpty(userP.getAvatar_url())) {
                ImageLoader2.loadImage(getContext(), userP.getAvatar_url(), imageViewMineHead);
            }
            // The avatar is loaded again here with a default placeholder even when the url is
            // empty, so an empty url shows the default icon.
            ImageLoader2.displayImageWithPlaceholder(this, userP.getAvatar_url(), imageViewMineHead, R.drawable.icon_user_icon_default_no_card);
            // Sex value 2 selects the female icon; any other value selects the male icon.
            ivMineSex.setImageResource(userP.getSex() == 2 ? R.drawable.icon_female_no_card : R.drawable.icon_male_no_card);
        }
    }

    public void showBanners(List<BannerB> banners) {
        // A null or empty list hides the banner and leaves the stored list and the running banner
        // as they were.
        if (null == banners || banners.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        this.banners = banners;
        // The image loader doubles as a marker that the banner was set up: the first call sets
        // images, a 3000ms delay and the size, then starts it; later calls only update the images.
        if (imageLoader == null) {
            imageLoader = new GlideImageLoader();
            banner.setImageLoader(imageLoader);
            banner.setImages(banners);
            banner.setDelayTime(3000);
            adjustBannerHeight(banner);
            banner.start();
        } else {
            banner.update(banners);
        }
    }

    private void adjustBannerHeight(Banner banner) {
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.width = bannerWidth;
        // Height keeps a 351:75 ratio to the width, e.g. 984 * 75 / 351 = 210px with integer
        // division.
        lp.height = bannerWidth * 75 / 351;
        banner.setLayoutParams(lp);
    }

    private void showZeroBuy(ZeroBuyB zeroBuy) {
        List<ProductsB> zeroBuyProducts = zeroBuy.getTaobao_products();
        // With no products the whole section is hidden and the stored slot urls keep their earlier
        // values.
        if (zeroBuyProducts != null && zeroBuyProducts.size() > 0) {
            llZeroBuyProducts.setVisibility(View.VISIBLE);
            MenusB menusB = zeroBuy.getTab_info();
            if (menusB != null) {
                // The tab info supplies the title, the description and the url opened by
                // onZeroBuyUrl.
                tvZeroBuyTitle.setText(menusB.getTitle());
                tvZeroBuyDesc.setText(menusB.getProtocol_text());
                zeroBuyTitleUrl = menusB.getProtocol_url();
            }
            // Unused slots are INVISIBLE rather than GONE, so the shown slots keep their
            // positions; three or more products show all three slots.
            if (zeroBuyProducts.size() == 1) {
                llFreeBuyOne.setVisibility(View.VISIBLE);
                llFreeBuyTwo.setVisibility(View.INVISIBLE);
                llFreeBuyThree.setVisibility(View.INVISIBLE);
            } else if (zeroBuyProducts.size() == 2) {
                llFreeBuyOne.setVisibility(View.VISIBLE);
                llFreeBuyTwo.setVisibility(View.VISIBLE);
                llFreeBuyThree.setVisibility(View.INVISIBLE);
            } else {
                llFreeBuyOne.setVisibility(View.VISIBLE);
                llFreeBuyTwo.setVisibility(View.VISIBLE);
                llFreeBuyThree.setVisibility(View.VISIBLE);
            }
            // Only the first three products are bound, one per slot, each storing its own url for
            // the slot's click handler.
            for (int i = 0; i < zeroBuyProducts.size(); i++) {
                if (i == 0) {
                    zeroBuyOneUrl = zeroBuyProducts.get(0).getProtocol_url();
                    bindFreeBuyItem(llFreeBuyOne, zeroBuyProducts.get(0));
                } else if (i == 1) {
                    zeroBuyTwoUrl = zeroBuyProducts.get(1).getProtocol_url();
                    bindFreeBuyItem(llFreeBuyTwo, zeroBuyProducts.get(1));
                } else if (i == 2) {
                    zeroBuyThreeUrl = zeroBuyProducts.get(2).getProtocol_url();
                    bindFreeBuyItem(llFreeBuyThree, zeroBuyProducts.get(2));
                }
            }
        } else {
            llZeroBuyProducts.setVisibility(View.GONE);
        }
    }

    private void bindFreeBuyItem(View view, ProductsB productsB) {
        // Looks up the item views inside the given slot layout, so each slot must contain these
        // ids.
        ImageView freeBuyIcon = view.findViewById(R.id.iv_products_free_buy);
        TextView freeBuyName = view.findViewById(R.id.tv_products_free_buy_name);
        TextView freeBuyPrice = view.findViewById(R.id.tv_products_free_buy_price);
        TextView freeBuyPriceNum = view.findViewById(R.id.tv_products_free_buy_price_num);
        // The product icon loads with the default placeholder; name and amount are written as
        // given.
        ImageLoader2.loadImage(getActivity(), productsB.getIcon_url(), freeBuyIcon, R.drawable.img_default_place_holder);
        freeBuyName.setText(productsB.getName());
        freeBuyPriceNum.setText(productsB.getAmount());
    }

    @Override
    public boolean immersionBarEnabled() {
        // Returning true lets the immersion bar setup in initImmersionBar take effect.
        return true;
    }

    @Override
    public void showPosters(PostersP protocol) {
        // Responses that arrive after the activity is finishing or destroyed, or after the view is
        // unbound, are dropped.
        if (protocol == null || mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) return;
        if (posterView == null)
            return;
        PosterB posterB = protocol.getPoster_small();
        // The small poster is shown and filled only when present; a null small poster leaves the
        // view as it was.
        if (posterB != null) {
            posterView.setVisibility(View.VISIBLE);
            posterView.setData(posterB);
        }

        List<Posters> processedPosters = null;
        // posters.get(0) below is safe because either branch needs a type 2 or 3 poster, which can
        // only come from a non-empty list.
        List<Posters> posters = protocol.getPosters() != null ? protocol.getPosters() : new ArrayList<Posters>();
        Posters posterType4 = null;
        // Each response stands alone: the posters an earlier one kept are dropped first.
        mainPoster = null;
        posterType2 = null;
        posterType3 = null;
        // A missing posters list counts as empty; types other than 1 to 4 are ignored, and a
        // later poster of the same type replaces an earlier one.
        for (Posters p : posters) {
            switch (p.getType()) {
                case 1:
                    mainPoster = p;
                    break;
                case 2:
                    posterType2 = p;
                    break;
                case 3:
                    posterType3 = p;
                    break;
                case 4:
                    posterType4 = p;
                    break;
            }
        }

        //有类型2或3的海报时，跳转与列表首项同类型的海报，其余海报交给卡片数据；否则弹出主海报
        if (posterType3 != null || posterType2 != null) {
            processedPosters = new ArrayList<>();
            // Only the type of the list's first poster decides which link opens. E.g. [type 3,
            // type 1, type 2] opens the type 3 url and stores [type 2, type 1]; if the first
            // poster is type 1, no url opens and only the main poster is stored.
            if (posterType2 != null
                    && posters.get(0).getType() == posterType2.getType()) {
                if (posterType3 != null) processedPosters.add(posterType3);
                AppUtils.openUrl(posterType2.getUrl());
            } else if (posterType3 != null
                    && posters.get(0).getType() == posterType3.getType()) {
                if (posterType2 != null) processedPosters.add(posterType2);
                AppUtils.openUrl(posterType3.getUrl());
            }
            if (mainPoster != null) processedPosters.add(mainPoster);
            // The remaining posters are kept in the shared CardRuntimeData instance for use
            // elsewhere.
            CardRuntimeData.getInstance().setPostersList(processedPosters);
        } else {
            // Without a type 2 or 3 poster, the main poster is shown as a dialog; showPosterDialog
            // returns when it or its big image is missing.
            showPosterDialog(mainPoster);
        }
        
        //类型4为横幅广告
        if (posterType4 != null && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            // Full screen width with a 64:10 ratio, e.g. 1080 * 10 / 64 = 168px with integer
            // division.
            final int bannerAdWidth = com.bigkoo.convenientbanner.utils.ScreenUtil.getScreenWidth(getActivity());
            final int bannerAdHeight = bannerAdWidth * 10 / 64;
            // A new helper is created for each response carrying a type 4 poster and loads the ad
            // into the banner frame.
            new BannerAdHelper(getActivity()).loadBannerAd(flBannerAd, posterType4.getAd_id(), bannerAdWidth, bannerAdHeight);
        }

    }
    
    private void showPosterDialog(Posters posters) {
        // A dialog is built only when the poster has a big image.
        if (null == posters || null == posters.getPoster_big()) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        final PostersDialog dialog = new PostersDialog(getActivity());
        dialog.setPoster(posters.getPoster_big());
        // The activity is checked again right before show, since the dialog must not be shown on a
        // finishing or destroyed activity.
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        dialog.show();
    }

    @Override
    public void onAction(int position, Object bData) {
        // Set for links that this method fully handles; otherwise the link goes on to
        // AppUtils.openUrl at the end.
        boolean handled = false;
        // bData is cast to String, so any other type throws ClassCastException; an empty or null
        // link does nothing.
        String url = (String)bData;
        if(TextUtils.isEmpty(url)) return;
        switch (url) {
            case "app://me_filling_order":
                handled = true;
                openActivity(AddGasOrderActivity.class);
                break;
            case "app://me_coupon_order":
                handled = true;
                openActivity(TicketOrderActivity.class);
                break;
            // handled stays false here, so the mall order link is also opened through openUrl
            // after the activity starts.
            case "app://me_mall_order":
                //商城订单打开后仍按链接跳转
                openActivity(MyOrderActivity.class);
                break;
            case "app://me_browse_record":
                handled = true;
                openActivity(BrowseRecordActivity.class);
                break;
            // Marked handled with no action, so this link opens nothing.
            case "app://me_camera_detection":
                handled = true;
                break;
        }
        if (handled) {
            return;
        }
        // Any link not matched above, plus the mall order link, is passed on to AppUtils.openUrl.
        AppUtils.openUrl(url);
    }
}
