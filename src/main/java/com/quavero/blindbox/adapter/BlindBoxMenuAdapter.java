/*
 * Shows goods configs as menu items, each a fixed fifth of the usable screen width.
 * onCreateViewHolder inflates item_blind_box_config and binds its views. onBindViewHolder sizes
 * the item, loads its image, sets the name and label, and shows or hides a colored tag. Items come
 * from getItem in BasicRecycleAdapter. Taps go to its actionListener with the bound position and
 * config.
 */
package com.quavero.blindbox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.baseproduct.adapter.BasicRecycleAdapter;
import com.app.baseproduct.model.bean.GoodsConfigB;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.baseproduct.utils.ScreenUtils;
import com.app.baseproduct.views.CircleImageView;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;

public class BlindBoxMenuAdapter extends BasicRecycleAdapter<GoodsConfigB> {

    private Context context;
    private static final int COLUMN_COUNT = 5;
    private int itemWidth;

    public BlindBoxMenuAdapter(Context context) {
        super(context);
        this.context = context;
        // The screen width minus 32dp is split five ways. For example, 1080px at 3x density gives
        // (1080 - 96) / 5 = 196px, with the remainder dropped. The value is computed once here, so
        // it keeps the screen width read at construction.
        itemWidth = (ScreenUtils.getScreenWidth() - AppUtils.dp2px(context, 32.0F)) / COLUMN_COUNT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FindOperateMenuViewHolder viewHolder = (FindOperateMenuViewHolder) holder;
        final GoodsConfigB config = getItem(position);

        // The width is set again on every bind, so recycled items keep it.
        applyItemWidth(viewHolder.llItemView);

        String url = config.getImage_url();
        // The ".gif" test ignores case, so "A.GIF" takes the GIF path with the default
        // placeholder. Other URLs load with 0 as the last argument. An empty or null URL still
        // calls the loader with null, so a recycled view's image request is always replaced.
        if (!TextUtils.isEmpty(url)) {
            if (url.toLowerCase().endsWith(".gif")) {
                ImageLoader2.loadGif(context, url, viewHolder.ivGoodsConfig, R.drawable.img_default_place_holder);
            } else {
                ImageLoader2.loadImage(context, url, viewHolder.ivGoodsConfig, 0);
            }
        } else {
            ImageLoader2.loadImage(context, null, viewHolder.ivGoodsConfig, 0);
        }
        viewHolder.tvGoodsConfigTitle.setText(config.getName());
        viewHolder.ivGoodsConfigDesc.setText(config.getLabel());
        viewHolder.itemView.setOnClickListener(view -> {
            if (actionListener != null) {
                actionListener.onAction(0, config);
            }
        });

        // Empty tag text hides the tag. Otherwise both tag colors come from the config, and each
        // is reset when absent, so a recycled view does not keep the previous item's colors.
        if (!TextUtils.isEmpty(config.getTag_text())) {
            viewHolder.tvTag.setVisibility(View.VISIBLE);
            viewHolder.tvTag.setText(config.getTag_text());
            if (!TextUtils.isEmpty(config.getTag_font_color())) {
                // parseColor throws IllegalArgumentException on a malformed color string. An empty
                // color gives the layout's color.
                viewHolder.tvTag.setTextColor(Color.parseColor(config.getTag_font_color()));
            } else {
                // With no font color, the text color is reset to R.color.white.
                viewHolder.tvTag.setTextColor(context.getResources().getColor(R.color.white));
            }
            if (!TextUtils.isEmpty(config.getTag_bg_color())) {
                // Assumes the tag background in the layout is a GradientDrawable; it is mutated
                // first, so the color stays on this tag and not on every tag sharing the drawable.
                GradientDrawable tagBackground = (GradientDrawable) viewHolder.tvTag.getBackground().mutate();
                tagBackground.setColor(Color.parseColor(config.getTag_bg_color()));
            } else {
                // With no background color, the view gets shape_blind_box_tag_bg back, which
                // undoes a color set for an earlier item.
                viewHolder.tvTag.setBackgroundResource(R.drawable.shape_blind_box_tag_bg);
            }
        } else {
            viewHolder.tvTag.setVisibility(View.GONE);
        }

        // Replaces the listener set above and reports the real position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    // position is the value passed to this bind call.
                    actionListener.onAction(position, config);
                }
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against parent with attachToRoot false, so it gets the parent's
        // layout params while the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_blind_box_config, parent, false);
        FindOperateMenuViewHolder holder = new FindOperateMenuViewHolder(view);
        return holder;
    }

    private void applyItemWidth(LinearLayout linearLayout) {
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        // Only the width is changed, and the height stays as the item layout defines it.
        layoutParams.width = itemWidth;
        linearLayout.setLayoutParams(layoutParams);
    }

    static class FindOperateMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_goods_config)
        CircleImageView ivGoodsConfig;
        @BindView(R2.id.tv_goods_config_title)
        TextView tvGoodsConfigTitle;
        @BindView(R2.id.iv_goods_config_desc)
        TextView ivGoodsConfigDesc;
        @BindView(R2.id.ll_item_view)
        LinearLayout llItemView;
        @BindView(R2.id.tv_operation_tag)
        TextView tvTag;

        FindOperateMenuViewHolder(View view) {
            super(view);
            // Views are bound once per holder, so onBindViewHolder uses the fields without looking
            // them up again.
            ButterKnife.bind(this, view);
        }
    }

}
