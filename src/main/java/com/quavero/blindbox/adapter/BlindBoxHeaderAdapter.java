/*
 * Shows box goods as square tiles, three to a screen width. For each BlindBoxDetailB, convert
 * resizes the tile image, loads the item's icon, and sets the price tag and name. The tile side is
 * computed once per adapter from the screen width. Each holder sets its image radius once, when it
 * is created.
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

public class BlindBoxHeaderAdapter extends BaseQuickAdapter<BlindBoxDetailB, BlindBoxHeaderAdapter.BlindBoxViewHolder> {

    private Context context;
    /**
     * The screen width minus 80dp is split into three. For example, 1080px at 3x density gives
     * (1080 - 240) / 3 = 280px, and integer division drops any remainder.
     */
    private int itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(80.0F)) / 3;

    public BlindBoxHeaderAdapter(Context context) {
        super(R.layout.item_blind_box_header_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BlindBoxViewHolder helper, BlindBoxDetailB item) {
        // The size is applied on every bind, so recycled holders get it too.
        applyItemSize(helper.ivGoods);
        ImageLoader2.loadImage(context, item.getIcon_url(), helper.ivGoods);
        // An amount of 19 shows as "19元".
        helper.tvTag.setText(item.getAmount() + "元");
        helper.tvName.setText(item.getName());
    }

    private void applyItemSize(ImageView iv) {
        // The cast requires the image's parent in the item layout to be a FrameLayout. Params from
        // any other parent throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        iv.setLayoutParams(layoutParams);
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
            // The radius is set once per holder at creation, and convert never changes it.
            ivGoods.setRadius(5, 5);
        }

    }

}
