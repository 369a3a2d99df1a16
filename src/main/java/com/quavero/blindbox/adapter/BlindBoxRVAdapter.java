/*
 * Binds blind-box cards in a two-column grid. Each card is sized to half the screen minus a margin
 * and shows a value range, name, coin price and item count, plus up to six product thumbnails from
 * the item's image list. convert runs once per row: it sizes the card first, then sets the texts,
 * clears all image slots and loads the URLs by index. The view fields come from the holder's
 * ButterKnife binding.
 */
package com.quavero.blindbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.baseproduct.model.bean.BlindBoxB;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.baseproduct.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quavero.blindbox.R;

import java.util.List;

public class BlindBoxRVAdapter extends BaseQuickAdapter<BlindBoxB, BlindBoxRVAdapter.BlindBoxViewHolder> {

    /**
     * Used for loading images, while the height padding in adjustLayoutHeight uses the base
     * adapter's mContext.
     */
    private Context context;
    private int itemWidth;

    public BlindBoxRVAdapter(Context context) {
        super(R.layout.item_blind_box_list, null);
        this.context = context;
        // Fixed at construction. For example, a 1080px screen with 44dp at 132px gives
        // (1080-132)/2 = 474.
        this.itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(44.0F)) / 2;
    }

    @Override
    protected void convert(BlindBoxViewHolder helper, BlindBoxB item) {
        adjustLayoutHeight(helper.constraintLayout);
        // The tag text joins the bounds as given, so min 10 and max 99 give 价值10~99元.
        helper.tvTag.setText("价值" + item.getMin_amount() + "~" + item.getMax_amount() + "元");
        helper.tvName.setText(item.getName());
        helper.tvPrice.setText(item.getPay_coin() + "币");
        helper.tvAmount.setText("共" + item.getTotal_num() + "件商品");
        // The six slots are cleared first, so a recycled card keeps none of the previous item's
        // pictures; a null image list then loads nothing.
        for (ImageView slot : new ImageView[]{helper.ivGoods, helper.ivGoods1, helper.ivGoods2,
                helper.ivGoods3, helper.ivGoods4, helper.ivGoods5}) {
            ImageLoader2.loadImage(context, null, slot);
        }
        List<String> stringList = item.getImages();
        if (stringList != null) {
            // Only the first six URLs are shown; extra ones are ignored. Fewer than six leaves the
            // remaining slots empty.
            for (int i = 0; i < stringList.size(); i++) {
                // Index 0 goes to the main image and indexes 1 to 5 go to ivGoods1 to ivGoods5. A
                // three-URL list fills the main image, ivGoods1 and ivGoods2.
                if (i == 0) {
                    ImageLoader2.loadImage(context, stringList.get(0), helper.ivGoods);
                } else if (i == 1) {
                    ImageLoader2.loadImage(context, stringList.get(i), helper.ivGoods1);
                } else if (i == 2) {
                    ImageLoader2.loadImage(context, stringList.get(i), helper.ivGoods2);
                } else if (i == 3) {
                    ImageLoader2.loadImage(context, stringList.get(i), helper.ivGoods3);
                } else if (i == 4) {
                    ImageLoader2.loadImage(context, stringList.get(i), helper.ivGoods4);
                } else if (i == 5) {
                    ImageLoader2.loadImage(context, stringList.get(i), helper.ivGoods5);
                }
            }
        }
    }

    private void adjustLayoutHeight(ConstraintLayout constraintLayout) {
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        // The cast requires the card's parent in the item layout to be a FrameLayout; otherwise it
        // throws ClassCastException.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
        frameLayoutParams.width = itemWidth;
        // The height is the width plus 6dp, so the card is slightly taller than it is wide. With a
        // 474px width and 6dp at 18px, the height becomes 492.
        frameLayoutParams.height = itemWidth + AppUtils.dp2px(mContext, 6.0F);
        constraintLayout.setLayoutParams(frameLayoutParams);
    }

    static class BlindBoxViewHolder extends BaseViewHolder {

        @BindView(R.id.constrain_layout_blind_box_item)
        ConstraintLayout constraintLayout;
        @BindView(R.id.iv_blind_box_goods_img_main)
        RoundedImageView ivGoods;
        @BindView(R.id.iv_blind_box_goods_img_1)
        RoundedImageView ivGoods1;
        @BindView(R.id.iv_blind_box_goods_img_2)
        RoundedImageView ivGoods2;
        @BindView(R.id.iv_blind_box_goods_img_3)
        RoundedImageView ivGoods3;
        @BindView(R.id.iv_blind_box_goods_img_4)
        RoundedImageView ivGoods4;
        @BindView(R.id.iv_blind_box_goods_img_5)
        RoundedImageView ivGoods5;
        @BindView(R.id.tv_blind_box_goods_name)
        TextView tvName;
        @BindView(R.id.tv_blind_goods_tag)
        TextView tvTag;
        @BindView(R.id.tv_blind_box_goods_price)
        TextView tvPrice;
        @BindView(R.id.tv_blind_box_goods_amount)
        TextView tvAmount;

        public BlindBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds BlindBoxRVAdapter$BlindBoxViewHolder_ViewBinding and fills
            // the annotated fields; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
