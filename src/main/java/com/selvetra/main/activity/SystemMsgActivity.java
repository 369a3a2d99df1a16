/*
 * Lists system messages page by page. The presenter fetches pages and reports back through
 * onMessagesLoaded, which replaces the adapter's data for page 1 and appends later pages. The
 * pull-to-refresh header is used as the trigger for the next page, which is requested only while
 * the presenter's last protocol reports pages left. The list uses a reversed vertical layout, so
 * the first item sits at the bottom.
 */
package com.selvetra.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.presenter.BasePresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.model.bean.SystemMsgB;
import com.app.baseproduct.model.protocol.SystemMsgP;
import com.app.model.protocol.BaseListProtocol;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selvetra.main.R;
import com.selvetra.main.adapter.SystemMsgAdapter;
import com.selvetra.main.iview.SystemMsgView;
import com.selvetra.main.presenter.SystemMsgPresenter;

import java.util.List;

public class SystemMsgActivity extends BaseActivity implements SystemMsgView {

    private SystemMsgPresenter presenter;
    private SystemMsgAdapter adapter;
    private BaseForm form;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @BindView(R.id.rv_system_msg)
    RecyclerView rvSystemMsg;
    @BindView(R.id.refresh_layout_system_msg)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;

    /**
     * Creates the presenter on the first call and returns the same instance afterwards.
     * onCreateContent uses the field directly, so it must be set by that point.
     */
    @Override
    protected BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new SystemMsgPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        ButterKnife.bind(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this
                , LinearLayoutManager.VERTICAL, true);
        rvSystemMsg.setLayoutManager(layoutManager);
        adapter = new SystemMsgAdapter(this);
        rvSystemMsg.setAdapter(adapter);
        this.form = (BaseForm) getParam();
        // A passed form triggers a load keyed by its currency value, before the first page is
        // requested at the end of this method.
        if(form !=null){
            presenter.loadMessages(form.getCurrency());
        }

        tvTitleContent.setText("消息通知");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // If no page has loaded yet there is no protocol, and the pull requests nothing.
                BaseListProtocol protocol = presenter.getProtocol();
                if (protocol == null) {
                    return;
                }
                // For example, at page 2 of 3 the pull loads page 3. At page 3 of 3 the header
                // closes after 1000 ms and a toast says there is no more data.
                if (protocol.getCurrent_page() < protocol.getTotal_page()) {
                    presenter.loadMore();
                } else {
                    refreshLayout.finishRefresh(1000);
                    showToast("没有更多数据了");
                }
            }
        });

        // Footer load-more is turned off, so the header pull is the only paging gesture.
        refreshLayout.setEnableLoadMore(false);
        presenter.loadFirstPage();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onMessagesLoaded(SystemMsgP p) {
        // A null bound view means the bindings were cleared, so a late callback is dropped.
        if (tvEmptyHint == null) {
            return;
        }
        List<SystemMsgB> msgs = p.getMessages();
        if (msgs == null || msgs.size() == 0) {
            // An empty later page only ends the load-more state; only an empty first page shows
            // the hint and hides the list.
            if (p.getCurrent_page() == 1) {
                tvEmptyHint.setVisibility(View.VISIBLE);

                refreshLayout.setVisibility(View.GONE);
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            // Page 1 replaces everything, so a reload starts the list over. Later pages are
            // appended after the rows already shown.
            if (p.getCurrent_page() == 1) {
                adapter.replaceData(msgs);
                refreshLayout.finishRefresh();
            } else {
                adapter.addData(msgs);
                refreshLayout.finishRefresh();
            }
        }
    }
}
