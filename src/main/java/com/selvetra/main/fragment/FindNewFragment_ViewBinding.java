/*
 * Wires a FindNewFragment to the views inside a root view. The constructor looks up each view by
 * resource id and stores it in the fragment field named in the quoted text. For five of those
 * views it also attaches a debounced click listener that calls a fragment handler. The same five
 * views are kept in private fields so that unbind can detach their listeners without going through
 * the fragment. unbind nulls the fragment fields and the listener references, and calling it again
 * throws.
 */
package com.selvetra.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.baseproduct.views.CustomSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvetra.main.R;
import com.selvetra.main.view.PosterView;

public class FindNewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. unbind sets this to null, and a later unbind call
     * uses that null to detect that the bindings were already cleared and reject the call.
     */
    private FindNewFragment target;

    /**
     * Each view that has a click listener is held here because unbind must remove that listener.
     * Every anonymous listener captures the fragment, so a view that keeps its listener still
     * reaches the fragment.
     */
    private View viewFindMessage;

    private View viewFindSearch;

    private View viewFindSignIn;

    private View viewCardMemberJoinBtn;

    private View viewCardMemberCloseBtn;

    @UiThread
    public FindNewFragment_ViewBinding(final FindNewFragment target, View source) {
        this.target = target;

        // This local is reused for every clickable view. Its value is copied into the matching
        // private field before the next lookup overwrites it.
        View view;
        target.tabLayoutFindGoods = Utils.findRequiredViewAsType(source, R.id.tab_layout_find_goods, "field 'tabLayoutFindGoods'", TabLayout.class);
        target.viewPagerFindGoods = Utils.findRequiredViewAsType(source, R.id.view_pager_find_goods, "field 'viewPagerFindGoods'", ViewPager.class);
        // The view is fetched as a plain View first so that the same instance can take a listener.
        // It is then cast for the typed fragment field.
        view = Utils.findRequiredView(source, R.id.imageView_find_message, "field 'imageViewFindMessage' and method 'onViewClicked'");
        target.imageViewFindMessage = Utils.castView(view, R.id.imageView_find_message, "field 'imageViewFindMessage'", ImageView.class);
        viewFindMessage = view;
        // The debouncing listener drops a tap that arrives while an earlier tap is still being
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_find_search, "field 'linearFindSearch' and method 'onLinearFindSearch'");
        target.linearFindSearch = Utils.castView(view, R.id.linear_find_search, "field 'linearFindSearch'", LinearLayout.class);
        viewFindSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearFindSearch();
            }
        });
        target.posterView = Utils.findRequiredViewAsType(source, R.id.poster_view, "field 'posterView'", PosterView.class);
        view = Utils.findRequiredView(source, R.id.iv_find_sign_in, "field 'ivFindSignIn' and method 'onSingInBtnClick'");
        target.ivFindSignIn = Utils.castView(view, R.id.iv_find_sign_in, "field 'ivFindSignIn'", ImageView.class);
        viewFindSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSingInBtnClick();
            }
        });
        target.tvFindMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_find_message_num, "field 'tvFindMsgNum'", TextView.class);
        // This view is cast to ImageView, so the fragment field must be declared with a type that
        // accepts an ImageView.
        target.tvFindSignInMs = Utils.findRequiredViewAsType(source, R.id.tv_find_sign_in_ms, "field 'tvFindSignInMs'", ImageView.class);
        // This view is bound without a cast, so the field receives whatever class the layout
        // declares for view_all.
        target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_refresh_layout, "field 'refreshLayout'", CustomSwipeRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.ivFindPosterTop = Utils.findRequiredViewAsType(source, R.id.iv_find_poster_top, "field 'ivFindPosterTop'", ImageView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
        target.tvCardMemberJoinHint = Utils.findRequiredViewAsType(source, R.id.tv_card_member_join_hint, "field 'tvCardMemberJoinHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_card_member_join_btn, "field 'tvCardMemberJoinBtn' and method 'onTvCardMemberJoinBtnClicked'");
        target.tvCardMemberJoinBtn = Utils.castView(view, R.id.tv_card_member_join_btn, "field 'tvCardMemberJoinBtn'", TextView.class);
        viewCardMemberJoinBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvCardMemberJoinBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_member_close_btn, "field 'ivCardMemberCloseBtn' and method 'onIvCardMemberCloseBtnClicked'");
        target.ivCardMemberCloseBtn = Utils.castView(view, R.id.iv_card_member_close_btn, "field 'ivCardMemberCloseBtn'", ImageView.class);
        viewCardMemberCloseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvCardMemberCloseBtnClicked();
            }
        });
        target.llCardMemberJoin = Utils.findRequiredViewAsType(source, R.id.ll_card_member_join, "field 'llCardMemberJoin'", LinearLayout.class);
        target.llFindMessageNum = Utils.findRequiredViewAsType(source, R.id.ll_find_message_num, "field 'llFindMessageNum'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local so that its fields can still be nulled below after
        // this.target is cleared.
        FindNewFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before anything else. A repeat call then stops at the check
        // above instead of calling setOnClickListener on private view fields that the first call
        // already set to null.
        this.target = null;

        target.tabLayoutFindGoods = null;
        target.viewPagerFindGoods = null;
        target.imageViewFindMessage = null;
        target.linearFindSearch = null;
        target.posterView = null;
        target.ivFindSignIn = null;
        target.tvFindMsgNum = null;
        target.tvFindSignInMs = null;
        target.view_all = null;
        target.refreshLayout = null;
        target.appBarLayout = null;
        target.ivFindPosterTop = null;
        target.llSearch = null;
        target.tvCardMemberJoinHint = null;
        target.tvCardMemberJoinBtn = null;
        target.ivCardMemberCloseBtn = null;
        target.llCardMemberJoin = null;
        target.llFindMessageNum = null;

        // Detaching the listeners means a view that stays alive no longer reaches the fragment
        // through its listener. The local field is then dropped as well.
        viewFindMessage.setOnClickListener(null);
        viewFindMessage = null;
        viewFindSearch.setOnClickListener(null);
        viewFindSearch = null;
        viewFindSignIn.setOnClickListener(null);
        viewFindSignIn = null;
        viewCardMemberJoinBtn.setOnClickListener(null);
        viewCardMemberJoinBtn = null;
        viewCardMemberCloseBtn.setOnClickListener(null);
        viewCardMemberCloseBtn = null;
    }
}
