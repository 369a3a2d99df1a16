/*
 * Shows the payment choices and tracks one selected row. selectedIndex starts at 0. A tap stores
 * the row's position and redraws every row, so only that row is selected. getSelectedPayType lets
 * a caller read the pay_type of the chosen item.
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
import com.app.baseproduct.model.bean.BlindBoxPayB;
import com.quavero.blindbox.R;

/**
 * Description：支付方式列表
 */
public class PayTypeAdapter extends BasicRecycleAdapter<BlindBoxPayB> {
    private int selectedIndex = 0;

    public PayTypeAdapter(Context context) {
        super(context);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full refresh rebinds both the old and the new selected row, so the previous one loses
        // its selected state.
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PayTypeHolder payTypeHolder = (PayTypeHolder) holder;
        BlindBoxPayB payTypeBean = getItem(position);
        // Codes 1 and 2 set the WeChat Pay or Alipay label and its left icon. Any other code sets
        // neither, so the row keeps the text that the layout or an earlier bind gave it.
        if (payTypeBean.getPay_type() == 1) {
            payTypeHolder.tvPayType.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_wx_pay_rect), null, null, null);
            payTypeHolder.tvPayType.setText("微信支付");
        } else if (payTypeBean.getPay_type() == 2) {
            payTypeHolder.tvPayType.setText("支付宝支付");
            payTypeHolder.tvPayType.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_alipay_rect), null, null, null);
        }
        if (position == selectedIndex) {
            payTypeHolder.itemView.setSelected(true);
        } else {
            payTypeHolder.itemView.setSelected(false);
        }


        payTypeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedIndex(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_pay_type_list, parent, false);
        return new PayTypeHolder(rootView);
    }

    public int getSelectedPayType() {
        // With no tap yet this reads the first item, and it returns the same pay_type code that
        // chose the row's label in onBindViewHolder.
        BlindBoxPayB b = getItem(getSelectedIndex());
        return b.getPay_type();
    }

    static class PayTypeHolder extends RecyclerView.ViewHolder {

        private TextView tvPayType;

        public PayTypeHolder(@NonNull View itemView) {
            super(itemView);

            tvPayType = itemView.findViewById(R.id.tv_blind_box_pay_type);
        }
    }
}
