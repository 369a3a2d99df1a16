/*
 * Looks up the records screen's refresh layout, list, back button and title by id and stores them
 * in BlindBoxRecordsActivity's fields, and unbind sets those fields back to null. The one-argument
 * constructor searches the window's decor view, so the content view must be set first. A missing
 * id or a view of another type makes the lookup throw, and any fields bound before that point stay
 * set. unbind clears target first, so only the first call succeeds and a later one throws
 * IllegalStateException.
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

public class BlindBoxRecordsActivity_ViewBinding implements Unbinder {
    private BlindBoxRecordsActivity target;

    @UiThread
    public BlindBoxRecordsActivity_ViewBinding(BlindBoxRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlindBoxRecordsActivity_ViewBinding(BlindBoxRecordsActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_blind_box_records, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_blind_box_records, "field 'rvRecords'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivBack'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlindBoxRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvRecords = null;
        target.ivBack = null;
        target.tvContent = null;
    }
}
