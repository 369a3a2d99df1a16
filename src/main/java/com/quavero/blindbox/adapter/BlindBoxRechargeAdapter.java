/*
 * Shows a fixed set of six recharge rows, with one selected at a time. Each bind writes a freshly
 * drawn random coin amount and sets the row's selected state from selectedPosition. Tapping a row
 * stores its position and rebinds every row.
 */
package com.quavero.blindbox.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.adapter.BasicRecycleAdapter;
import com.app.baseproduct.model.protocol.RechargeP;
import com.quavero.blindbox.R;

import java.util.Random;

public class BlindBoxRechargeAdapter extends BasicRecycleAdapter<RechargeP> {

    /**
     * Row 0 starts out selected.
     */
    private int selectedPosition = 0;

    public BlindBoxRechargeAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because both the old and new selected rows change state. No
        // range check is made, so a value outside 0 to 5 leaves no row selected.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // 设置数据到ViewHolder
        RechargeViewHolder rechargeViewHolder = (RechargeViewHolder) holder;
        // nextInt(100) yields a value from 0 to 99 and is drawn again on every bind, so the
        // amounts change each time the rows rebind, including after selection taps.
        rechargeViewHolder.amountText.setText(new Random().nextInt(100) + "币");
        if (selectedPosition == position) {
            rechargeViewHolder.itemView.setSelected(true);
        } else {
            rechargeViewHolder.itemView.setSelected(false);
        }

        rechargeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blind_box_recharge, parent, false);
        return new RechargeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // 固定显示6项
        return 6;
    }

    private static class RechargeViewHolder extends RecyclerView.ViewHolder {
        TextView amountText;

        public RechargeViewHolder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tv_blind_box_recharge_item);
        }
    }
}
