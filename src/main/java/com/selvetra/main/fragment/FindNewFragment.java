package com.selvetra.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.app.baseproduct.fragment.BaseFragment;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.views.CustomSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvetra.main.R;
import com.selvetra.main.view.PosterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The find tab: a header (search, messages, sign-in, the member strip) that scrolls up over the
 * goods pager. MainActivity asks it whether it is scrolled down and scrolls it back to the top.
 */
public class FindNewFragment extends BaseFragment {
    TabLayout tabLayoutFindGoods;
    ViewPager viewPagerFindGoods;
    ImageView imageViewFindMessage;
    LinearLayout linearFindSearch;
    PosterView posterView;
    ImageView ivFindSignIn;
    TextView tvFindMsgNum;
    ImageView tvFindSignInMs;
    View view_all;
    CustomSwipeRefreshLayout refreshLayout;
    AppBarLayout appBarLayout;
    ImageView ivFindPosterTop;
    RelativeLayout llSearch;
    TextView tvCardMemberJoinHint;
    TextView tvCardMemberJoinBtn;
    ImageView ivCardMemberCloseBtn;
    LinearLayout llCardMemberJoin;
    FrameLayout llFindMessageNum;

    private Unbinder unbinder;
    /** How far the header is scrolled up (0: not at all). */
    private int headerOffset;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_new, container, false);
        // Kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The tab has nothing to reload, so the pull-down is off.
        refreshLayout.setEnabled(false);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout bar, int verticalOffset) {
                // Only the latest offset is kept. It is 0 when the header is fully expanded.
                headerOffset = verticalOffset;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields must not be used after this.
        unbinder.unbind();
    }

    /** True when the tab is scrolled down, so scrolling to the top moves it. */
    public boolean canScrollToTop() {
        // Any non-zero offset counts, even a single pixel.
        return headerOffset != 0;
    }

    public void scrollToTop() {
        // appBarLayout may be null before the view exists; the call then does nothing.
        if (appBarLayout != null) {
            // Expands without animation. headerOffset returns to 0 through the offset listener.
            appBarLayout.setExpanded(true, false);
        }
    }

    /** Messages. */
    void onViewClicked() {
        AppUtils.openUrl("app://messages/list");
    }

    void onLinearFindSearch() {
        AppUtils.openUrl("app://products/search");
    }

    void onSingInBtnClick() {
        AppUtils.openUrl("app://score_system/sign_in");
    }

    /** The member strip's button offers the membership card. */
    void onTvCardMemberJoinBtnClicked() {
        AppUtils.openUrl("app://users/buy_card_popup");
    }

    void onIvCardMemberCloseBtnClicked() {
        // Hides the strip in this view only; nothing records that it was closed.
        llCardMemberJoin.setVisibility(View.GONE);
    }
}
