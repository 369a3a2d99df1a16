/*
 * Popup that lists a box's possible products in a three-column paged grid. Its footer shows up to
 * four item grades with their rates. initView binds the views, inflates the footer and installs
 * the adapter, and showProducts then feeds the adapter one page at a time. When the adapter asks
 * for more, it calls the ActionListener with action 0 so that its handler can pass the next page
 * back to showProducts. showLabels writes into the footer views, so it also needs initView to have
 * run first.
 */
package com.quavero.blindbox.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.listener.ActionListener;
import com.app.baseproduct.model.bean.GoodsLabelB;
import com.app.baseproduct.model.protocol.BlindBoxDetailP;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;
import com.quavero.blindbox.adapter.MoreProductsAdapter;

import java.util.List;

public class MoreProductsDialog extends BasicDialog {

    @BindView(R2.id.iv_blind_box_more_products_close)
    ImageView tvClose;
    @BindView(R2.id.rv_blind_box_more_products)
    RecyclerView rvMoreProducts;

    /**
     * Found inside footerView rather than bound, because the footer is inflated separately and
     * added to the adapter.
     */
    TextView typeLabel1;
    TextView typeLabel2;
    TextView typeLabel3;
    TextView typeLabel4;
    TextView probabilityLabel1;

    TextView probabilityLabel2;
    TextView probabilityLabel3;
    TextView probabilityLabel4;

    private MoreProductsAdapter productsAdapter;
    private View footerView;
    private ActionListener callback;

    public MoreProductsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Inflated without a parent, so the layout_ attributes on the footer's root element are
        // not applied at this point.
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_blind_box_more_products, null);
        typeLabel1 = footerView.findViewById(R.id.tv_more_products_type_1);
        typeLabel2 = footerView.findViewById(R.id.tv_more_products_type_2);
        typeLabel3 = footerView.findViewById(R.id.tv_more_products_type_3);
        typeLabel4 = footerView.findViewById(R.id.tv_more_products_type_4);
        probabilityLabel1 = footerView.findViewById(R.id.tv_more_products_type_probability_1);
        probabilityLabel2 = footerView.findViewById(R.id.tv_more_products_type_probability_2);
        probabilityLabel3 = footerView.findViewById(R.id.tv_more_products_type_probability_3);
        probabilityLabel4 = footerView.findViewById(R.id.tv_more_products_type_probability_4);
        GridLayoutManager manager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);

        rvMoreProducts.setLayoutManager(manager);
        productsAdapter = new MoreProductsAdapter(context);

        rvMoreProducts.setAdapter(productsAdapter);

        productsAdapter.addFooterView(footerView);

        // Passes no page number, so whatever handles action 0 must know which page to load next.
        productsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (callback != null) {
                    callback.onAction(0, null);
                }
            }
        }, rvMoreProducts);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_more_products;
    }

    public void setCallback(ActionListener callback) {
        this.callback = callback;
    }

    /**
     * Page 1 replaces the list; any other page number appends its items and ends the current
     * load-more round. For example, page 1 with 9 items shows 9, and page 2 with 9 more shows 18.
     * When isLastPaged is true, loadMoreEnd stops further requests. Null data or null contents
     * leave the list unchanged, and a pending load-more round stays open.
     */
    public void showProducts(BlindBoxDetailP data) {
        if (data == null || data.getBox_contents() == null) {
            return;
        }

        if (data.getCurrent_page() == 1) {
            productsAdapter.setNewData(data.getBox_contents());
        } else {
            productsAdapter.addData(data.getBox_contents());
            productsAdapter.loadMoreComplete();
        }

        if (data.isLastPaged()) {
            productsAdapter.loadMoreEnd();
        }
    }

    /**
     * Fills the four fixed label slots by list position. Items after the fourth are ignored, and
     * slots without an item keep their previous text. Each colour must be a string that
     * Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
     */
    public void showLabels(List<GoodsLabelB> data) {
        if (data == null) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                typeLabel1.setTextColor(Color.parseColor(data.get(0).getColor()));
                typeLabel1.setText(data.get(0).getLabel());
                probabilityLabel1.setText(data.get(0).getRate());
            } else if (i == 1) {
                typeLabel2.setTextColor(Color.parseColor(data.get(1).getColor()));
                typeLabel2.setText(data.get(1).getLabel());
                probabilityLabel2.setText(data.get(1).getRate());
            } else if (i == 2) {
                typeLabel3.setTextColor(Color.parseColor(data.get(2).getColor()));
                typeLabel3.setText(data.get(2).getLabel());
                probabilityLabel3.setText(data.get(2).getRate());
            } else if (i == 3) {
                typeLabel4.setTextColor(Color.parseColor(data.get(3).getColor()));
                typeLabel4.setText(data.get(3).getLabel());
                probabilityLabel4.setText(data.get(3).getRate());
            }

        }


    }
}
