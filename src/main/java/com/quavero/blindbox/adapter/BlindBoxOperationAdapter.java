/*
 * Shows a grid of configuration images, one per GoodsConfigB. Each image is sized to half the
 * screen width minus a margin and kept at a fixed aspect ratio. The width is computed once in the
 * constructor and reused on every bind. Binding picks a GIF or still-image loader from the URL
 * ending, and routes taps to the base adapter's action listener with the item and its position.
 */
package com.quavero.blindbox.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.baseproduct.adapter.BasicRecycleAdapter;
import com.app.baseproduct.model.bean.GoodsConfigB;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.baseproduct.utils.ScreenUtils;
import com.quavero.blindbox.R;

public class BlindBoxOperationAdapter extends BasicRecycleAdapter<GoodsConfigB> {

    private int itemWidth;

    public BlindBoxOperationAdapter(Context context) {
        super(context);
        // Computed once, so a later change in screen width does not affect it. For example, a
        // 1080px screen with 28dp at 84px gives (1080-84)/2 = 498.
        itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(28.0F)) / 2;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        BlindBoxOperationHolder opHolder = (BlindBoxOperationHolder) holder;
        adjustImageHeight(opHolder.ivGoodsConfig);
        final GoodsConfigB goodsConfigB = getItem(position);
        // The extension check is case-insensitive, so a URL ending in .GIF also goes to the GIF
        // loader. An empty or null URL falls through to the still-image path.
        if (!TextUtils.isEmpty(goodsConfigB.getImage_url()) && goodsConfigB.getImage_url().toLowerCase().endsWith(".gif")) {
            ImageLoader2.loadGif(context, goodsConfigB.getImage_url(), opHolder.ivGoodsConfig, R.drawable.img_default_place_holder);
        } else {
            ImageLoader2.loadImage(context, goodsConfigB.getImage_url(), opHolder.ivGoodsConfig, 0);
        }
        opHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    // position is the value captured when this row was bound; it is not re-read
                    // when the tap happens.
                    actionListener.onAction(position, goodsConfigB);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_blind_box_operation, viewGroup, false);
        return new BlindBoxOperationHolder(view);
    }

    // Image keeps a 158:104 width-to-height ratio
    private void adjustImageHeight(ImageView ivGoods) {
        ViewGroup.LayoutParams layoutParams = ivGoods.getLayoutParams();
        // The cast requires the item layout to place this image inside a FrameLayout; any other
        // parent type throws ClassCastException.
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
        frameLayoutParams.width = itemWidth;
        // Multiplying before dividing keeps precision under integer math, for example 498 * 104 /
        // 158 = 327.
        frameLayoutParams.height = itemWidth * 104 / 158;
        ivGoods.setLayoutParams(frameLayoutParams);
    }

    static class BlindBoxOperationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods_config)
        ImageView ivGoodsConfig;

        public BlindBoxOperationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
