/*
 * Feeds a grid of menu entries from its own copy of the list. setData replaces the copy and
 * redraws. getView fills a reused or new cell with the entry's name and icon, then routes taps to
 * the listener from setActionListener. That listener is read at tap time, so it may be set at any
 * point.
 */
package com.selvetra.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.baseproduct.listener.ActionListener;
import com.app.baseproduct.model.bean.ConfigB;
import com.app.baseproduct.utils.ImageLoader2;
import com.selvetra.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the mine tab's menu entries; a tap hands the entry's link (a String) to the listener.
 */
public class MineAdapter extends BaseAdapter {
    private final Context context;
    /**
     * A private copy, so later changes to the list given to setData do not reach the grid.
     */
    private final List<ConfigB> menus = new ArrayList<>();
    private ActionListener actionListener;

    public MineAdapter(Context context) {
        this.context = context;
    }

    public MineAdapter(Context context, List<ConfigB> menus) {
        this(context);
        setData(menus);
    }

    public void setData(List<ConfigB> list) {
        // Clearing before adding makes setData a replacement; null leaves the grid empty.
        menus.clear();
        if (list != null) {
            menus.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public ConfigB getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid offers one, and inflates only when there is none.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_menu, parent, false);
        }
        final ConfigB menu = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_mine_menu_name)).setText(menu.getName());
        // Loads the entry's icon, with icon_mine_menu_default passed as the default image.
        ImageLoader2.loadImage(context, menu.getIcon_url(), (ImageView) convertView.findViewById(R.id.iv_mine_menu_icon),
                R.drawable.icon_mine_menu_default);
        // The click listener is set again on every bind, so a reused cell reports its current
        // position and entry, not the ones it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are dropped.
                if (actionListener != null) {
                    actionListener.onAction(position, menu.getUrl());
                }
            }
        });
        return convertView;
    }
}
