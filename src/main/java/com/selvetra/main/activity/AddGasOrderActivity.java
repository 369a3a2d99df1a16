/*
 * Shows a paged list of fuel orders with pull-to-refresh and load-more, and a help dialog that can
 * dial a service number. onCreateContent sets the layout, binds the views and asks the presenter
 * for company info, whose answer arrives in setServicePhone. addViewAction sets up the title, list
 * and refresh listeners, then requests the first page. The presenter answers through showOrders,
 * which replaces the list for the first page and appends for later ones, using
 * presenter.isFirstPage to tell them apart. The presenter field is filled only by getPresenter, so
 * that must have run before these methods use it.
 */
package com.selvetra.main.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.controller.PayController;
import com.app.baseproduct.dialog.ConfirmDialog;
import com.app.baseproduct.model.bean.CompanyB;
import com.app.baseproduct.model.protocol.OilsOrderP;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvetra.main.R;
import com.selvetra.main.adapter.AddGasOrderAdapter;
import com.selvetra.main.view.AddGasOrderView;
import com.selvetra.main.presenter.AddGasOrderPresenter;

/**
 * 类的功能描述:加油订单列表
 */
public class AddGasOrderActivity extends BaseActivity implements AddGasOrderView {

    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.recy_add_gas)
    RecyclerView recyAddGas;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.image_empty)
    ImageView imageEmpty;


    /**
     * Created lazily in getPresenter; the refresh listeners and showOrders all go through it.
     */
    private AddGasOrderPresenter presenter;
    private AddGasOrderAdapter orderAdapter;
    /**
     * Starts empty, so the help text and the dial string still build before setServicePhone has
     * run.
     */
    private String servicePhone = "";


    @Override
    protected void addViewAction() {
        super.addViewAction();
        tvTitleContent.setText("加油订单列表");
        ivTitleRight.setImageResource(R.drawable.image_question);
        orderAdapter = new AddGasOrderAdapter(this);
        recyAddGas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyAddGas.setAdapter(orderAdapter);

        // Pull-down restarts paging; presenter.isFirstPage then makes showOrders replace the list
        // rather than append to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getFirstPage();
            }
        });
        // Scrolling to the end asks for the next page, which showOrders appends.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.getNextPage();
            }
        });

        //获取订单信息
        presenter.getFirstPage();
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks the views up
        // in the window's decor view.
        setContentView(R.layout.activity_add_gas_order);
        super.onCreateContent(savedInstanceState);
        ButterKnife.bind(this);

        //请求数据
        presenter.getCompanyInfo();

    }

    @OnClick(R.id.iv_title_right)
    public void onRightClicked() {
        // Built at click time, so it shows whatever number setServicePhone last stored.
        String tips = "1.订单状态更新可能会延迟，建议稍后查看 \n2.如有退款疑问，您可拨打客服电话：" + servicePhone;
        ConfirmDialog dialog = new ConfirmDialog(this,false,"订单疑问",tips,"取消","拨打电话");
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm(Dialog d) {
                // Hands a tel: string to the pay controller, then closes the dialog.
                PayController.getInstance().openWeex("tel:"+servicePhone);
                dialog.cancel();
            }

            @Override
            public void onCancel(Dialog d) {
                dialog.cancel();
            }
        });
        dialog.show();

    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * Ends only the load-more state; a pull-down refresh is ended in showOrders.
     */
    @Override
    public void finishRefresh() {
        refreshLayout.finishLoadMore();
    }

    @Override
    public AddGasOrderPresenter getPresenter() {
        if (presenter == null) {
            presenter = new AddGasOrderPresenter(this);
        }
        return presenter;
    }

    @Override
    public void showOrders(OilsOrderP p) {

        // The binding sets imageEmpty to null on unbind, so a reply that arrives after that is
        // ignored.
        if (imageEmpty==null){
            return;
        }

        // First page with no orders, e.g. a null reply or an empty list, clears the adapter and
        // shows the empty image; with orders, it replaces the data and hides that image.
        if (presenter.isFirstPage()) {
            if (p != null && p.getOrders() != null && p.getOrders().size() > 0) {
                orderAdapter.setData(p.getOrders());
                if (imageEmpty.getVisibility() == View.VISIBLE) {
                    imageEmpty.setVisibility(View.GONE);
                }
            } else {
                orderAdapter.setData(null);
                imageEmpty.setVisibility(View.VISIBLE);
            }
            refreshLayout.finishRefresh();
        } else {
            // For a later page, a null order list appends nothing, but the load-more spinner is
            // still stopped.
            if (p != null && p.getOrders() != null) {
                orderAdapter.addData(p.getOrders());
            }
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setServicePhone(CompanyB companyB) {
        // companyB is dereferenced directly, so a null argument throws NullPointerException.
        servicePhone = companyB.getCzb_service_phone();
    }
}
