/*
 * Lists blind-box products, each row showing a name, a yuan-prefixed price and an icon, and opens
 * the box list screen for a product when its row is tapped. Rows are filled by BaseQuickAdapter's
 * convert callback. The holder looks up its three views once when it is created, so binding only
 * sets their content.
 */
package com.quavero.blindbox.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.core.manager.AppManager;

import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.model.bean.BlindBoxDetailB;
import com.app.baseproduct.utils.ImageLoader2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavero.blindbox.R;
import com.quavero.blindbox.activity.BlindBoxListActivity;

public class BlindBoxProductsAdapter extends BaseQuickAdapter<BlindBoxDetailB, BlindBoxProductsAdapter.ProductViewHolder> {

    public BlindBoxProductsAdapter(Context context) {
        // The data list passed here is null, so the adapter starts with no items until data is
        // supplied through BaseQuickAdapter.
        super(R.layout.item_blind_box_products, null);
    }

    @Override
    protected void convert(@NonNull ProductViewHolder holder, final BlindBoxDetailB item) {
        holder.productName.setText(item.getName());
        // The amount is appended as it comes, so an amount of 9.9 shows as ￥9.9.
        String price = "￥" + item.getAmount();
        holder.productPrice.setText(price);
        ImageLoader2.loadImage(mContext, item.getIcon_url(), holder.productImage, R.drawable.img_default_place_holder, 8);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseForm baseForm = new BaseForm();
                // The form carries only the SKU id to the list screen, which is started through
                // the app-wide AppManager instance.
                baseForm.setId(item.getSku_id());
                AppManager.getInstance().startActivity(BlindBoxListActivity.class, baseForm);
            }
        });
    }

    static class ProductViewHolder extends BaseViewHolder {

        private ImageView productImage;
        private TextView productName;
        private TextView productPrice;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.iv_blind_box_product);
            productName = itemView.findViewById(R.id.tv_blind_box_product_name);
            productPrice = itemView.findViewById(R.id.tv_blind_box_product_price);
        }
    }
}
