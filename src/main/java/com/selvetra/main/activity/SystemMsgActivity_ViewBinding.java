/*
 * Binds SystemMsgActivity's six view fields by id and wires the back icon's debounced click to
 * onViewClicked, and unbind clears all of this once. The back view is also kept in its own field
 * so its listener can be removed after the activity fields are nulled.
 */
package com.selvetra.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvetra.main.R;

public class SystemMsgActivity_ViewBinding implements Unbinder {
    private SystemMsgActivity target;
    private View viewIvTitleBack;

    @UiThread
    public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
        // Searches from the window's decor view, so every id must exist in the activity's view
        // tree once its content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMsgActivity_ViewBinding(final SystemMsgActivity t, View source) {
        this.target = t;

        View view;
        // A missing id or a view of the wrong type throws IllegalStateException quoting this
        // description.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
        t.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        viewIvTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                t.onViewClicked();
            }
        });

        t.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
        t.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        t.rvSystemMsg = Utils.findRequiredViewAsType(source, R.id.rv_system_msg, "field 'rvSystemMsg'", RecyclerView.class);
        t.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_system_msg, "field 'refreshLayout'", SmartRefreshLayout.class);
        t.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'tvEmptyHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemMsgActivity t = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        t.ivTitleBack = null;
        t.tvTitleContent = null;
        t.ivTitleRight = null;
        t.rvSystemMsg = null;
        t.refreshLayout = null;
        t.tvEmptyHint = null;

        // The listener is removed through the saved reference because the activity field is
        // already null. The listener holds the activity, so removing it breaks that reference from
        // the view.
        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
    }
}
