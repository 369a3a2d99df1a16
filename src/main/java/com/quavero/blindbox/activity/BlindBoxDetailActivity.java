/*
 * Runs the blind box detail screen. A header view is inflated on its own and attached to the
 * two-column box list as its header. The header holds a three-column product grid, a banner with a
 * caption, and a barrage overlay. onCreateContent binds views, builds the header and barrage, then
 * asks the presenter for data. The presenter answers through the BlindBoxView callbacks, which
 * fill the shared fields read by the listeners set up in addViewAction. Records loaded in onResume
 * feed a timer that shows one record as a barrage every five seconds. onPause, onBackPressed and
 * onDestroy tear the timer, banner, barrage and animation down again.
 */
package com.quavero.blindbox.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.callback.BitmapCallback;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.form.BlindBoxForm;
import com.app.baseproduct.model.bean.BalanceB;
import com.app.baseproduct.model.bean.BlindBoxB;
import com.app.baseproduct.model.bean.BlindBoxDetailB;
import com.app.baseproduct.model.bean.BlindBoxLotteryB;
import com.app.baseproduct.model.bean.BlindBoxOpenB;
import com.app.baseproduct.model.bean.BlindBoxRecordB;
import com.app.baseproduct.model.bean.GoodsLabelB;
import com.app.baseproduct.model.protocol.BlindBoxDetailP;
import com.app.baseproduct.model.protocol.BlindBoxP;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.app.baseproduct.views.CircleImageView;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.baseproduct.presenter.BasePresenter;
import com.app.util.Logger;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;
import com.quavero.blindbox.adapter.BlindBoxHeaderAdapter;
import com.quavero.blindbox.adapter.BlindBoxRVDetailAdapter;
import com.quavero.blindbox.view2.BlindBoxView;
import com.quavero.blindbox.presenter.BlindBoxPresenter;
import com.quavero.blindbox.view.BitmapUtils;
import com.quavero.blindbox.view.BlindBoxDanmakuPainter;
import com.quavero.blindbox.dialog.BlindBoxLotteryDialog;
import com.quavero.blindbox.dialog.MoreProductsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 盲盒详情
 */
