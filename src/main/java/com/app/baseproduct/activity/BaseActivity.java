package com.app.baseproduct.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.presenter.BasePresenter;
import com.app.model.form.Form;
import com.selvetra.main.R;

import app.core.manager.AppManager;

/**
 * The base of every screen. On creation it asks the subclass for its presenter, then runs
 * onCreateContent and then addViewAction. A screen's form arrives as the extra "param".
 */
public class BaseActivity extends FragmentActivity implements BaseView {
    /** The screen is being recreated from a saved state. */
    protected boolean isRecovery;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRecovery = savedInstanceState != null;
        getPresenter();
        onCreateContent(savedInstanceState);
        addViewAction();
    }

    protected BasePresenter getPresenter() {
        return null;
    }

    protected void onCreateContent(Bundle savedInstanceState) {
    }

    protected void addViewAction() {
    }

    public Activity getActivity() {
        return this;
    }

    public Object getParam() {
        return AppManager.getInstance().getForm(getIntent());
    }

    public void goTo(Class<?> cls) {
        goTo(cls, null);
    }

    public void goTo(Class<?> cls, Form form) {
        Intent intent = new Intent(this, cls);
        if (form != null) {
            intent.putExtra(AppManager.PARAM, form);
            if (form.isOpenNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        }
        startActivity(intent);
    }

    /** Sets the text of the title bar (tv_title_content) of the screen's layout. */
    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.tv_title_content);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Sets the picture and the click of the title bar's left button (iv_title_back). */
    public void setLeftPic(int drawableRes, View.OnClickListener listener) {
        ImageView leftView = findViewById(R.id.iv_title_back);
        if (leftView != null) {
            leftView.setImageResource(drawableRes);
            leftView.setVisibility(View.VISIBLE);
            leftView.setOnClickListener(listener);
        }
    }

    @Override
    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void startRequestData() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();
    }

    @Override
    public void requestDataFinish() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        requestDataFinish();
        super.onDestroy();
    }
}
