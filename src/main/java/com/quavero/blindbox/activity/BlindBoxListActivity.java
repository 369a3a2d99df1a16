/*
 * Shows a two-column grid of blind boxes under a banner header and opens the detail screen when an
 * item is tapped. onCreateContent wires the views, then asks the presenter for the first page of
 * boxes and for the banners. The presenter answers through showBlindBoxes and showBanners. The
 * first page replaces the list and ends the refresh spinner, and later pages append and end the
 * load-more state. The id sent with each request comes from the screen's BaseForm parameter, or is
 * empty when none was passed. Banner auto-play runs only between onStart and onStop.
 */
package com.quavero.blindbox.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.form.BlindBoxForm;
import com.app.baseproduct.model.bean.BannerB;
import com.app.baseproduct.model.bean.BlindBoxB;
import com.app.baseproduct.model.protocol.BannerP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.baseproduct.model.protocol.BoxFloorsP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ScreenUtils;
import com.quavero.blindbox.R;
import com.quavero.blindbox.adapter.BlindBoxRVAdapter;
import com.quavero.blindbox.presenter.BlindBoxHomePresenter;
import com.quavero.blindbox.view.GlideImageRectLoader;
import com.quavero.blindbox.view2.BlindBoxHomeView;
import com.youth.banner.Banner;
import com.app.baseproduct.presenter.BasePresenter;

import java.util.List;

public class BlindBoxListActivity extends BaseActivity implements BlindBoxHomeView {

    @BindView(R.id.rv_blind_box_list)
    RecyclerView rvList;
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_content)
    TextView tvContent;
    @BindView(R.id.swipeMenuLayout_blind_box_list)
    SwipeRefreshLayout refreshLayout;

    private BlindBoxRVAdapter adapter;
    private View headerView;
    private Banner banner;
    private GlideImageRectLoader imageLoader;

    private BlindBoxHomePresenter presenter;
    private List<BannerB> banners;

    @Override
    protected BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BlindBoxHomePresenter(this);
        }
        return presenter;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_blind_box_list);
        ButterKnife.bind(this);
        // Two columns laid out vertically, with items filled row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(gridLayoutManager);
        adapter = new BlindBoxRVAdapter(this);
        rvList.setAdapter(adapter);
        ivBack.setOnClickListener(view -> finish());
        // The tapped box's id is the only data passed on; the detail screen receives it inside a
        // BlindBoxForm.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BlindBoxB blindBoxB = (BlindBoxB) adapter.getData().get(position);
            BlindBoxForm blindBoxForm = new BlindBoxForm();
            blindBoxForm.setId(blindBoxB.getId());
            goTo(BlindBoxDetailActivity.class, blindBoxForm);
        });
        adapter.setOnLoadMoreListener(() -> {
            // Paging is skipped while a pull-to-refresh is in progress, so a refresh and a
            // next-page request never run together. The flag is false for paging and true for the
            // initial load and pull-to-refresh.
            if (!refreshLayout.isRefreshing() && presenter != null) {
                BaseForm baseForm = (BaseForm) getParam();
                if (baseForm != null) {
                    presenter.loadBoxInfo(baseForm.getId(), false);
                } else {
                    presenter.loadBoxInfo("", false);
                }
            }
        }, rvList);
        // The header holds the banner and is added before any data arrives, so it stays above the
        // grid whichever page is shown.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_view_blind_box_list, null);
        banner = headerView.findViewById(R.id.banner_blind_box);
        adapter.addHeaderView(headerView);
        banner.setOnBannerListener(position -> {
            // The position check keeps a click from indexing past the list, and the null check
            // covers clicks before showBanners has stored any banners.
            if (banners != null && position < banners.size()) {
                AppUtils.openUrl(banners.get(position).getUrl());
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaseForm baseForm = (BaseForm) getParam();
                if (baseForm != null) {
                    presenter.loadBoxInfo(baseForm.getId(), true);
                } else {
                    presenter.loadBoxInfo("", true);
                }
            }
        });
        // Calling setRefreshing(true) from code does not fire the refresh listener, so the spinner
        // is shown here by hand and the first load is started directly below.
        refreshLayout.setRefreshing(true);
        BaseForm baseForm = (BaseForm) getParam();
        if (baseForm != null) {
            presenter.loadBoxInfo(baseForm.getId(), true);
        } else {
            // With no form passed in, the list is still loaded (and refreshed and paged), with an
            // empty id.
            presenter.loadBoxInfo("", true);
        }
        // Banners are requested separately from the box list, and each result arrives through its
        // own callback.
        presenter.loadBanners();
    }

    @Override
    public void onStart() {
        super.onStart();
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
    public void showBlindBoxes(BlindBoxP p) {
        // Once the bound views have been cleared, a late presenter callback returns here without
        // touching the UI.
        if (rvList == null) {
            return;
        }
        List<BlindBoxB> lists = p.getMall_activities();
        if (lists == null || adapter == null) {
            return;
        }
        // Page 1 comes from the initial load or a refresh, so it replaces all items and stops the
        // spinner. Any other page, for example page 2, is appended and only ends the load-more
        // indicator.
        if (p.getCurrent_page() == 1) {
            adapter.setNewData(lists);
            refreshLayout.setRefreshing(false);
        } else {
            adapter.addData(lists);
            adapter.loadMoreComplete();
        }
        // On the last page loadMoreEnd stops further load-more calls until new data is set. It
        // also runs after page 1 when the list fits on one page.
        if (p.isLastPaged()) {
            adapter.loadMoreEnd();
        }
        // The title is overwritten only by a non-empty value, so the layout's default text stays
        // otherwise.
        if (!TextUtils.isEmpty(p.getTitle())) {
            tvContent.setText(p.getTitle());
        }
    }

    @Override
    public void showBanners(BannerP banner) {
        if (rvList == null) {
            return;
        }
        // With no banners the whole header is hidden, though it stays attached to the adapter.
        if (AppUtils.isEmpty(banner.getScroll_banners())) {
            headerView.setVisibility(View.GONE);
        } else {
            banners = banner.getScroll_banners();
            // A null imageLoader marks the first delivery: the banner is configured, sized and
            // started once, and later deliveries only swap its images.
            if (imageLoader == null) {
                imageLoader = new GlideImageRectLoader();
                this.banner.setImageLoader(imageLoader);
                this.banner.setImages(banner.getScroll_banners());
                this.banner.setDelayTime(3000);
                adjustBannerSize(this.banner);
                this.banner.start();
            } else {
                this.banner.update(banner.getScroll_banners());
            }
        }
    }

    private void adjustBannerSize(Banner banner) {
        ViewGroup.LayoutParams bannerParams = banner.getLayoutParams();
        // For example, a 1080 px screen gives a height of 1080 × 98 / 343 = 308 px after integer
        // division. The width is the screen width minus 20 dp, while the height is taken from the
        // full screen width.
        int screenWidth = ScreenUtils.getScreenWidth();
        int disWidth = AppUtils.dp2px(this, 20.0F);
        bannerParams.width = screenWidth - disWidth;
        bannerParams.height = screenWidth * 98 / 343;
        banner.setLayoutParams(bannerParams);
    }

    @Override
    public void showRecords(BlindBoxRecordsP p) {

    }

    @Override
    public void showFloors(BoxFloorsP p) {

    }

    @Override
    public void showPosters(PostersP p) {

    }
}
