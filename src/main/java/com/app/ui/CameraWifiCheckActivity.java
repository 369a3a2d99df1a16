/*
 * Hosts two tabs, Wi-Fi check and magnetic field check, and the tab bar swaps their fragments
 * inside one frame layout. During setup the base class hook addViewAction shows an instructions
 * dialog whose listener ignores the action. The explain button opens a separate tip dialog that
 * its OK view closes, and back finishes the screen.
 */
package com.app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import core.common.fragment.MagneticCheckFragment;
import core.common.fragment.WifiCheckFragment;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.listener.ActionListener;
import com.app.dialog.InstructionsDialog;
import com.app.model.bean.TabEntity;
import com.example.wificheck.R;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CameraWifiCheckActivity extends BaseActivity {
    private CommonTabLayout tabLayout;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_camera_wifi_check);
        super.onCreateContent(savedInstanceState);
        tabLayout = findViewById(R.id.tablayout);
        tabEntities.add(new TabEntity("wifi检测", 0, 0));
        tabEntities.add(new TabEntity("磁场检测", 0, 0));

        fragments.add(new WifiCheckFragment());
        fragments.add(new MagneticCheckFragment());
        // setTabData pairs tab entities with fragments by index, so both lists must keep the same
        // order and length.
        tabLayout.setTabData(tabEntities, this, R.id.framelayout_check, fragments);
    }

    public void back(View view) {
        finish();
    }

    public void explain(View view) {
        showTipDialog();
    }

    private void showTipDialog() {
        // A new dialog is built on each tap, and the final local lets the click listener dismiss
        // that same instance.
        final Dialog dialog = new Dialog(getActivity(), R.style.myDialogTheme);
        dialog.setContentView(R.layout.dialog_camera_check_tip);
        View view = dialog.findViewById(R.id.tv_ok);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void addViewAction() {
        super.addViewAction();
        // The listener does nothing, so either button only closes this dialog.
        final InstructionsDialog dlg = new InstructionsDialog(this);
        dlg.setListener(new ActionListener() {
            @Override
            public void onAction(int position, Object object) {
            }
        });
        dlg.show();
    }
}
