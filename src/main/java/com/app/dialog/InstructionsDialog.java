/*
 * A cancellable instructions dialog with a close image and a start text. Tapping either one
 * dismisses the dialog, and tapping start then reports action 0 with the clicked view to the
 * listener, if one is set.
 */
package com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.baseproduct.listener.ActionListener;
import com.example.wificheck.R;

public class InstructionsDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional. When it is null, the start view only closes the dialog.
     */
    private ActionListener listener;

    public InstructionsDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_instructions);
        // This must run after setContentView, because findViewById searches the inflated layout
        // and would return null before it.
        initViews();
        setCanceledOnTouchOutside(true);//点击dialog外部可以取消
        setCancelable(true);//点击返回键可以取消，和上面设置点击外部取消可以同时存在
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_dialog_cancel) {
            dismiss();
        } else if (v.getId() == R.id.txt_dialog_start) {
            dismiss();
            if (listener != null) {
                listener.onAction(0, v);
            }
        }
    }

    private TextView startView;
    private ImageView cancelView;

    private void initViews() {
        cancelView = (ImageView)findViewById(R.id.txt_dialog_cancel);
        startView = (TextView)findViewById(R.id.txt_dialog_start);
        cancelView.setOnClickListener(this);
        startView.setOnClickListener(this);
    }
}
