/*
 * Shows recommended products in a RecyclerView, using the list kept by BasicRecycleAdapter. The
 * constructor hands the products over, and each bind reads one item by position.
 */
package com.selvetra.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.adapter.BasicRecycleAdapter;
import com.app.baseproduct.model.bean.ProductsB;
import com.app.baseproduct.utils.ImageLoader2;
import com.selvetra.main.R;

import java.util.List;

/**
 * The products recommended on the mine tab: picture, name and price.
 */
public class RecommendAdapter extends BasicRecycleAdapter<ProductsB> {

    public RecommendAdapter(Context context, List<ProductsB> products) {
        super(context);
        setData(products);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_product, parent, false);
        // An empty anonymous holder, because binding finds each view on the item itself instead of
        // keeping references.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fills the row. The price shows as "¥" plus the amount, so an amount of 9.9 reads "¥9.9".
        ProductsB product = getItem(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_recommend_name)).setText(product.getName());
        ((TextView) view.findViewById(R.id.tv_recommend_amount)).setText("¥" + product.getAmount());
        // Loads the product's picture into the row's icon view on each bind.
        ImageLoader2.loadImage(context, product.getIcon_url(), (ImageView) view.findViewById(R.id.iv_recommend_icon));
    }
}
