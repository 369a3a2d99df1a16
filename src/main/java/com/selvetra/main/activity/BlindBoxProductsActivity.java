/*
 * Runs a blind-box home screen: a two-column grid of boxes whose scrolling header holds an
 * auto-playing banner, a horizontal list of recent openings, a five-column menu, two-column
 * operation slots and a single config icon. onCreateContent builds the views and adapters and
 * starts the loads; the presenter answers through showBlindBoxes, showBanners, showPosters,
 * showRecords and showFloors. addViewAction attaches click handlers to adapters that
 * onCreateContent already created. Page 1 of boxes replaces the grid, later pages append, and the
 * last page ends load-more. Banner auto-play follows onStart and onStop, and recent records reload
 * on every onResume.
 */
package com.selvetra.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.baseproduct.presenter.BasePresenter;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.listener.ActionListener;
import com.app.baseproduct.form.BlindBoxForm;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.BannerB;
import com.app.baseproduct.model.bean.BlindBoxB;
import com.app.baseproduct.model.bean.BlindBoxRecordB;
import com.app.baseproduct.model.bean.GoodsConfigB;
import com.app.baseproduct.model.bean.Posters;
import com.app.baseproduct.model.protocol.BannerP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.baseproduct.model.protocol.BoxFloorsP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.baseproduct.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvetra.main.R;
import com.selvetra.main.dialog.PostersDialog;
import com.selvetra.main.utils.GlideImageRoundLoader;
import com.quavero.blindbox.activity.BlindBoxDetailActivity;
import com.quavero.blindbox.activity.BlindBoxRecordsActivity;
import com.quavero.blindbox.adapter.BlindBoxMenuAdapter;
import com.quavero.blindbox.adapter.BlindBoxOperationAdapter;
import com.quavero.blindbox.adapter.BlindBoxRVAdapter;
import com.quavero.blindbox.adapter.BoxNewRecordsAdapter;
import com.quavero.blindbox.presenter.BlindBoxHomePresenter;
import com.quavero.blindbox.view2.BlindBoxHomeView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class BlindBoxProductsActivity extends BaseActivity implements BlindBoxHomeView {

    private ImageView rightIcon;
    private ImageView backIcon;
    private TextView titleText;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    //盲盒列表适配器
    private BlindBoxRVAdapter blindBoxAdapter;

    /**
     * Lives inside headView, so it scrolls with the grid.
     */
    private Banner banner;
    /**
     * Inflated in onCreateContent and added as the grid adapter's header.
     */
    private View headView;
    /**
     * Created lazily in getPresenter and used directly by onCreateContent and the callbacks.
     */
    private BlindBoxHomePresenter presenter;
    /**
     * Also marks whether the banner has been started: null means showBanners has not yet received
     * a non-empty list.
     */
    private GlideImageRoundLoader imageLoader;

    private RecyclerView recordList;

    private RecyclerView menuList;

    private RecyclerView operationList;

    //开出记录
    private BoxNewRecordsAdapter recordsAdapter;
    //滚动Banner
    private List<BannerB> scrollBanners;
    //菜单列表
    private BlindBoxMenuAdapter menuAdapter;
    //运营位信息
    private BlindBoxOperationAdapter operationAdapter;
    //弹窗海报
    private Posters popPoster;
    /**
     * Set from posters of type 3; never reset, so a later showPosters call still sees a poster
     * from an earlier call.
     */
    private Posters poster3P;
    /**
     * Set from posters of type 2; like poster3P, it keeps its value across calls.
     */
    private Posters poster2P;
    //查看更多记录
    private TextView moreRecordsView;
    //盲盒配置位
    private ImageView configPosIcon;


    @Override
    protected void addViewAction() {
        super.addViewAction();
        // moreRecordsView is only set in onCreateContent, so null means the header views were not
        // built and none of this wiring is done.
        if (moreRecordsView == null) {
            return;
        }
        //查看开盒记录
        moreRecordsView.setOnClickListener(v -> goTo(BlindBoxRecordsActivity.class));

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        if (operationAdapter != null) {
            // Operation and menu items act the same way: they report the item id and open its
            // protocol URL, but only when that URL is non-empty.
            operationAdapter.setActionListener(new ActionListener() {
                @Override
                public void onAction(int actionType, Object item) {
                    GoodsConfigB goodsConfigB = (GoodsConfigB) item;
                    if (!TextUtils.isEmpty(goodsConfigB.getProtocol_url())) {
                        PayController.getInstance().onConfigClicked(goodsConfigB.getId());
                        AppUtils.openUrl(goodsConfigB.getProtocol_url());
                    }
                }
            });
        }

        if (menuAdapter != null) {
            menuAdapter.setActionListener(new ActionListener() {
                @Override
                public void onAction(int actionType, Object item) {
                    GoodsConfigB goodsConfigB = (GoodsConfigB) item;
                    if (!TextUtils.isEmpty(goodsConfigB.getProtocol_url())) {
                        PayController.getInstance().onConfigClicked(goodsConfigB.getId());
                        AppUtils.openUrl(goodsConfigB.getProtocol_url());
                    }
                }
            });
        }


        if (recordsAdapter != null) {
            // Every record action opens the records screen, whatever actionType or item it
            // carries.
            recordsAdapter.setActionListener(new ActionListener() {
                @Override
                public void onAction(int actionType, Object item) {
                    //打开记录界面
                    goTo(BlindBoxRecordsActivity.class);
                }
            });
        }


        //右上角客服按钮
        rightIcon.setImageResource(R.drawable.icon_account_recharge_service);
        // The service button opens an app-internal URL through AppUtils.openUrl.
        rightIcon.setOnClickListener(v -> {
                    //跳转到客服页面
                    AppUtils.openUrl("url://m/product_channels/kefu");
                }
        );
    }


    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_blind_box);
        rightIcon = findViewById(R.id.iv_title_right);
        backIcon = findViewById(R.id.iv_title_back);
        titleText = findViewById(R.id.tv_title_content);

        recyclerView = findViewById(R.id.rv_blind_box_list);
        swipeRefreshLayout = findViewById(R.id.refresh_layout_blind_box);
        titleText.setText("盲盒");

        // Boxes are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        blindBoxAdapter = new BlindBoxRVAdapter(this);
        recyclerView.setAdapter(blindBoxAdapter);

        // Inflated with no parent; the adapter places it as the first row of the grid.
        headView = LayoutInflater.from(this).inflate(R.layout.head_view_blind_box, null);
        banner = (Banner) headView.findViewById(R.id.banner_blind_box);
        recordList = headView.findViewById(R.id.rv_blind_box_record_list);
        menuList = headView.findViewById(R.id.rv_blind_box_menu);
        operationList = headView.findViewById(R.id.rv_blind_box_operation);
        moreRecordsView = headView.findViewById(R.id.tv_blind_box_more_records);
        configPosIcon = headView.findViewById(R.id.iv_blind_box_config_pos);
        blindBoxAdapter.addHeaderView(headView);

        //横向开盒记录列表
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recordList.setLayoutManager(layoutManager1);
        recordsAdapter = new BoxNewRecordsAdapter(this);
        recordList.setAdapter(recordsAdapter);

        // Menu entries sit five per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        menuList.setLayoutManager(gridLayoutManager);
        menuAdapter = new BlindBoxMenuAdapter(this);
        menuList.setAdapter(menuAdapter);

        // Operation slots sit two per row.
        GridLayoutManager operationManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        operationList.setLayoutManager(operationManager);
        operationAdapter = new BlindBoxOperationAdapter(this);
        operationList.setAdapter(operationAdapter);


        //直接加载数据
        swipeRefreshLayout.setRefreshing(true);
        // true is passed here and on pull-refresh, and false only from load-more; the spinner
        // started above is stopped in showBlindBoxes when page 1 arrives.
        presenter.loadBoxInfo("", true);
        // Posters and floors load only here; the pull-refresh below does not reload them.
        presenter.loadPosters();
        presenter.loadBoxFloors();
        presenter.loadBanners();

        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadBanners();
                presenter.loadRecentRecords();
                presenter.loadBoxInfo("", true);
            }
        });

        //Banner点击事件
        banner.setOnBannerListener(pos -> {
                    // The index is checked against the last banner list received, so a click
                    // before any banners arrive, or past the end, does nothing.
                    if (scrollBanners != null && pos < scrollBanners.size()) {
                        AppUtils.openUrl(scrollBanners.get(pos).getUrl());
                        presenter.loadRecentRecords();
                    }
                }
        );

        //点击进入详情
        blindBoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the box id is passed to the detail screen, through a BlindBoxForm.
                BlindBoxB blindBoxB = (BlindBoxB) adapter.getData().get(position);
                BlindBoxForm boxForm = new BlindBoxForm();
                boxForm.setId(blindBoxB.getId());
                goTo(BlindBoxDetailActivity.class, boxForm);
            }
        });

        blindBoxAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {


                                                  @Override
                                                  public void onLoadMoreRequested() {
                                                      // No next page is requested while the first page is
                                                      // still reloading, or before a presenter exists.
                                                      if (!swipeRefreshLayout.isRefreshing() && presenter != null) {
                                                          presenter.loadBoxInfo("", false);
                                                      }
                                                  }
                                              }, recyclerView
        );


    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first one after creation.
        presenter.loadRecentRecords();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the screen is visible and is stopped again in onStop.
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
    protected BasePresenter getPresenter() {
        // Lazy creation, so onCreateContent and the callbacks share one presenter.
        if (presenter == null) {
            presenter = new BlindBoxHomePresenter(this);
        }
        return presenter;
    }


    @Override
    public void showBlindBoxes(BlindBoxP blindBoxP) {
        // A null recyclerView means the views were never built, so the reply is dropped.
        if (recyclerView == null) {
            return;
        }
        // blindBoxP is dereferenced directly, so a null reply throws NullPointerException.
        List<BlindBoxB> boxB = blindBoxP.getMall_activities();
        // A null box list stops the pull-refresh spinner but leaves the grid and its load-more
        // state as they were.
        if (boxB == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (blindBoxAdapter == null) {
            return;
        }
        // Page 1 replaces the data and stops the spinner; any other page is appended and completes
        // load-more. For example, a page 1 that is also the last page calls setNewData and then
        // loadMoreEnd.
        if (blindBoxP.getCurrent_page() == 1) {
            blindBoxAdapter.setNewData(boxB);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            blindBoxAdapter.addData(boxB);
            blindBoxAdapter.loadMoreComplete();
        }

        // Marks the end of the list, so no further load-more request is made.
        if (blindBoxP.isLastPaged()) {
            blindBoxAdapter.loadMoreEnd();
        }
        // A server title replaces the default title only when it is non-empty.
        if (!TextUtils.isEmpty(blindBoxP.getTitle())) {
            titleText.setText(blindBoxP.getTitle());
        }

    }

    @Override
    public void showBanners(BannerP bannerP) {
        if (recyclerView == null) {
            return;
        }

        // No scroll banners hides the banner only; records, menu and operation slots stay.
        if (AppUtils.isEmpty(bannerP.getScroll_banners())) {
            banner.setVisibility(View.GONE);
            return;
        }
        // Shown again in case an earlier reply with no banners had hidden it.
        banner.setVisibility(View.VISIBLE);

        // Kept for the click handler, which maps a click position to a URL.
        scrollBanners = bannerP.getScroll_banners();
        // The first non-empty reply sets up the loader, images, a 3 s delay and the size, then
        // starts the banner; later replies only swap the images.
        if (imageLoader == null) {
            imageLoader = new GlideImageRoundLoader();
            banner.setImageLoader(imageLoader);
            banner.setImages(bannerP.getScroll_banners());
            //设置自动切换
            banner.setDelayTime(3 * 1000);
            adjustBannerSize(banner);
            //开始启动
            banner.start();
        } else {
            banner.update(bannerP.getScroll_banners());
        }

    }

    @Override
    public void showPosters(PostersP p) {
        if (recyclerView == null) {
            return;
        }

        if (p == null) {
            return;
        }

        // Skips all poster handling on a closing screen, since it may open a URL or a dialog.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        // A null poster list is treated as empty.
        List<Posters> posters = p.getPosters() != null ? p.getPosters() : new ArrayList<Posters>();

        // Types 1, 2 and 3 go to popPoster, poster2P and poster3P; a later poster of the same type
        // overwrites an earlier one, and other types are ignored.
        for (Posters poster : posters) {
            switch (poster.getType()) {
                case 1:
                    popPoster = poster;
                    break;
                case 2:
                    poster2P = poster;
                    break;
                case 3:
                    poster3P = poster;
                    break;
            }
        }

        List<Posters> remainingPosters = new ArrayList<Posters>();

        // The popup is shown only when no type 2 or type 3 poster has been seen.
        if (poster3P == null && poster2P == null) {
            showPosterPopup(popPoster);
        } else {
            // The first poster of this reply decides which URL opens. For [type 3, type 2, type
            // 1], poster3P's URL opens and the list keeps poster2P, then popPoster; if the first
            // poster is type 1, no URL opens and the list keeps only popPoster.
            if (poster2P != null && posters.get(0).getType() == poster2P.getType()) {
                if (poster3P != null) {
                    remainingPosters.add(poster3P);
                }
                AppUtils.openUrl(poster2P.getUrl());

            } else if (poster3P != null && posters.get(0).getType() == poster3P.getType()) {
                if (poster2P != null) {
                    remainingPosters.add(poster2P);
                }
                AppUtils.openUrl(poster3P.getUrl());
            }

            if (popPoster != null) {
                remainingPosters.add(popPoster);
            }
            // Posters not opened here are stored in CardRuntimeData instead of being shown.
            CardRuntimeData.getInstance().setPostersList(remainingPosters);

        }
    }

    @Override
    public void showRecords(BlindBoxRecordsP recordsP) {
        // recordsP is dereferenced directly; an empty or null list leaves the records already
        // shown.
        List<BlindBoxRecordB> boxRecordBS = recordsP.getBlind_box_records();
        if (!AppUtils.isEmpty(boxRecordBS)) {

            if (recordsAdapter != null) {
                recordsAdapter.setData(boxRecordBS);
            }
        }
    }

    @Override
    public void showFloors(BoxFloorsP floorsP) {
        // No floors object means no change to the icon, menu or operation slots.
        if (floorsP.getFloors() == null) {
            return;
        }

        // Floor 1 feeds the menu, floor 2 the operation slots, and only the first item of floor 0
        // feeds the config icon.
        final List<GoodsConfigB> f1 = floorsP.getFloors().getBlind_box_floor_1f();
        List<GoodsConfigB> f2 = floorsP.getFloors().getBlind_box_floor_2f();
        final List<GoodsConfigB> f0 = floorsP.getFloors().getBlind_box_floor_0f();
        if (f0 != null && f0.size() > 0) {
            configPosIcon.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, f0.get(0).getImage_url(), configPosIcon);
            // The click reads f0 as captured in this call, so it opens the URL from the latest
            // reply.
            configPosIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转链接
                    AppUtils.openUrl(f0.get(0).getProtocol_url());
                }
            });
        } else {
            configPosIcon.setVisibility(View.GONE);
        }

        // A null floor list leaves that adapter's current data in place.
        if (menuAdapter != null && f1 != null) {
            menuAdapter.setData(f1);
        }
        if (operationAdapter != null && f2 != null) {
            operationAdapter.setData(f2);
        }
    }

    /**
     * 功能描述：显示海报弹窗
     */
    private void showPosterPopup(Posters popupPoster) {
        // Nothing is shown unless the poster has a big image.
        if (popupPoster != null && popupPoster.getPoster_big() != null) {
            if (getActivity() == null) {
                return;
            }

            PostersDialog postersDialog = new PostersDialog(getActivity());
            postersDialog.setPoster(popupPoster.getPoster_big());
            // The dialog is shown only while the activity is neither destroyed nor finishing.
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                postersDialog.show();
            }
        }
    }

    /**
     * 功能描述：设置banner的宽高，等比例
     */
    private void adjustBannerSize(Banner banner) {
        // Existing layout params are changed in place and then set again, so the new size takes
        // effect.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // Width is screen width minus 32 dp; height keeps a 343:98 ratio of that width, e.g.
        // 1080 px at 3x gives 984*98/343 = 281 px (integer division).
        params.width = ScreenUtils.getScreenWidth() - AppUtils.dp2px(this, 32.0f);
        params.height = params.width * 98 / 343;
        banner.setLayoutParams(params);
    }


}
