package com.app.baseproduct.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.baseproduct.utils.AppUtils;
import com.app.widget.CoreWidget;
import com.selvetra.main.R;

/**
 * The base of a fragment that hosts a widget (CoreWidget): the subclass makes it from its root
 * view (initView calls createWidget), and it starts once the subclass's onViewCreated and
 * listeners have run.
 */
public abstract class BaseWidgetFragment extends BaseFragment {
    private CoreWidget widget;
    /**
     * Makes widget.onCreate run at most once, even if onActivityCreated runs again for this
     * fragment.
     */
    private boolean widgetStarted;

    protected abstract CoreWidget createWidget();

    /** The subclass made its root view: the widget is made from it. */
    protected void initView(View rootView) {
        // If initView is never called, the widget stays null and is neither started nor destroyed.
        widget = createWidget();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super runs first, so the listeners are bound before the widget starts.
        super.onActivityCreated(savedInstanceState);
        if (widget != null && !widgetStarted) {
            widgetStarted = true;
            widget.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        // The widget is destroyed whenever it was made, even if it never started.
        super.onDestroy();
        if (widget != null) {
            widget.onDestroy();
        }
    }

    /** Wires the title bar's left button (iv_top_left) and right view (view_top_right). */
    protected void setTitleBarClickListener(View.OnClickListener listener) {
        View root = getView();
        // There is no view before onCreateView or after the view is gone; nothing is wired then.
        if (root == null) {
            return;
        }
        for (int id : new int[]{R.id.iv_top_left, R.id.view_top_right}) {
            View view = root.findViewById(id);
            // A layout may lack either view; a missing one is skipped.
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /** A link the page opened that the app handles. */
    protected void handleUrl(String url) {
        AppUtils.openUrl(url);
    }
}
