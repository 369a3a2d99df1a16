/*
 * Keeps its own copy of the items a RecyclerView shows; subclasses create and bind the rows and
 * can pass taps to actionListener.
 */
package com.app.baseproduct.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.listener.ActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items; item taps go to the ActionListener.
 */
public abstract class BasicRecycleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected ActionListener actionListener;
    private final List<T> data = new ArrayList<>();

    public BasicRecycleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list, and null just empties it. Later changes to the caller's list do not
     * show until setData is called again.
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Throws when position is outside 0 to getItemCount() - 1.
        return data.get(position);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
