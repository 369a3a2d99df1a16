package com.selvetra.main.dialog;

import android.app.Activity;

/**
 * The phone-bill reward dialog of a flash sale (app://sec_kill/toast, app://sec_kill_success/toast).
 */
public class AdPhoneBillDialog extends AdRewardDialog {

    public AdPhoneBillDialog(Activity activity, String title, String desc, String reward, String button,
                             String url, String type, String adId, String currency) {
        // Adds nothing to the reward dialog; only the type differs.
        super(activity, title, desc, reward, button, url, type, adId, currency);
    }
}
