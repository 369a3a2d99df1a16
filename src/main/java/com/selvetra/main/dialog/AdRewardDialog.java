package com.selvetra.main.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.utils.AppUtils;
import com.selvetra.main.R;

/**
 * A reward dialog of a link: its title, description, reward and a button that opens the dialog's
 * link (when it has one) and closes it; the close icon only closes it. The ad id, type and
 * currency name the native ad meant for the dialog; the ad stand-in gives it no content, so no ad
 * slot is shown.
 */
public abstract class AdRewardDialog extends BasicDialog {
    protected AdRewardDialog(Activity activity, String title, String desc, String reward, String button,
                             final String url, String type, String adId, String currency) {
        // The views are looked up after super(activity), which the setText calls below rely on.
        super(activity);
        setText(R.id.tv_ad_title, title);
        setText(R.id.tv_ad_desc, desc);
        setText(R.id.tv_ad_reward, reward);
        setText(R.id.tv_ad_button, button);
        findViewById(R.id.tv_ad_button).setOnClickListener(v -> {
            // Closes first, then hands the url to AppUtils.openUrl exactly as given.
            dismiss();
            AppUtils.openUrl(url);
        });
        findViewById(R.id.iv_ad_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_reward;
    }

    @Override
    protected void initView() {
    }

    /** Shows the text in the view of the id, or hides the view when there is no text. */
    protected void setText(int viewId, String text) {
        TextView view = findViewById(viewId);
        view.setText(text);
        // Null or empty text hides the view with GONE, so it takes no space.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
