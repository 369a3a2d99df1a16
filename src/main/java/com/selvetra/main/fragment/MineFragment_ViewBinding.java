/*
 * Connects a MineFragment to the views under a root view. The constructor resolves each resource
 * id and assigns the typed view to the fragment field of the quoted name. For twelve views it also
 * installs a debounced click listener that calls a fragment method. Those twelve views are also
 * kept in private fields here, because unbind must detach their listeners, and one of them,
 * view_add_top, has no fragment field at all. unbind nulls every fragment field and listener
 * reference and marks the binding as spent, so it works once per constructor call.
 */
package com.selvetra.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.baseproduct.views.CircleImageView;
import com.app.baseproduct.views.NoScrollGridView;
import com.app.baseproduct.views.ScrollviewNestedRecyclerview;
import com.selvetra.main.R;
import com.selvetra.main.view.PosterView;
import com.selvetra.main.view.ShareCardView;
import com.youth.banner.Banner;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. unbind sets this to null, and later unbind calls use that null to refuse
     * to run.
     */
    private MineFragment target;

    /**
     * This view is kept for unbind. imageView_mine_head and view_add_top both call
     * onLinearChangeClicked, so two of these private fields lead to the same handler.
     */
    private View viewMineHead;

    private View viewMineIncome;

    private View viewMineDukeCoin;

    private View viewMineGeneralize;

    private View viewMineSignIn;

    private View viewMineFans;

    private View viewMineSetting;

    private View viewFreeBuyOne;

    private View viewFreeBuyTwo;

    private View viewFreeBuyThree;

    private View viewZeroBuyDesc;

    private View viewAddTop;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // This local is reused for each clickable view. It is stored in its private field before
        // the next lookup replaces it.
        View view;
        // The description names both the field and the handler, so a failed lookup reports which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.imageView_mine_head, "field 'imageViewMineHead' and method 'onLinearChangeClicked'");
        target.imageViewMineHead = Utils.castView(view, R.id.imageView_mine_head, "field 'imageViewMineHead'", CircleImageView.class);
        viewMineHead = view;
        // The debounced listener drops a tap that arrives while an earlier one is still being
        // handled, so a double tap runs onLinearChangeClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearChangeClicked();
            }
        });
        // Plain typed lookups like this one add no listener and are not kept in this class. unbind
        // only nulls their fragment fields.
        target.txtMineNickname = Utils.findRequiredViewAsType(source, R.id.txt_mine_nickname, "field 'txtMineNickname'", TextView.class);
        target.txtMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'txtMinePhone'", TextView.class);
        target.posterView = Utils.findRequiredViewAsType(source, R.id.poster_view, "field 'posterView'", PosterView.class);
        target.gridMeOtherOrder = Utils.findRequiredViewAsType(source, R.id.grid_me_other_order, "field 'gridMeOtherOrder'", NoScrollGridView.class);
        target.gridMeMyService = Utils.findRequiredViewAsType(source, R.id.grid_me_my_service, "field 'gridMeMyService'", NoScrollGridView.class);
        target.txtRecommendedYou = Utils.findRequiredViewAsType(source, R.id.txt_recommended_you, "field 'txtRecommendedYou'", TextView.class);
        target.listViewMeRecommend = Utils.findRequiredViewAsType(source, R.id.listView_me_recommend, "field 'listViewMeRecommend'", RecyclerView.class);
        target.viewRecommendedYou = Utils.findRequiredViewAsType(source, R.id.view_recommended_you, "field 'viewRecommendedYou'", LinearLayout.class);
        target.tvTotalRebatePrice = Utils.findRequiredViewAsType(source, R.id.tv_total_rebate_price, "field 'tvTotalRebatePrice'", TextView.class);
        target.tvWaitRebatePrice = Utils.findRequiredViewAsType(source, R.id.tv_wait_rebate_price, "field 'tvWaitRebatePrice'", TextView.class);
        target.tvWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithDraw'", TextView.class);
        // The id and the field name differ here. The lookup uses only the id, and the quoted field
        // text appears only in the error message.
        view = Utils.findRequiredView(source, R.id.ll_mine_income, "field 'llInCome' and method 'onClickCommissions'");
        target.llInCome = Utils.castView(view, R.id.ll_mine_income, "field 'llInCome'", LinearLayout.class);
        viewMineIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCommissions();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_duke_coin, "field 'llDukeCoin' and method 'onDukeCoin'");
        target.llDukeCoin = Utils.castView(view, R.id.ll_mine_duke_coin, "field 'llDukeCoin'", LinearLayout.class);
        viewMineDukeCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDukeCoin();
            }
        });
        target.ivMineSex = Utils.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'ivMineSex'", ImageView.class);
        // This lookup is cast to ShareCardView, so the layout entry for share_card_view must be
        // that class or a subclass.
        target.mShareCardView = Utils.findRequiredViewAsType(source, R.id.share_card_view, "field 'mShareCardView'", ShareCardView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_generalize, "field 'llGeneralize' and method 'orderGeneralize'");
        target.llGeneralize = Utils.castView(view, R.id.ll_mine_generalize, "field 'llGeneralize'", LinearLayout.class);
        viewMineGeneralize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderGeneralize();
            }
        });
        // The sign-in image is both stored as ivSingIn and made clickable. Taps go to
        // onMineSignIn.
        view = Utils.findRequiredView(source, R.id.iv_mine_sign_in, "field 'ivSingIn' and method 'onMineSignIn'");
        target.ivSingIn = Utils.castView(view, R.id.iv_mine_sign_in, "field 'ivSingIn'", ImageView.class);
        viewMineSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMineSignIn();
            }
        });
        target.tvMineDukeCoin = Utils.findRequiredViewAsType(source, R.id.tv_mine_duke_coin, "field 'tvMineDukeCoin'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvMineStraightFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_straight_fans, "field 'tvMineStraightFans'", TextView.class);
        target.tvMineDirectFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_direct_fans, "field 'tvMineDirectFans'", TextView.class);
        // Only the fans container gets a listener. The straight, direct and other fans views bound
        // after it are assigned without one.
        view = Utils.findRequiredView(source, R.id.ll_mine_fans, "field 'llMineFans' and method 'onLlMineFansClicked'");
        target.llMineFans = Utils.castView(view, R.id.ll_mine_fans, "field 'llMineFans'", LinearLayout.class);
        viewMineFans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlMineFansClicked();
            }
        });
        target.ivMineStraightFans = Utils.findRequiredViewAsType(source, R.id.iv_mine_straight_fans, "field 'ivMineStraightFans'", ImageView.class);
        target.ivMineDirectFans = Utils.findRequiredViewAsType(source, R.id.iv_mine_direct_fans, "field 'ivMineDirectFans'", ImageView.class);
        target.ivMineOtherFans = Utils.findRequiredViewAsType(source, R.id.iv_mine_other_fans, "field 'ivMineOtherFans'", ImageView.class);
        target.tvMineOtherFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_other_fans, "field 'tvMineOtherFans'", TextView.class);
        target.llMineOtherFans = Utils.findRequiredViewAsType(source, R.id.ll_mine_other_fans, "field 'llMineOtherFans'", LinearLayout.class);
        // This view is cast to ScrollviewNestedRecyclerview, so a plain ScrollView at scroll_view
        // would make the cast fail at bind time.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollview'", ScrollviewNestedRecyclerview.class);
        // viewTopBg, viewMineOrder, statusView and llRebate are bound as plain View with no cast.
        // Their fragment fields receive whatever class the layout declares.
        target.viewTopBg = Utils.findRequiredView(source, R.id.rl_mine_top_bg, "field 'viewTopBg'");
        view = Utils.findRequiredView(source, R.id.image_mine_setting, "field 'ivMineSetting' and method 'onLinearMineSettingClicked'");
        target.ivMineSetting = Utils.castView(view, R.id.image_mine_setting, "field 'ivMineSetting'", ImageView.class);
        viewMineSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearMineSettingClicked();
            }
        });
        // The three free-buy slots each call their own handler. A tap on view_free_buy_two, for
        // example, calls only onZeroBuyTwo.
        view = Utils.findRequiredView(source, R.id.view_free_buy_one, "field 'llFreeBuyOne' and method 'onZeroBuyOne'");
        target.llFreeBuyOne = Utils.castView(view, R.id.view_free_buy_one, "field 'llFreeBuyOne'", LinearLayout.class);
        viewFreeBuyOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZeroBuyOne();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_free_buy_two, "field 'llFreeBuyTwo' and method 'onZeroBuyTwo'");
        target.llFreeBuyTwo = Utils.castView(view, R.id.view_free_buy_two, "field 'llFreeBuyTwo'", LinearLayout.class);
        viewFreeBuyTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZeroBuyTwo();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_free_buy_three, "field 'llFreeBuyThree' and method 'onZeroBuyThree'");
        target.llFreeBuyThree = Utils.castView(view, R.id.view_free_buy_three, "field 'llFreeBuyThree'", LinearLayout.class);
        viewFreeBuyThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZeroBuyThree();
            }
        });
        target.tvZeroBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_zero_buy_title, "field 'tvZeroBuyTitle'", TextView.class);
        // The description text view is clickable and opens through onZeroBuyUrl, while the title
        // above it has no listener.
        view = Utils.findRequiredView(source, R.id.tv_mine_zero_buy_desc, "field 'tvZeroBuyDesc' and method 'onZeroBuyUrl'");
        target.tvZeroBuyDesc = Utils.castView(view, R.id.tv_mine_zero_buy_desc, "field 'tvZeroBuyDesc'", TextView.class);
        viewZeroBuyDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onZeroBuyUrl();
            }
        });
        target.llZeroBuyProducts = Utils.findRequiredViewAsType(source, R.id.ll_mine_zero_buy_products, "field 'llZeroBuyProducts'", LinearLayout.class);
        target.viewMineOrder = Utils.findRequiredView(source, R.id.ll_mine_order, "field 'viewMineOrder'");
        target.flBannerAd = Utils.findRequiredViewAsType(source, R.id.frameLayout_banner_ad, "field 'flBannerAd'", FrameLayout.class);
        target.llBlindBox = Utils.findRequiredViewAsType(source, R.id.ll_recharge_blind_box, "field 'llBlindBox'", LinearLayout.class);
        target.gridViewBlindBox = Utils.findRequiredViewAsType(source, R.id.grid_mine_blind_box, "field 'gridViewBlindBox'", NoScrollGridView.class);
        target.tvBalanceBlindBox = Utils.findRequiredViewAsType(source, R.id.tv_balance_blind_box, "field 'tvBalanceBlindBox'", TextView.class);
        target.llMineBlindBox = Utils.findRequiredViewAsType(source, R.id.ll_mine_blind_box, "field 'llMineBlindBox'", LinearLayout.class);
        target.statusView = Utils.findRequiredView(source, R.id.status_view, "field 'statusView'");
        target.llRebate = Utils.findRequiredView(source, R.id.ll_mine_rebate_list, "field 'llRebate'");
        // This view is fetched only for its click, and no fragment field is assigned. viewAddTop
        // is therefore the only reference kept to it, and without that field unbind could not
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.view_add_top, "method 'onLinearChangeClicked'");
        viewAddTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLinearChangeClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The fragment is copied to a local so that its fields can still be cleared after
        // this.target is set to null.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, so a repeated call throws at the check above before it
        // reaches the private view fields, which are already null after the first call.
        this.target = null;

        // Every fragment field assigned in the constructor is nulled here. A field added to the
        // constructor needs a matching line here, or the fragment keeps a stale view after unbind.
        target.imageViewMineHead = null;
        target.txtMineNickname = null;
        target.txtMinePhone = null;
        target.posterView = null;
        target.gridMeOtherOrder = null;
        target.gridMeMyService = null;
        target.txtRecommendedYou = null;
        target.listViewMeRecommend = null;
        target.viewRecommendedYou = null;
        target.tvTotalRebatePrice = null;
        target.tvWaitRebatePrice = null;
        target.tvWithDraw = null;
        target.llInCome = null;
        target.llDukeCoin = null;
        target.ivMineSex = null;
        target.mShareCardView = null;
        target.llGeneralize = null;
        target.ivSingIn = null;
        target.tvMineDukeCoin = null;
        target.banner = null;
        target.tvMineStraightFans = null;
        target.tvMineDirectFans = null;
        target.llMineFans = null;
        target.ivMineStraightFans = null;
        target.ivMineDirectFans = null;
        target.ivMineOtherFans = null;
        target.tvMineOtherFans = null;
        target.llMineOtherFans = null;
        target.scrollview = null;
        target.viewTopBg = null;
        target.ivMineSetting = null;
        target.llFreeBuyOne = null;
        target.llFreeBuyTwo = null;
        target.llFreeBuyThree = null;
        target.tvZeroBuyTitle = null;
        target.tvZeroBuyDesc = null;
        target.llZeroBuyProducts = null;
        target.viewMineOrder = null;
        target.flBannerAd = null;
        target.llBlindBox = null;
        target.gridViewBlindBox = null;
        target.tvBalanceBlindBox = null;
        target.llMineBlindBox = null;
        target.statusView = null;
        target.llRebate = null;

        // Listeners are removed through the stored views because the fragment fields were nulled
        // above. This also covers view_add_top, which has no fragment field.
        viewMineHead.setOnClickListener(null);
        viewMineHead = null;
        viewMineIncome.setOnClickListener(null);
        viewMineIncome = null;
        viewMineDukeCoin.setOnClickListener(null);
        viewMineDukeCoin = null;
        viewMineGeneralize.setOnClickListener(null);
        viewMineGeneralize = null;
        viewMineSignIn.setOnClickListener(null);
        viewMineSignIn = null;
        viewMineFans.setOnClickListener(null);
        viewMineFans = null;
        viewMineSetting.setOnClickListener(null);
        viewMineSetting = null;
        viewFreeBuyOne.setOnClickListener(null);
        viewFreeBuyOne = null;
        viewFreeBuyTwo.setOnClickListener(null);
        viewFreeBuyTwo = null;
        viewFreeBuyThree.setOnClickListener(null);
        viewFreeBuyThree = null;
        viewZeroBuyDesc.setOnClickListener(null);
        viewZeroBuyDesc = null;
        // This is the last listener removed. After it, the binding holds no view or fragment
        // reference.
        viewAddTop.setOnClickListener(null);
        viewAddTop = null;
    }
}
