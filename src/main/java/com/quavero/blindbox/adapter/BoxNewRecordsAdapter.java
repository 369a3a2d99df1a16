/*
 * Renders new-record items as fixed-width rows. The constructor derives one width from the screen.
 * Each bind sizes the row and a square image to that width, tints or resets the row background,
 * loads the icon and the price, and sends taps to the action listener with the row's position and
 * item. Every holder comes from one layout, with its views bound by ButterKnife.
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
import com.app.baseproduct.model.bean.BlindBoxRecordB;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.baseproduct.utils.ScreenUtils;
import com.app.baseproduct.views.CircleImageView;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;

/**
 * Description：新増记录列表
 */
public class BoxNewRecordsAdapter extends BasicRecycleAdapter<BlindBoxRecordB> {
    /**
     * Row width in pixels is the screen width less 96dp, split five ways with integer division; on
     * a 1080px screen at density 3 this gives (1080 - 288) / 5 = 158.
     */
    private int itemWidth;

    public BoxNewRecordsAdapter(Context context) {
        super(context);
        itemWidth = (ScreenUtils.getScreenWidth() - AppUtils.dp2px(this.context, 96.0F) ) / 5;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BoxNewRecordsHolder recordsHolder = (BoxNewRecordsHolder) holder;
        BlindBoxRecordB recordB = getItem(position);
        applyItemSize(recordsHolder.itemView,recordsHolder.ivProduct);
        // An empty colour gives the layout's own background; a non-empty value must be a
        // format Color.parseColor accepts, or it throws.
        if (!TextUtils.isEmpty(recordB.getBg_color())){
            // The cast requires the row background in the layout to be a GradientDrawable; it is
            // mutated first, so setColor changes this row's drawable only.
            GradientDrawable itemGradientDrawable = (GradientDrawable)recordsHolder.llNewRecord.getBackground().mutate();
            itemGradientDrawable.setColor(Color.parseColor(recordB.getBg_color()));
        } else {
            // Holders are reused, so a row tinted by the branch above would keep that colour
            // unless the layout drawable is set again here.
            recordsHolder.llNewRecord.setBackgroundResource(R.drawable.shape_blind_box_new_record_bg);
        }
        ImageLoader2.loadImage(context,recordB.getIcon_url(),recordsHolder.ivProduct);
        // The yuan sign is followed by getAmount exactly as given, with no number formatting.
        recordsHolder.tvPrice.setText("￥"+recordB.getAmount());
       // The listener keeps the position and item from this bind and does nothing while no action
       // listener is set.
       recordsHolder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               if (actionListener != null) {
                   actionListener.onAction(position, recordB);
               }
           }
       });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_box_new_records, parent, false);
        return new BoxNewRecordsHolder(rootView);
    }


    /**
     * Continuing the example, the row becomes 158px wide and the image a square of 158 - 60 =
     * 98px. Rows inflated with their parent carry layout params, so getLayoutParams returns a
     * value here.
     */
    private void applyItemSize(View itemView,View ivProduct) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        itemView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = ivProduct.getLayoutParams();
        layoutParams1.width = itemWidth - AppUtils.dp2px(context, 20.0F);
        layoutParams1.height = layoutParams1.width;
        ivProduct.setLayoutParams(layoutParams1);
    }

    static class BoxNewRecordsHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_new_records_product)
        CircleImageView ivProduct;
        @BindView(R2.id.tv_new_records_product_price)
        TextView tvPrice;
        @BindView(R2.id.ll_blind_box_new_record)
        LinearLayout llNewRecord;

        public BoxNewRecordsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivProduct.setRadius(3,3);
        }
    }
}
