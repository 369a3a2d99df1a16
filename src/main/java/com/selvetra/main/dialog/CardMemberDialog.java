package com.selvetra.main.dialog;

import android.app.Activity;

import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.utils.AppUtils;
import com.selvetra.main.R;

/**
 * The buy-card popup (app://users/buy_card_popup): asks the user to open a member card; "去开通"
 * opens the card activation screen, "取消" closes it.
 */
public class CardMemberDialog extends BasicDialog {

    public CardMemberDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_card_member;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_card_open).setOnClickListener(v -> {
            // Closes the popup before opening the activation screen.
            dismiss();
            AppUtils.openUrl("app://users/no_activate_choice_view");
        });
        // Cancel only closes; nothing is opened.
        findViewById(R.id.tv_card_cancel).setOnClickListener(v -> dismiss());
    }
}
