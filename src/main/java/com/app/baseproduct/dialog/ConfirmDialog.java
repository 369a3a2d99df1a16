/*
 * A two-button dialog whose texts are set in the constructor once BasicDialog has inflated the
 * layout and run initView. Taps are passed to a Listener that the caller sets later. Neither
 * button closes the dialog by itself; the listener gets the dialog so it can dismiss it.
 */
package com.app.baseproduct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selvetra.main.R;

/**
 * A question with a cancel and a confirm button; the listener is told which one was tapped.
 */
public class ConfirmDialog extends BasicDialog {
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    /**
     * May stay null. Taps then do nothing, and the dialog stays open.
     */
    private Listener listener;

    /**
     * @param cancelable whether back and a touch outside close the dialog
     */
    public ConfirmDialog(Context context, boolean cancelable, String title, String content,
                         String cancelText, String confirmText) {
        // The super constructor has already called initView, so the four text views are found
        // before the setText calls below; without that order these calls would hit null fields.
        super(context);
        setCancelable(cancelable);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setText(cancelText);
        tvConfirm.setText(confirmText);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView() {
        tvTitle = findViewById(R.id.tv_confirm_title);
        tvContent = findViewById(R.id.tv_confirm_content);
        tvCancel = findViewById(R.id.tv_confirm_cancel);
        tvConfirm = findViewById(R.id.tv_confirm_ok);
        // The listener field is read when the tap happens, not when the handler is attached, so
        // setListener works even after construction.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(ConfirmDialog.this);
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(ConfirmDialog.this);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns both buttons into no-ops.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
