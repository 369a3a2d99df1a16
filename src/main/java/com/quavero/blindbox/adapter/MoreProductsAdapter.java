/*
 * Fills rows of one layout with each product's image, name, yuan amount and label image, and sizes
 * every image to the same square. BaseQuickAdapter creates BlindBoxViewHolder rows and calls
 * convert for each item. ButterKnife binds the holder's views when it is built.
 */
package com.quavero.blindbox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.baseproduct.model.bean.BlindBoxDetailB;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.baseproduct.utils.ScreenUtils;
import com.app.baseproduct.views.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;

public class MoreProductsAdapter extends BaseQuickAdapter<BlindBoxDetailB, MoreProductsAdapter.BlindBoxViewHolder> {

    private Context context;
    /**
     * Square side in pixels is the screen width less 48dp, split three ways; on a 1080px screen at
     * density 3 this gives (1080 - 144) / 3 = 312, with integer division dropping any remainder.
     */
    private int itemSize;

    public MoreProductsAdapter(Context context) {
        // No items are passed here, so the list is filled later through the BaseQuickAdapter data
        // methods.
        super(R.layout.item_blind_box_header_list, null);
        this.context = context;
        itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(48f)) / 3;
    }

    @Override
    protected void convert(BlindBoxViewHolder helper, BlindBoxDetailB item) {
        applySize(helper.ivGoods);
        ImageLoader2.loadImage(context, item.getIcon_url(), helper.ivGoods);
        // The amount is followed by the yuan character, unformatted.
        helper.tvTag.setText(item.getAmount() + "元");
        helper.tvName.setText(item.getName());
        ImageLoader2.loadLabelImage(mContext, item.getBlind_box_label_image_url(), helper.ivTag);
    }

    private void applySize(ImageView goodsImageView) {
        // The cast requires the image's parent in the row layout to be a FrameLayout; any other
        // parent throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) goodsImageView.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        goodsImageView.setLayoutParams(layoutParams);
    }

    static class BlindBoxViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_blind_box_goods_img)
        CircleImageView ivGoods;
        @BindView(R2.id.tv_blind_box_goods_name)
        TextView tvName;
        @BindView(R2.id.tv_blind_goods_tag)
        TextView tvTag;
        @BindView(R2.id.iv_blind_box_products_tag)
        ImageView ivTag;

        public BlindBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivGoods.setRadius(5, 5);
        }
    }
}
