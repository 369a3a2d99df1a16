package com.selvetra.main.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.baseproduct.activity.BaseActivity;
import com.app.model.form.Form;
import com.selvetra.main.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A screen opened by a link or a menu: a title bar whose left button closes it, and the values of
 * the form it was opened with, one "name: value" line each (unset values left out).
 */
public abstract class FormScreenActivity extends BaseActivity {
    private final String screenTitle;

    protected FormScreenActivity(String screenTitle) {
        this.screenTitle = screenTitle;
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_form_screen);
        super.onCreateContent(savedInstanceState);
        setTitle(screenTitle);
        findViewById(R.id.iv_title_back).setOnClickListener(v -> finish());
        TextView valuesView = findViewById(R.id.tv_form_values);
        valuesView.setText(describe(getParam()));
    }

    /** The form's set values (its own fields and those of its form superclasses), one a line. */
    public static String describe(Object form) {
        StringBuilder text = new StringBuilder();
        // The walk stops at Form, so isOpenNewTask is never listed, and a null form gives "".
        for (Class<?> type = form == null ? null : form.getClass(); type != null && type != Form.class;
             type = type.getSuperclass()) {
            // getDeclaredFields has no guaranteed order, so the line order may vary.
            for (Field field : type.getDeclaredFields()) {
                // Statics such as serialVersionUID and synthetic fields, like an inner class's
                // outer reference, are left out.
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(form);
                } catch (IllegalAccessException e) {
                    continue;
                }
                // Unset means null, empty text or Integer 0, so false and 0.0 still show, e.g.
                // "paymentSuccess: false".
                if (value == null || TextUtils.isEmpty(value.toString()) || Integer.valueOf(0).equals(value)) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(field.getName()).append(": ").append(value);
            }
        }
        return text.toString();
    }
}
