package com.selvetra.main.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.baseproduct.utils.ImageLoader2;
import com.selvetra.main.R;

/**
 * The phone-bill reward dialog of a won flash sale: the win's icon, title and description above
 * the reward dialog's texts.
 */
public class AdGetPhoneBillDialog extends AdRewardDialog {

    public AdGetPhoneBillDialog(Activity activity, String title, String desc, String reward, String button,
                                String winIconUrl, String winTitle, String winDesc, String url, String type,
                                String adId, String currency) {
        super(activity, title, desc, reward, button, url, type, adId, currency);
        // An empty win title or description hides its view, as setText does.
        setText(R.id.tv_win_title, winTitle);
        setText(R.id.tv_win_desc, winDesc);
        ImageView winIcon = findViewById(R.id.iv_win_icon);
        // The icon is made visible whatever winIconUrl holds.
        winIcon.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(activity, winIconUrl, winIcon);
    }
}
