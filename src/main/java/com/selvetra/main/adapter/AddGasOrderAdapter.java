/*
 * Binds each gas order to an item_gas_order row, and lets the screen replace the whole list at
 * once.
 */
package com.selvetra.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.baseproduct.model.bean.OilsOrderB;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvetra.main.R;

import java.util.List;

/**
 * The gas orders: station, status, oil, amount, time and order number.
 */
public class AddGasOrderAdapter extends BaseQuickAdapter<OilsOrderB, BaseViewHolder> {

    public AddGasOrderAdapter(Context context) {
        // Starts with no rows; the context is not kept, and rows arrive through setData.
        super(R.layout.item_gas_order, null);
    }

    /** Shows these orders in place of the current ones (null: none). */
    public void setData(List<OilsOrderB> orders) {
        setNewData(orders);
    }

    /**
     * Fills one row. The detail line joins oil number, amount and time, so oil 92, amount 200 and
     * time text T read "92  ¥200  T". A null field shows as the text "null".
     */
    @Override
    protected void convert(BaseViewHolder helper, OilsOrderB item) {
        View view = helper.itemView;
        ((TextView) view.findViewById(R.id.tv_gas_order_name)).setText(item.getGas_name());
        ((TextView) view.findViewById(R.id.tv_gas_order_status)).setText(item.getStatus_text());
        ((TextView) view.findViewById(R.id.tv_gas_order_detail)).setText(
                item.getOil_no() + "  ¥" + item.getAmount() + "  " + item.getCreated_at_text());
        ((TextView) view.findViewById(R.id.tv_gas_order_no)).setText("订单号：" + item.getOrder_no());
    }
}
