/*
 * Shows the blind-box home screen: a two-column grid of boxes whose header holds a banner, a
 * horizontal strip of recent records, a five-column menu, a two-column operation grid and a single
 * config image. onViewCreated builds the grid and header, then asks BlindBoxHomePresenter for
 * boxes, banners, posters and floors. The presenter answers through the show* callbacks, which
 * fill the adapters and stop the refresh spinner. Pull-to-refresh reloads records, floors and page
 * one of boxes, and load-more asks for further pages. The banner list and the three typed posters
 * are kept in fields so that click handlers and later poster passes can reach them.
 */
package com.selvetra.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.form.BlindBoxForm;
import com.app.baseproduct.fragment.BaseFragment;
import com.app.baseproduct.listener.ActionListener;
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
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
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

import com.app.baseproduct.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class BlindBoxFragment extends BaseFragment implements BlindBoxHomeView, SimpleImmersionOwner {
    private View rootView;
    private TextView titleText;
    private ImageView rightIcon;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    // 头部布局
    private View headerView;
    private Banner banner;
    private GlideImageRoundLoader imageLoader;
    private RecyclerView rvRecordList;
    private RecyclerView rvMenuList;
    private RecyclerView rvOperationList;
    private TextView moreRecordsText;
    private ImageView configPosImage;

    private BlindBoxRVAdapter blindBoxAdapter;
    private BoxNewRecordsAdapter recordsAdapter;
    private BlindBoxMenuAdapter menuAdapter;
    private BlindBoxOperationAdapter operationAdapter;
    private BlindBoxHomePresenter presenter;
    /**
     * Banner items from the last non-empty showBanners call; the banner click handler indexes into
     * this list by position.
     */
    private List<BannerB> banners;
    /**
     * Latest poster of type 1, 2 and 3 from showPosters. A later poster of the same type replaces
     * an earlier one, and these fields are never reset to null, so a type missing from a later
     * response keeps its earlier poster.
     */
    private Posters firstPoster;
    private Posters secondPoster;
    private Posters thirdPoster;


    /**
     * Creates the presenter only once and returns that same instance on later calls.
     */
    @Override
    protected BasePresenter createPresenter() {
        if (presenter == null) {
            presenter = new BlindBoxHomePresenter(this);
        }
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only on the first call and reused afterwards, while the
        // title-bar lookups below run every time so the fields point at views in that root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_blind_box, container, false);
        }

        // 初始化标题栏
        rightIcon = rootView.findViewById(R.id.iv_title_right);
        ImageView ivBack = rootView.findViewById(R.id.iv_title_back);
        titleText = rootView.findViewById(R.id.tv_title_content);
        recyclerView = rootView.findViewById(R.id.rv_blind_box_list);
        refreshLayout = rootView.findViewById(R.id.refresh_layout_blind_box);

        // The back arrow is made INVISIBLE rather than GONE, so it keeps its space and the title
        // layout does not shift.
        ivBack.setVisibility(View.INVISIBLE);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recent records reload on every resume, so the record strip is refreshed each time the
        // fragment returns to the foreground.
        if (presenter != null) {
            presenter.loadRecentRecords();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only between onStart and onStop; the null check covers calls made before
        // onViewCreated has looked up the banner.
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

        // 初始化RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        blindBoxAdapter = new BlindBoxRVAdapter(getContext());
        recyclerView.setAdapter(blindBoxAdapter);
        // The header is inflated without a parent and then attached to the grid adapter below, so
        // it scrolls with the box list ahead of the boxes.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_view_blind_box, null);

        // 初始化头部
        banner = headerView.findViewById(R.id.banner_blind_box);
        rvRecordList = headerView.findViewById(R.id.rv_blind_box_record_list);
        rvMenuList = headerView.findViewById(R.id.rv_blind_box_menu);
        rvOperationList = headerView.findViewById(R.id.rv_blind_box_operation);
        moreRecordsText = headerView.findViewById(R.id.tv_blind_box_more_records);
        configPosImage = headerView.findViewById(R.id.iv_blind_box_config_pos);

        // 添加头部到适配器
        blindBoxAdapter.addHeaderView(headerView);

        // 设置头部列表
        rvRecordList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recordsAdapter = new BoxNewRecordsAdapter(getContext());
        rvRecordList.setAdapter(recordsAdapter);

        rvMenuList.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        menuAdapter = new BlindBoxMenuAdapter(getContext());
        rvMenuList.setAdapter(menuAdapter);

        rvOperationList.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        operationAdapter = new BlindBoxOperationAdapter(getContext());
        rvOperationList.setAdapter(operationAdapter);

        // The spinner is turned on before the first load, and showBlindBoxes turns it off when
        // page one arrives or when the box list is null. loadBoxInfo gets true for the initial
        // load and refresh, and false for load-more.
        refreshLayout.setRefreshing(true);
        presenter.loadBoxInfo("", true);
        presenter.loadBanners();
        presenter.loadPosters();
        presenter.loadBoxFloors();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads records, floors and the first page of boxes; banners and posters
                // are loaded only once, in onViewCreated.
                presenter.loadRecentRecords();
                presenter.loadBoxFloors();
                presenter.loadBoxInfo("", true);
            }
        });

        banner.setOnBannerListener(position -> {
            // The bounds check drops a click on a position beyond the stored list. Otherwise the
            // banner's url is opened and its id is passed to checkPayStatus.
            if (banners != null && position < banners.size()) {
                AppUtils.openUrl(banners.get(position).getUrl());
                presenter.checkPayStatus(banners.get(position).getId());
            }
        });

        blindBoxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data list and is cast to BlindBoxB; only the box
                // id is forwarded to the detail screen through BlindBoxForm.
                BlindBoxB box = (BlindBoxB) adapter.getData().get(position);
                BlindBoxForm form = new BlindBoxForm();
                form.setId(box.getId());
                goToActivity(BlindBoxDetailActivity.class, form);
            }
        });

        blindBoxAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No page is requested while a pull-to-refresh is running, so a next-page request
                // is not sent alongside the page-one reload.
                if (!refreshLayout.isRefreshing()) {
                    if (presenter != null) {
                        presenter.loadBoxInfo("", false);
                    }
                }
            }
        }, recyclerView);
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Sets white status and navigation bars with dark status-bar icons; fitsSystemWindows pads
        // the content so it starts below the status bar.
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .navigationBarColor(android.R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // moreRecordsText is found in onViewCreated. If it is still null, the method returns
        // before binding any listener, including the title-bar icon at the end.
        if (moreRecordsText == null) {
            return;
        }
        moreRecordsText.setOnClickListener(v -> {
            goToActivity(BlindBoxRecordsActivity.class);
        });

        if (operationAdapter != null) {
            operationAdapter.setActionListener(new ActionListener() {
                @Override
                public void onAction(int code, Object object) {
                    // Both floor adapters pass a GoodsConfigB as the object. A click with an empty
                    // protocol_url does nothing; otherwise the click is reported to PayController
                    // by id before the url is opened.
                    GoodsConfigB data = (GoodsConfigB) object;
                    if (!TextUtils.isEmpty(data.getProtocol_url())) {
                        PayController.getInstance().onConfigClicked(data.getId());
                        AppUtils.openUrl(data.getProtocol_url());
                    }
                }
            });
        }

        if (menuAdapter != null) {
            menuAdapter.setActionListener(new ActionListener() {
                @Override
                public void onAction(int code, Object object) {
                    GoodsConfigB data = (GoodsConfigB) object;
                    if (!TextUtils.isEmpty(data.getProtocol_url())) {
                        PayController.getInstance().onConfigClicked(data.getId());
                        AppUtils.openUrl(data.getProtocol_url());
                    }
                }
            });
        }

        if (recordsAdapter != null) {
            // Any record tap, whatever its code or object, opens the full records screen.
            recordsAdapter.setActionListener(new ActionListener() {
                @Override
                public void onAction(int code, Object object) {
                    goToActivity(BlindBoxRecordsActivity.class);
                }
            });
        }
        rightIcon.setImageResource(R.drawable.icon_account_recharge_service);
        rightIcon.setOnClickListener(v -> AppUtils.openUrl("url://m/product_channels/kefu"));
    }

    @Override
    public void showBlindBoxes(BlindBoxP p) {
        // A null recyclerView means the view was never created, so the response is dropped.
        if (recyclerView == null) {
            return;
        }
        List<BlindBoxB> boxes = p.getMall_activities();
        // A null list only stops the spinner; the load-more state is left as it was.
        if (boxes == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        if (blindBoxAdapter == null) {
            return;
        }
        // Page one replaces the data and ends the pull-to-refresh spinner, while any other page is
        // appended and the pending load-more is marked complete. Example: current_page 1 with 10
        // boxes shows exactly those 10; current_page 2 with 10 more then shows 20.
        if (p.getCurrent_page() == 1) {
            blindBoxAdapter.setNewData(boxes);
            refreshLayout.setRefreshing(false);
        } else {
            blindBoxAdapter.addData(boxes);
            blindBoxAdapter.loadMoreComplete();
        }
        // On the last page, load-more is ended so no further page is requested. This runs after
        // the data is set, so it also applies when page one is the last page.
        if (p.isLastPaged()) {
            blindBoxAdapter.loadMoreEnd();
        }

        // The title changes only for a non-empty title; otherwise the previous one stays.
        if (!TextUtils.isEmpty(p.getTitle())) {
            titleText.setText(p.getTitle());
        }

    }

    @Override
    public void showBanners(BannerP p) {
        if (recyclerView == null) {
            return;
        }
        // No scroll banners hides the banner only; the rest of the header stays.
        if (AppUtils.isEmpty(p.getScroll_banners())) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);

        // Configuration happens once, with the image loader serving as the flag that the banner
        // has been started, so later responses only swap the images through update. Slides change
        // every 3000 ms.
        banners = p.getScroll_banners();
        if (imageLoader == null) {
            imageLoader = new GlideImageRoundLoader();
            banner.setImageLoader(imageLoader);
            banner.setImages(p.getScroll_banners());
            banner.setDelayTime(3000);
            adjustBannerSize(banner);
            banner.start();
        } else {
            banner.update(p.getScroll_banners());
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

        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        // A null poster list is treated as empty. The loop keeps the last poster seen for each of
        // types 1, 2 and 3 and ignores any other type.
        List<Posters> list = p.getPosters() != null ? p.getPosters() : new ArrayList<Posters>();
        for (Posters poster : list) {
            switch (poster.getType()) {
                case 1:
                    firstPoster = poster;
                    break;
                case 2:
                    secondPoster = poster;
                    break;
                case 3:
                    thirdPoster = poster;
                    break;
            }
        }
        List<Posters> homePageListExcludeFirst = new ArrayList<>();
        // When secondPoster and thirdPoster are both null, only the type 1 poster is shown, as a
        // dialog. Otherwise the type of the list's first entry decides which of posters 2 or 3 has
        // its url opened now, and the other one, then the type 1 poster, go into the list stored
        // in CardRuntimeData. Example: types [2, 3, 1] open poster 2's url and store [poster 3,
        // poster 1], while types [1, 2] open nothing and store [poster 1].
        if (thirdPoster == null && secondPoster == null) {
            showPosterDialog(firstPoster);
        } else {
            if (secondPoster != null && list.get(0).getType() == secondPoster.getType()) {
                if (thirdPoster != null) {
                    homePageListExcludeFirst.add(thirdPoster);
                }
                AppUtils.openUrl(secondPoster.getUrl());
            } else if (thirdPoster != null && list.get(0).getType() == thirdPoster.getType()) {
                if (secondPoster != null) {
                    homePageListExcludeFirst.add(secondPoster);
                }
                AppUtils.openUrl(thirdPoster.getUrl());
            }
            if (firstPoster != null) {
                homePageListExcludeFirst.add(firstPoster);
            }

            CardRuntimeData.getInstance().setPostersList(homePageListExcludeFirst);
        }
    }

    @Override
    public void showRecords(BlindBoxRecordsP p) {
        List<BlindBoxRecordB> record = p.getBlind_box_records();
        // An empty or null record list keeps the records already shown.
        if (!AppUtils.isEmpty(record)) {
            if (recordsAdapter != null) {
                recordsAdapter.setData(record);
            }
        }
    }

    @Override
    public void showFloors(BoxFloorsP p) {
        // rightIcon is null until onCreateView has run, so a response arriving before then is
        // dropped.
        if (rightIcon == null){
            return;
        }

        if (p.getFloors() == null){
            return;
        }
        List<GoodsConfigB> floor0f = p.getFloors().getBlind_box_floor_0f(); // 配置楼层
        final List<GoodsConfigB> floor1f = p.getFloors().getBlind_box_floor_1f(); // 盲盒菜单
        final List<GoodsConfigB> floor2f = p.getFloors().getBlind_box_floor_2f(); // 运营楼层

        // 设置配置楼层图片
        if (getContext() != null && floor0f != null && floor0f.size()>0) {
            configPosImage.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(getContext(), floor0f.get(0).getImage_url(), configPosImage);
            configPosImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (floor0f.size()>0){
                        PayController.getInstance().onConfigClicked(floor0f.get(0).getId());
                        AppUtils.openUrl(floor0f.get(0).getProtocol_url());
                    }
                }
            });
        }else{
            configPosImage.setVisibility(View.GONE);
        }

        // 设置盲盒菜单
        if (menuAdapter != null && floor1f != null) {
            menuAdapter.setData(floor1f);
        }

        // 设置盲盒运营
        if (operationAdapter != null && floor2f != null) {
            operationAdapter.setData(floor2f);
        }
    }

    /**
     * Nothing is shown without a big poster image or an attached activity, and the dialog is shown
     * only while the activity is neither finishing nor destroyed.
     */
    private void showPosterDialog(Posters poster) {
        if (poster == null || poster.getPoster_big() == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        PostersDialog dialog = new PostersDialog(getActivity());
        dialog.setPoster(poster.getPoster_big());
        if (getActivity() != null) {
            if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * The banner width is the screen width minus 32dp, and the height keeps a 343:98 ratio using
     * integer division. Example: on a 1080px screen where 32dp is 96px, the width is 984 and the
     * height is 984 * 98 / 343 = 281.
     */
    private void adjustBannerSize(Banner banner) {
        if (getContext() == null) return;
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = (ScreenUtils.getScreenWidth() - AppUtils.dp2px(getContext(), 32.0f));
        params.height = params.width * 98 / 343;
        banner.setLayoutParams(params);
    }
}
