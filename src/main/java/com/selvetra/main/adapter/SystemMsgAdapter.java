/*
 * Binds system messages to item_system_msg rows and lets the screen swap in a new set of them.
 */
package com.selvetra.main.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.app.baseproduct.model.bean.SystemMsgB;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvetra.main.R;

import java.util.List;

/**
 * The system messages: time, title and text.
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgB, BaseViewHolder> {

    public SystemMsgAdapter(Context context) {
        // Starts with no rows; the context is not kept.
        super(R.layout.item_system_msg, null);
    }

    /** Shows these messages in place of the current ones. */
    public void replaceData(List<SystemMsgB> messages) {
        // Replaces rather than appends, so the list then shows only these messages.
        setNewData(messages);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgB item) {
        // Each row is filled from the message's time text, title and content.
        View view = helper.itemView;
        ((TextView) view.findViewById(R.id.tv_system_msg_time)).setText(item.getCreated_at_text());
        ((TextView) view.findViewById(R.id.tv_system_msg_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_system_msg_content)).setText(item.getContent());
    }
}
