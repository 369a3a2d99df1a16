/*
 * Shows a paged list of box-opening records with pull-to-refresh and load-more. Tapping a record
 * opens BlindBoxListActivity with that record's sku id. onCreateContent builds the list and
 * requests the first page. addViewAction hooks the refresh and load-more gestures to further
 * presenter calls, and the presenter answers through showRecords. onCreateContent calls presenter
 * without creating it, so getPresenter must already have run. addViewAction uses adapter, so it
 * must run after onCreateContent.
 */
package com.quavero.blindbox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.model.bean.BlindBoxRecordB;
import com.app.baseproduct.model.protocol.BlindBoxRecordsP;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavero.blindbox.R;
import com.quavero.blindbox.R2;
import com.quavero.blindbox.adapter.BlindBoxDetailAdapter;
import com.quavero.blindbox.presenter.BlindBoxRecordsPresenter;
import com.quavero.blindbox.view2.BlindBoxRecordsView;

import com.app.baseproduct.presenter.BasePresenter;

import java.util.List;

/**
 * Describe:
 * 全部开箱页
 */
public class BlindBoxRecordsActivity extends BaseActivity implements BlindBoxRecordsView {

    @BindView(R2.id.swipe_refresh_layout_blind_box_records)
    SwipeRefreshLayout refreshLayout;
    @BindView(R2.id.rv_blind_box_records)
    RecyclerView rvRecords;
    @BindView(R2.id.iv_title_back)
    ImageView ivBack;
    @BindView(R2.id.tv_title_content)
    TextView tvContent;

    private BlindBoxRecordsPresenter presenter;
    private BlindBoxDetailAdapter adapter;

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_blind_box_records);
        ButterKnife.bind(this);

        tvContent.setText("全部开箱");
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvRecords.setLayoutManager(manager);

        adapter = new BlindBoxDetailAdapter(this);
        rvRecords.setAdapter(adapter);

        // The spinner starts before the first request, and showRecords stops it when page 1
        // arrives.
        refreshLayout.setRefreshing(true);
        presenter.loadRecords("", true);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is read from the adapter's data at the tapped position, and its sku
                // id becomes the form id for the next screen.
                BlindBoxRecordB item = (BlindBoxRecordB) adapter.getData().get(position);
                BaseForm form = new BaseForm();
                form.setId(item.getSku_id());
                goTo(BlindBoxListActivity.class, form);
            }
        });
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        ivBack.setOnClickListener(view -> finish());

        refreshLayout.setOnRefreshListener(() -> {
            presenter.loadRecords("", true);
        });

        // Load-more is attached to rvRecords. The adapter comes from onCreateContent, so a null
        // adapter here would throw.
        adapter.setOnLoadMoreListener(() -> {
            presenter.loadRecords("", false);
        }, rvRecords);
    }

    @Override
    public void showRecords(BlindBoxRecordsP p) {
        // A null refreshLayout means the views are not bound, so the response is dropped.
        if (refreshLayout == null)
            return;
        List<BlindBoxRecordB> list = p.getBlind_box_records();
        // A null list returns before the spinner or load-more state is touched, so both stay as
        // they were.
        if (list == null || adapter == null) {
            return;
        }
        // Page 1 replaces the list and stops the spinner, and any other page is appended and
        // finishes the load-more. For example, pages 1, 2 and 3 give one setNewData call followed
        // by two addData calls.
        if (p.getCurrent_page() == 1) {
            adapter.setNewData(list);
            refreshLayout.setRefreshing(false);
        } else {
            adapter.addData(list);
            adapter.loadMoreComplete();
        }
        // On the last page, load-more is ended so the adapter stops asking for more pages.
        if (p.isLastPaged()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BlindBoxRecordsPresenter(this);
        }
        return presenter;
    }
}
