package com.selvetra.main.third;

import android.app.Activity;
import android.content.Intent;

import com.app.baseproduct.dialog.BasicDialog;
import com.app.ui.ToastHelper;
import com.selvetra.main.R;

import framework.core.wechat.WeChatHelper;

/**
 * Shares the app's card with WeChat friends: "微信好友" hands a text share to WeChat when it is
 * installed (else the "not installed" toast), "取消" closes the dialog. The share carries the
 * app's name as its text, and the share source (1: the card page) and currency as extras.
 */
public class ShareCardDialog extends BasicDialog {
    private final Activity activity;
    private String shareSource;
    private String currency;

    public ShareCardDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_card;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> shareToWeChat());
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }

    public void setShareSource(String shareSource) {
        this.shareSource = shareSource;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    private void shareToWeChat() {
        // Closes the dialog first, so it is gone whether the share goes on or stops at the toast.
        dismiss();
        if (!WeChatHelper.with(activity).isInstalled()) {
            ToastHelper.getInstance().show(activity, "你还未安装微信");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // With the package set, the share goes straight to WeChat instead of a chooser, and
        // startActivity throws ActivityNotFoundException when nothing there accepts it; hence the
        // installed check above.
        intent.setPackage(WeChatHelper.WECHAT_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name));
        // Both extras are null until their setters are called.
        intent.putExtra("share_source", shareSource);
        intent.putExtra("currency", currency);
        activity.startActivity(intent);
    }
}
