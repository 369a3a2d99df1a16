/*
 * Gives every screen shared helpers: opening other screens with a form, filling the title bar,
 * short toasts, a loading dialog tied to requests, and writing calendar memos. onCreate calls
 * getPresenter, onCreateContent and addViewAction, in that order, and subclasses override those
 * hooks. The loading dialog is made on the first startRequestData, reused after that, and
 * dismissed in onDestroy.
 */
package com.app.baseproduct.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.presenter.BasePresenter;
import com.app.model.form.Form;
import com.selvetra.main.R;

import java.util.TimeZone;

import app.core.manager.AppManager;

/**
 * The base of every screen. On creation it asks the subclass for its presenter, then runs
 * onCreateContent and then addViewAction. A screen's form arrives as the extra "param".
 */
public class BaseActivity extends FragmentActivity implements BaseView {
    /** Request code of the calendar permissions that addCalendarEvent asks for. */
    public static final int REQUEST_CALENDAR = 301;
    /** The screen is being recreated from a saved state. */
    protected boolean isRecovery;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the subclass hooks run, so onCreateContent and addViewAction can already tell
        // a recreated screen from a fresh one.
        isRecovery = savedInstanceState != null;
        // Called before the content is built, so a presenter a subclass makes here already exists
        // when its views and actions are set up; the return value is not kept.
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

    /**
     * Null when the intent carries no extra "param"; callers cast the result to the form type they
     * expect.
     */
    public Object getParam() {
        return AppManager.getInstance().getForm(getIntent());
    }

    public void goTo(Class<?> cls) {
        goTo(cls, null);
    }

    /**
     * Starts from this screen, so a plain start needs no NEW_TASK flag; a form with isOpenNewTask
     * clears the current task, so the new screen starts a fresh one.
     */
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
        // Null when the layout has no tv_title_content, so a screen without a title bar just
        // ignores the call.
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
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes a memo into the device's first calendar: the title and remark at startAt (Unix
     * seconds), with a reminder remindSeconds before it. Without the calendar permissions it asks
     * for them and writes nothing (the next try writes the memo).
     */
    public void addCalendarEvent(String title, String remark, String startAt, int remindSeconds) {
        String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        // One missing permission is enough to ask for both and stop; the answer comes back through
        // onRequestPermissionsResult with REQUEST_CALENDAR.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_CALENDAR);
                return;
            }
        }
        // startAt must be whole seconds in digits, e.g. "3600" becomes 3600000 ms; "-5", "1.5" or
        // an empty string are refused.
        if (TextUtils.isEmpty(startAt) || !TextUtils.isDigitsOnly(startAt)) {
            showToast("添加日历失败");
            return;
        }
        long start = Long.parseLong(startAt) * 1000;
        ContentResolver resolver = getContentResolver();
        long calendarId = -1;
        // The cursor is closed by try-with-resources; the id of the first row the provider returns
        // is used.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
        }
        // Still -1 when the query returned null or no rows.
        if (calendarId < 0) {
            showToast("没有可用的日历");
            return;
        }
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, title);
        event.put(CalendarContract.Events.DESCRIPTION, remark);
        event.put(CalendarContract.Events.DTSTART, start);
        // Start and end are the same instant, so the event has no length.
        event.put(CalendarContract.Events.DTEND, start);
        // The calendar provider needs a time zone for events that are not all-day.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (eventUri == null) {
            showToast("添加日历失败");
            return;
        }
        ContentValues reminder = new ContentValues();
        // The new event's id is the last segment of the uri that insert returned.
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // Integer division: 900 seconds gives 15 minutes, 90 gives 1, and anything under 60 gives
        // 0, an alert at the start time.
        reminder.put(CalendarContract.Reminders.MINUTES, remindSeconds / 60);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        showToast("已添加到日历");
    }

    @Override
    public void startRequestData() {
        // Nothing is shown on a screen that is already finishing.
        if (isFinishing()) {
            return;
        }
        // One dialog is kept, so repeated calls show the same dialog instead of stacking new ones.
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
        // Dismisses a dialog that is still showing before the screen goes away.
        requestDataFinish();
        super.onDestroy();
    }
}
