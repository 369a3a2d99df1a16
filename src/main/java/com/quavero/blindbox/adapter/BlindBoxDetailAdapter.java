/*
 * Renders open-box records as list rows. BaseQuickAdapter inflates item_blind_box_detail_list,
 * builds a BlindBoxViewHolder whose constructor binds the row views, and calls convert for each
 * record to fill them. Both images load through ImageLoader2 using the context given at
 * construction. The texts show the record's nickname, open-type text, name, time and amount. The
 * adapter is built with null data, and BlindBoxRecordsActivity fills it with setNewData and
 * addData.
 */
package com.quavero.blindbox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.baseproduct.model.bean.BlindBoxRecordB;
import com.app.baseproduct.utils.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;

public class BlindBoxDetailAdapter extends BaseQuickAdapter<BlindBoxRecordB, BlindBoxDetailAdapter.BlindBoxViewHolder> {

    private final Context context;

    public BlindBoxDetailAdapter(Context context) {
        super(R.layout.item_blind_box_detail_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BlindBoxViewHolder helper, BlindBoxRecordB item) {
        ImageLoader2.loadImage(context, item.getIcon_url(), helper.ivGoodsImg);
        ImageLoader2.loadImage(context, item.getAvatar(), helper.ivUserIcon);
        helper.tvName.setText(item.getNickname());
        helper.tvHint.setText(item.getOpen_type_text());
        helper.tvGoodsName.setText(item.getName());
        // The time and amount get fixed prefixes, so an amount of 9.9 is shown as ￥9.9.
        helper.tvGoodsTime.setText("开盒时间 " + item.getCreated_at_text());
        helper.tvAmount.setText("￥" + item.getAmount());
    }

    static class BlindBoxViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_blind_box_detail_user_icon)
        ImageView ivUserIcon;
        @BindView(R2.id.tv_blind_box_detail_user_name)
        TextView tvName;
        @BindView(R2.id.tv_blind_box_detail_hint)
        TextView tvHint;
        @BindView(R2.id.iv_blind_box_detail_goods_img)
        ImageView ivGoodsImg;
        @BindView(R2.id.tv_blind_box_detail_goods_name)
        TextView tvGoodsName;
        @BindView(R2.id.tv_blind_box_detail_goods_time)
        TextView tvGoodsTime;
        @BindView(R2.id.tv_blind_box_detail_amount)
        TextView tvAmount;

        public BlindBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding once per created holder lets convert use the fields directly each time a row
            // is bound.
            ButterKnife.bind(this, itemView);
        }

    }

}