public class BlindBoxDetailActivity extends BaseActivity implements BlindBoxView {
    @BindView(R2.id.iv_back)
    ImageView ivBack; // 返回按钮
    @BindView(R2.id.tv_content)
    TextView tvContent; // 标题文本
    private TextView playHintView; // 游玩提示
    private RecyclerView headerRecycler; // 头部列表
    private ConvenientBanner bannerView; // 轮播图
    private ImageView scrollLeftButton; // 向左滚动按钮
    private ImageView scrollRightButton; // 向右滚动按钮
    private TextView descText; // 描述文本
    private TextView rulesButton; // 规则按钮
    private TextView moreButton; // 更多按钮
    private DanmakuView danmakuView; // 弹幕视图
    @BindView(R2.id.rv_detail)
    RecyclerView rvDetail; // 详情列表
    @BindView(R2.id.tv_lottery_free_btn)
    TextView tvLotteryFreeBtn; // 免费抽奖按钮
    @BindView(R2.id.ll_lottery)
    LinearLayout llLottery; // 抽奖布局
    @BindView(R2.id.ll_recharge_one)
    LinearLayout llRechargeOne; // 充值一个布局
    @BindView(R2.id.ll_recharge_five)
    LinearLayout llRechargeFive; // 充值五个布局
    @BindView(R2.id.ll_recharge)
    LinearLayout llRecharge; // 充值布局
    @BindView(R2.id.tv_recharge_one_text)
    TextView tvRechargeOneText; // 充值一个文本
    @BindView(R2.id.tv_recharge_five_text)
    TextView tvRechargeFiveText; // 充值五个文本
    @BindView(R2.id.tv_recharge_one_amount)
    TextView tvRechargeOneAmount; // 充值一个金额
    @BindView(R2.id.tv_recharge_five_amount)
    TextView tvRechargeFiveAmount; // 充值五个金额
    @BindView(R2.id.tv_tag)
    TextView tvTag; // 标签
    @BindView(R2.id.tv_one_tag)
    TextView tvOneTag; // 一个标签
    @BindView(R2.id.tv_balance)
    TextView tvBalance; // 余额
    @BindView(R2.id.refresh_layout)
    SwipeRefreshLayout refreshLayout; // 刷新布局
    private View headerView; // 头部视图
    // 弹幕监听接口
    private BaseCacheStuffer.Proxy danmakuListener = new BaseCacheStuffer.Proxy() {
        // When the barrage cache releases an item, its tag is dropped. The tag is the map built in
        // showBarrage with text, circular avatar bitmap and colour, so the item stops holding that
        // bitmap.
        @Override
        public void releaseResource(BaseDanmaku danmaku) {
            danmaku.tag = null; // 清空自定义数据
        }

        @Override
        public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
        }
    };

    private BlindBoxRVDetailAdapter detailAdapter; // 详情适配器
    private BlindBoxHeaderAdapter headerAdapter; // 头部适配器
    private CountDownTimer recordTimer; // 记录计时器
    private AnimatorSet pulseAnimator; // 脉动动画
    private String oneRechargeText = ""; // 一次充值文本
    private String fiveRechargeText = ""; // 五次充值文本
    BlindBoxPresenter presenter; // 盲盒展示
    BlindBoxForm blindBoxForm; // 表单
    /**
     * Replaced only by a page-1 detail response. The banner caption listener and both scroll
     * buttons index into it, so it has to stay the same list that showBanner handed to the banner.
     */
    private List<BlindBoxDetailB> boxContents = new ArrayList<>(); // 盲盒内容
    /**
     * Set by showRecords and emptied in onPause; the record timer reads it at scrollIndex, so a
     * null or used-up list makes each tick do nothing.
     */
    private List<BlindBoxRecordB> recordList; // 记录列表。
    private List<GoodsLabelB> winningRates = new ArrayList<>(); // 中奖几率

    /**
     * Next record to show as a barrage. It is reset to 0 by showRecords and onPause and moves up
     * by one per timer tick. It never wraps, so a record list plays through only once.
     */
    private int scrollIndex = 0; // 滚动索引
    private String protocolUrl; // 协议地址
    private BlindBoxDetailP detailData;   // 详情数据
    private String rulesUrl; // 规则地址
    private String rechargeUrl; // 充值地址
    private MoreProductsDialog moreProductsDialog; // 更多产品弹窗
    private DanmakuContext danmakuContext; // 弹幕上下文

    private OnPageChangeListener bannerPageListener = new OnPageChangeListener() {
        @Override
        public void onPageSelected(int index) {
            // Guards against a page index past the end, for example while the list is being
            // replaced or is null.
            if (boxContents == null || boxContents.size() <= index) {
                return;
            }
            // Builds the caption as 1-based position, total and name; index 2 of 5 items named
            // "Cup" gives "3/5 Cup".
            descText.setText((index + 1) + "/" + boxContents.size() + " " + boxContents.get(index).getName());
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    };

    /**
     * The order matters: setContentView must come before ButterKnife.bind, and the header fields
     * must be found before setupHeaderList and setupDanmaku use them.
     */
    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_blind_box_detail);
        ButterKnife.bind(this);
        // The form may be null; then no data is requested and the refresh, load-more and purchase
        // listeners all return early.
        blindBoxForm = (BlindBoxForm) getParam();
        tvContent.setText("");
        ivBack.setOnClickListener(v -> finish());
        // The header is inflated with no parent and added to the adapter later. ButterKnife bound
        // only the activity layout, so every header child is looked up by hand on headerView.
        headerView = LayoutInflater.from(this).inflate(R.layout.header_blind_box_detail_layout, null);
        headerRecycler = headerView.findViewById(R.id.rv_blind_box_header);
        playHintView = headerView.findViewById(R.id.tv_blind_box_detail_play_hint);
        bannerView = headerView.findViewById(R.id.convenientBanner_blind_box_detail);
        scrollLeftButton = headerView.findViewById(R.id.iv_blind_box_detail_scroll_left);
        scrollRightButton = headerView.findViewById(R.id.iv_blind_box_detail_scroll_right);
        descText = headerView.findViewById(R.id.tv_blind_box_detail_desc);
        rulesButton = headerView.findViewById(R.id.tv_blind_box_detail_rule);
        danmakuView = headerView.findViewById(R.id.barrage_view);
        moreButton = headerView.findViewById(R.id.tv_blind_box_more_products);
        GridLayoutManager rvManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        rvDetail.setLayoutManager(rvManager);
        detailAdapter = new BlindBoxRVDetailAdapter(this);
        rvDetail.setAdapter(detailAdapter);
        if (headerView != null) {
            detailAdapter.addHeaderView(headerView);
        }
        setupHeaderList();
        setupDanmaku();
        if (blindBoxForm != null) {
            // Turns the spinner on; it is turned off by showMoreDetail, or by showBlindBoxes when
            // that returns page 1.
            refreshLayout.setRefreshing(true);
            presenter.loadBoxDetail(blindBoxForm.getId());
            // The flag is true here and false from the load-more listener, which asks for further
            // pages of the same id.
            presenter.loadBoxes(blindBoxForm.getId(), true);
            presenter.loadBoxDetailCached(blindBoxForm.getId());
            // For type 3 a title passed in the form is shown at once. A non-empty title from
            // showBlindBoxes later overwrites it.
            if (blindBoxForm.getType()== 3 && !TextUtils.isEmpty(blindBoxForm.getTitle())){
                tvContent.setText(blindBoxForm.getTitle());
            }
        }
        // Starts even if showMoreDetail later hides this button.
        startPulseAnimation(tvLotteryFreeBtn);
    }

    /**
     * 初始化头部列表
     */
    private void setupHeaderList() {
        // Tapping a product opens BlindBoxListActivity with a new BaseForm that carries only the
        // product's sku id.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        headerRecycler.setLayoutManager(manager);
        headerAdapter = new BlindBoxHeaderAdapter(this);
        headerRecycler.setAdapter(headerAdapter);
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BlindBoxDetailB item = (BlindBoxDetailB) adapter.getData().get(position);
                BaseForm param = new BaseForm();
                param.setId(item.getSku_id());
                goTo(BlindBoxListActivity.class, param);
            }
        });
    }

    /**
     * 启动脉动动画
     */
    private void startPulseAnimation(View view) {
        // Kept in pulseAnimator so onDestroy can cancel it. The set's 1100 ms duration applies to
        // both scale animators, so each cycle grows from 0.95 to 1.02 and back. INFINITE repeat on
        // each keeps it running until cancelled.
        AnimatorSet animatorSet = new AnimatorSet();
        pulseAnimator = animatorSet;

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1.02f, 0.95f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1.02f, 0.95f);

        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        animatorSet.play(scaleX).with(scaleY);
        animatorSet.setDuration(1100); // 可以根据需要调整持续时间
        animatorSet.start();
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        if (detailAdapter == null || llRecharge == null) {
            return;
        }
        // Opens another copy of this screen for the tapped box, with a new form holding only its
        // id; this screen's type and title are not carried over.
        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
            BlindBoxB boxB = (BlindBoxB) adapter.getData().get(position);
            BlindBoxForm param = new BlindBoxForm();
            param.setId(boxB.getId());
            goTo(BlindBoxDetailActivity.class, param);
        });
        // 加载更多监听
        detailAdapter.setOnLoadMoreListener(() -> {
            if (blindBoxForm == null) {
                return;
            }
            presenter.loadBoxes(blindBoxForm.getId(), false);
        }, rvDetail);

        llRecharge.setOnClickListener(view -> AppUtils.openUrl(rechargeUrl));
        llRechargeOne.setOnClickListener(view -> {
            if (blindBoxForm == null) {
                return;
            }
            // Sets the type on this screen's own form, so a later showMoreDetail no longer takes
            // the type 3 branch.
            blindBoxForm.setType(1);
            // The content is the first button's text from showMoreDetail, and an empty string
            // before that response arrives.
            blindBoxForm.setContent(oneRechargeText);
            goTo(BlindBoxOpenOneActivity.class, blindBoxForm);
        });
        llRechargeFive.setOnClickListener(view -> {

            if (blindBoxForm == null) {
                return;
            }
            blindBoxForm.setType(1);
            blindBoxForm.setContent(fiveRechargeText);
            goTo(BlindBoxOpenFiveActivity.class, blindBoxForm);
        });
        playHintView.setOnClickListener(view -> AppUtils.openUrl(rulesUrl));
        // Pull-to-refresh reloads the detail and the records, but not the box list below.
        refreshLayout.setOnRefreshListener(() -> {
            if (blindBoxForm == null) {
                return;
            }
            presenter.loadBoxDetail(blindBoxForm.getId());
            presenter.loadRecords(blindBoxForm.getId(), true);
        });
        // Moves back one page with animation and stops at the first page, with no wrap.
        scrollLeftButton.setOnClickListener(view -> {
            if (bannerView == null) {
                return;
            }
            int currentItem = bannerView.getCurrentItem();
            if (currentItem > 0) {
                bannerView.setCurrentItem(currentItem - 1,true);
            }
        });
        // Moves forward one page; on the last page it jumps to page 0 without animation and sets
        // the caption by hand. For example, with 4 items on index 3 it shows "1/4" plus the first
        // name.
        scrollRightButton.setOnClickListener(view -> {
            if (bannerView == null || boxContents == null) {
                return;
            }
            int currentItem = bannerView.getCurrentItem();
            if (currentItem < boxContents.size() - 1) {
                bannerView.setCurrentItem(currentItem + 1,true);
            } else {
                bannerView.setCurrentItem(0,false);
                if (boxContents != null && boxContents.size() > 0) {
                    descText.setText("1/" + boxContents.size() + " " + boxContents.get(0).getName());
                }
            }
        });
        rulesButton.setOnClickListener(view -> AppUtils.openUrl(rulesUrl));
        // The dialog is built once, and labels and products are filled only at that time if detail
        // has arrived. showDetail later refreshes only its products. The callback is set again on
        // every tap.
        moreButton.setOnClickListener(view -> {
            if (moreProductsDialog == null) {
                moreProductsDialog = new MoreProductsDialog(this);
                if (detailData != null) {
                    moreProductsDialog.showLabels(winningRates);
                    moreProductsDialog.showProducts(detailData);
                }
            }
            moreProductsDialog.show();
            moreProductsDialog.setCallback(new DetailItemClickListener(this));
        });
        tvLotteryFreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Draws only when AppUtils.canClick() allows it and both presenter and form exist;
                // the result comes back through showLottery.
                if (AppUtils.canClick()) {
                    if (presenter != null && blindBoxForm != null) {
                        presenter.drawLottery(blindBoxForm.getId());
                    }
                }
            }
        });
    }

    /**
     * 创建空的弹幕解析器
     */
    public static BaseDanmakuParser newEmptyParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }

        };
    }

    /**
     * 开始记录定时器
     */
    private void startRecordTimer() {
        // 先停掉上一个计时器，免得两个计时器同时发弹幕
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        // 5,000,000 ms with a 5,000 ms interval gives about 1000 ticks, one record every five
        // seconds. Ticks after the list runs out return without drawing.
        recordTimer = new CountDownTimer(5000000, 5 * 1000) {
            @Override
            public void onTick(long l) {
                if (recordList == null || recordList.size() <= scrollIndex) {
                    return;
                }
                showBarrage(recordList.get(scrollIndex), scrollIndex);
                scrollIndex++;
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    /**
     * 设置弹幕
     */
    private void setupDanmaku() {

        // 设置最大显示行数	
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        // Scrolling right-to-left items use at most two rows.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 2); // 滚动弹幕最大显示2行		
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(5, true);
        // 设置弹幕  叠加
        danmakuContext = DanmakuContext.create();

        // Duplicate merging is off, so two records with the same text both show. The speed factor
        // is 4 and text is at scale 1.0. Items are drawn by BlindBoxDanmakuPainter, and
        // danmakuListener is told when the cache releases them.
        danmakuContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(4f).setScaleTextSize(1.0f).setCacheStuffer(new BlindBoxDanmakuPainter(this), danmakuListener).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);


        if (danmakuView != null) {
            BaseDanmakuParser parser = newEmptyParser();
            // The view is started only from prepared(), so drawing begins once prepare below has
            // finished with the empty parser.
            danmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void prepared() {
                    danmakuView.start();
                }

                @Override
                public void updateTimer(DanmakuTimer danmakuTimer) {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void drawingFinished() {
                }
            });
            danmakuView.prepare(parser, danmakuContext);
            danmakuView.enableDanmakuDrawingCache(true);
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BlindBoxPresenter(this);
        }

        return presenter;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停弹幕
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
            scrollIndex = 0;
            if (recordList != null) {
                recordList.clear();
            }
            danmakuView.clear();
            danmakuView.removeAllDanmakus();
        }
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (bannerView != null) {
            bannerView.stopTurning();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复弹幕
        if (danmakuView != null && danmakuView.isPrepared()) {

            if (danmakuView.isPaused()) {
                danmakuView.resume();
            }
        }
        if (bannerView != null) {

            bannerView.startTurning();
        }
        if (blindBoxForm != null) {
            presenter.loadRecords(blindBoxForm.getId(), true);
        }
    }

    @Override
    public void showEmpty() {
        AppUtils.openUrl(protocolUrl);
    }


    @Override
    public void showDetail(BlindBoxDetailP detailProtocol) {
        if (refreshLayout == null) {
            return;
        }
        detailData = detailProtocol;
        if (detailProtocol.getCurrent_page() == 1) {
            boxContents = detailProtocol.getBox_contents();
        }
        winningRates = detailProtocol.getWinning_rate();
        if ((detailData.getCurrent_page() == 1 && boxContents != null && headerAdapter != null)) {
            headerAdapter.setNewData(boxContents);
            showBanner(boxContents);
        }
        if (moreProductsDialog != null) {
            moreProductsDialog.showProducts(detailData);
        }
    }


    /**
     * Skips a finishing or destroyed activity. It sets the caption to the first item, for example
     * "1/3 Cup", then gives the list to the banner with the holder and page listener.
     */
    private void showBanner(List<BlindBoxDetailB> newData) {
        if (bannerView == null || isFinishing() || isDestroyed()) {
            return;
        }
        if (newData != null && newData.size() > 0) {
            descText.setText("1/" + newData.size() + " " + newData.get(0).getName());
        }

        bannerView.setPages(new CBViewHolderCreator() {
            @Override
            public BlindBoxBannerHolder createHolder(View itemView) {
                return new BlindBoxBannerHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_blind_box_product;
            }
        }, newData).setOnPageChangeListener(bannerPageListener);
    }

    @Override
    public void showMoreDetail(BlindBoxDetailP detailProtocol) {
        if (refreshLayout == null) {
            return;
        }
        BalanceB infoB = detailProtocol.getBalance_info();
        if (infoB != null) {
            tvBalance.setText(infoB.getMy_balance());
            rechargeUrl = infoB.getRecharge_url();
        }
        rulesUrl = detailProtocol.getRules_url();
        List<BlindBoxOpenB> btns = detailProtocol.getBtns();
        if (btns != null) {
            for (int i = 0; i < btns.size(); i++) {
                if (i == 0) {
                    if (blindBoxForm != null && blindBoxForm.getType() == 3) {
                        tvLotteryFreeBtn.setText(btns.get(0).getText());
                        tvLotteryFreeBtn.setVisibility(View.VISIBLE);
                        llLottery.setVisibility(View.GONE);
                        // Only this branch sets protocolUrl, which showEmpty later opens.
                        protocolUrl = btns.get(0).getProtocol_url();
                    } else {
                        llLottery.setVisibility(View.VISIBLE);
                        tvLotteryFreeBtn.setVisibility(View.GONE);
                        // Appending "" turns the amount into a String; an amount of 9 is shown as
                        // the text "9".
                        tvRechargeOneAmount.setText(btns.get(0).getAmount() + "");
                        oneRechargeText = btns.get(0).getText();
                        tvRechargeOneText.setText(oneRechargeText);
                        if (!TextUtils.isEmpty(btns.get(0).getLabel())) {
                            tvOneTag.setVisibility(View.VISIBLE);
                            tvOneTag.setText(btns.get(0).getLabel());
                        }
                    }
                } else if (i == 1) {
                    tvRechargeFiveAmount.setText(btns.get(1).getAmount() + "");
                    fiveRechargeText = btns.get(1).getText();
                    tvRechargeFiveText.setText(fiveRechargeText);
                    if (!TextUtils.isEmpty(btns.get(1).getLabel())) {
                        tvTag.setVisibility(View.VISIBLE);
                        tvTag.setText(btns.get(1).getLabel());
                    }
                }
            }
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLottery(BlindBoxLotteryB lotteryResult) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            BlindBoxLotteryDialog lotteryDialog = new BlindBoxLotteryDialog(this);
            lotteryDialog.showLottery(lotteryResult);
            lotteryDialog.show();
        }
    }

    /**
     * Banner page for one product. initView finds the image and sets its corner radius. updateUI
     * loads the icon only when its URL is non-empty, and otherwise leaves the image unchanged.
     */
    private class BlindBoxBannerHolder extends Holder<BlindBoxDetailB> {

        private CircleImageView iconView;

        public BlindBoxBannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            iconView = view.findViewById(R.id.ivPost);
            iconView.setRadius(10, 10);
        }

        @Override
        public void updateUI(BlindBoxDetailB item) {
            if (iconView != null && !TextUtils.isEmpty(item.getIcon_url())) {
                ImageLoader2.loadImage(getActivity(), item.getIcon_url(), iconView, R.drawable.img_default_place_holder);
            }
        }
    }

    /**
     * Creates the scrolling item at once but fills and adds it only after the avatar bitmap loads.
     * Its start time is the view's playback time at load completion, not at the tick.
     */
    private void showBarrage(BlindBoxRecordB record, int index) {

        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);

        if (danmaku != null && danmakuView != null) {

            ImageLoader2.loadBitmap(this, record.getAvatar(), new BitmapCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // The barrage view may have been released and nulled while the bitmap was
                    // loading.
                    if (danmaku == null || danmakuView == null) {
                        return;
                    }
                    Bitmap avatar = BitmapUtils.toCircle(bitmap);

                    Map<String, Object> noticeStampMap = new HashMap<>(16);

                    // Nickname and name are joined with no separator, so "Ann" and "Cup" give
                    // "AnnCup". Item text stays empty; this map in the tag carries the content.
                    noticeStampMap.put("content", record.getNickname() + "" + record.getName());
                    noticeStampMap.put("bitmap", avatar);
                    // Semi-transparent black, with alpha 0x80 out of 0xFF.
                    String bgColor = "#80000000";
                    noticeStampMap.put("color", bgColor);
                    danmaku.tag = noticeStampMap;
                    danmaku.padding = 0;
                    danmaku.textSize = 10;
                    danmaku.text = "";
                    danmaku.textShadowColor = 0;
                    danmaku.isLive = false;
                    // 获取当前播放时间
                    long currentTime = danmakuView.getCurrentTime();

                    danmaku.setTime(currentTime);
                    Logger.log("", "" + danmakuView.getCurrentTime());
                    danmaku.textColor = Color.WHITE;
                    danmaku.borderColor = 0;
                    danmakuView.addDanmaku(danmaku);
                }
            });
        }
    }

    @Override
    public void showBlindBoxes(BlindBoxP boxProtocol) {
        if (refreshLayout == null) {
            return;
        }
        List<BlindBoxB> newData = boxProtocol.getMall_activities();
        if (newData != null && detailAdapter != null) {
            if (boxProtocol.getCurrent_page() == 1) {
                detailAdapter.setNewData(newData);
                refreshLayout.setRefreshing(false);
            } else {
                detailAdapter.addData(newData);
                detailAdapter.loadMoreComplete();
            }

            if (boxProtocol.isLastPaged()) {
                detailAdapter.loadMoreEnd();
            }
            if (!TextUtils.isEmpty(boxProtocol.getTitle())){
                tvContent.setText(boxProtocol.getTitle());
            }
        }
    }

    @Override
    public void showRecords(BlindBoxRecordsP recordsProtocol) {
        if (refreshLayout == null) {
            return;
        }
        recordList = recordsProtocol.getBlind_box_records();
        // 新的记录从头开始滚动
        scrollIndex = 0;
        if (AppUtils.isEmpty(recordList)) {
            return;
        }
        startRecordTimer();
    }
}
