package com.app.baseproduct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.selvetra.main.R;

/**
 * A dialog with its own layout: the constructor sets the content view, sets up the window and
 * then calls initView, so the views are ready as soon as the dialog is made.
 */
public abstract class BasicDialog extends Dialog {
    /**
     * The context the dialog was made with.
     */
    protected Context context;

    public BasicDialog(Context context) {
        super(context, R.style.BasicDialog);
        this.context = context;
        // Order matters: the content view must be set before initView looks up views. initView
        // runs inside this constructor, before a subclass's field initializers; a subclass field
        // with an initializer would overwrite what initView set.
        setContentView(getLayoutId());
        setupWindow();
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full screen width; the height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
