/*
 * A reward dialog that reports ACTION_CLOSED, with null data, to its action listener each time it
 * is dismissed, whether by its button, its close icon or any other dismissal.
 */
package com.selvetra.main.dialog;

import android.app.Activity;

import com.app.baseproduct.listener.ActionListener;

/**
 * The sign-in reward dialog (app://sign_in/toast_v2); when it closes, the action listener hears
 * ACTION_CLOSED.
 */
public class AdCurrencyDialog extends AdRewardDialog {
    public static final int ACTION_CLOSED = 0;
    /**
     * Read when the dialog closes, so it can be set after construction; if none is set, closing
     * reports nothing.
     */
    private ActionListener actionListener;

    public AdCurrencyDialog(Activity activity, String title, String desc, String reward, String button,
                            String url, String type, String adId, String currency) {
        super(activity, title, desc, reward, button, url, type, adId, currency);
        setOnDismissListener(dialog -> {
            if (actionListener != null) {
                actionListener.onAction(ACTION_CLOSED, null);
            }
        });
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
