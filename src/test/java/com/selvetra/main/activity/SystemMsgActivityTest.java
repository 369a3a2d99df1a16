package com.selvetra.main.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.form.BaseForm;
import com.selvetra.main.R;
import com.selvetra.main.TabsTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.manager.AppManager;

import static org.junit.Assert.assertEquals;

public class SystemMsgActivityTest extends TabsTestSupport {

    private static SystemMsgActivity open(String currency) {
        BaseForm form = new BaseForm();
        // The currency picks whose messages the screen loads.
        form.setCurrency(currency);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemMsgActivity.class)
                .putExtra(AppManager.PARAM, form);
        return Robolectric.buildActivity(SystemMsgActivity.class, intent).setup().get();
    }

    private static int messages(SystemMsgActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_system_msg)).getAdapter().getItemCount();
    }

    /** The first page of the currency's messages; a pull down loads the older page, then "no more". */
    @Test
    public void pullDownLoadsOlderPagesUntilTheLast() throws Exception {
        SystemMsgActivity activity = open("coin");
        // "coin" has 3 messages on its first page.
        await(() -> messages(activity) == 3);
        // the newest message is at the bottom: the older ones are above, past the list's top
        RecyclerView list = activity.findViewById(R.id.rv_system_msg);
        View refresh = activity.findViewById(R.id.refresh_layout_system_msg);
        list.scrollBy(0, -10000);
        pull(refresh, 300);
        // The older page adds one message.
        await(() -> messages(activity) == 4);
        list.scrollBy(0, -10000);
        pull(refresh, 300);
        // There is no third page: the toast shows and the count stays at 4.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(4, messages(activity));
    }

    /** An empty first page shows the hint in place of the list. */
    @Test
    public void emptyFirstPageShowsTheHint() throws Exception {
        // "gold" has no messages.
        SystemMsgActivity activity = open("gold");
        await(() -> activity.findViewById(R.id.tv_empty_hint).getVisibility() == View.VISIBLE);
        // The list's layout is hidden, not just left empty.
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_layout_system_msg).getVisibility());
    }
}
