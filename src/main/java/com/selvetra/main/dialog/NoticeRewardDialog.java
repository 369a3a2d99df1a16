/*
 * A notice dialog whose title, content, ending and button text are filled in by its setters. Its
 * only action is the button, which closes it.
 */
package com.selvetra.main.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.app.baseproduct.dialog.BasicDialog;
import com.selvetra.main.R;

/**
 * A reward notice (app://notice/reward): a title, the content and its ending, and a button that
 * closes it.
 */
public class NoticeRewardDialog extends BasicDialog {

    public NoticeRewardDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notice_reward;
    }

    @Override
    protected void initView() {
        // The button only dismisses; setButtonText changes its label, not what it does.
        findViewById(R.id.tv_notice_button).setOnClickListener(v -> dismiss());
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.tv_notice_title)).setText(title);
    }

    /**
     * Each setter writes straight to its view, so a later call replaces the earlier text.
     */
    public void setContent(String content) {
        ((TextView) findViewById(R.id.tv_notice_content)).setText(content);
    }

    public void setContentEnd(String contentEnd) {
        ((TextView) findViewById(R.id.tv_notice_content_end)).setText(contentEnd);
    }

    public void setButtonText(String buttonText) {
        ((TextView) findViewById(R.id.tv_notice_button)).setText(buttonText);
    }
}
