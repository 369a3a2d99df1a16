/*
 * Binds the blind box list screen's four views, the grid, back arrow, title text and refresh
 * layout, onto the activity's fields, using the window decor view as root unless a root view is
 * passed in. unbind clears those fields and throws if called a second time.
 */
package com.quavero.blindbox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavero.blindbox.R;

public class BlindBoxListActivity_ViewBinding implements Unbinder {
    private BlindBoxListActivity target;

    @UiThread
    public BlindBoxListActivity_ViewBinding(BlindBoxListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlindBoxListActivity_ViewBinding(BlindBoxListActivity target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view has another type, so the layout
        // must supply all four views.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_blind_box_list, "field 'rvList'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContent'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout_blind_box_list, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlindBoxListActivity target = this.target;
        // The null check makes a repeated unbind fail loudly rather than clear fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.ivBack = null;
        target.tvContent = null;
        target.refreshLayout = null;
    }
}
