// Stand-in for the BaseRecyclerViewAdapterHelper library's BaseViewHolder (not served under this
// name): written from this app's callers, with only the members they use.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one row of a {@link BaseQuickAdapter}; the adapters' own holders extend it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }
}
