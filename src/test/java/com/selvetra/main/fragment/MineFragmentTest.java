/*
 * Robolectric tests of the mine tab, hosted through TabsTestSupport. The first test waits until
 * the user, the recommended block and the small poster have loaded, then checks the shown values
 * and clicks the gas-order grid item. The second feeds three posters answers in a row to
 * showPosters and reads the started-activity queue to see which of them opened a screen.
 */
package com.selvetra.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.model.protocol.PostersP;
import com.google.gson.Gson;
import com.selvetra.main.R;
import com.selvetra.main.TabsTestSupport;
import com.selvetra.main.activity.AddGasOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends TabsTestSupport {

    /** User, mine config, recommended products and the small poster show; the gas-order menu item opens its screen. */
    @Test
    public void showsTheUserAndConfigAndTheGasOrderMenuOpensItsScreen() throws Exception {
        View view = host(new MineFragment()).getView();
        TextView nickname = view.findViewById(R.id.txt_mine_nickname);
        // All three parts load asynchronously, so the test waits until the nickname matches and
        // both blocks are visible before reading any values.
        await(() -> "盲盒玩家".equals(nickname.getText().toString())
                && view.findViewById(R.id.view_recommended_you).getVisibility() == View.VISIBLE
                && view.findViewById(R.id.poster_view).getVisibility() == View.VISIBLE);
        assertEquals("余额30.00币", ((TextView) view.findViewById(R.id.tv_balance_blind_box)).getText().toString());
        assertEquals("3.20", ((TextView) view.findViewById(R.id.tv_wait_rebate_price)).getText().toString());

        GridView orders = view.findViewById(R.id.grid_me_other_order);
        assertEquals(1, orders.getAdapter().getCount());
        // getView builds the grid item's view straight from the adapter, without any layout pass.
        // Clicking that view runs the same listener a tap on the item would.
        orders.getAdapter().getView(0, null, orders).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddGasOrderActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Each posters answer stands alone: none listed opens nothing, a type 2 poster opens its link, and none after it opens nothing. */
    @Test
    public void eachPostersAnswerStandsAlone() throws Exception {
        MineFragment mine = host(new MineFragment());
        // The poster view becoming visible marks the end of the initial load, and any activity it
        // started is then cleared.
        await(() -> mine.getView().findViewById(R.id.poster_view).getVisibility() == View.VISIBLE);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Gson leaves the missing posters field unset, so this answer has no poster list at all.
        mine.showPosters(new Gson().fromJson("{}", PostersP.class));
        mine.showPosters(new Gson().fromJson("{\"posters\":[{\"type\":2,\"url\":\"http://127.0.0.1/two\"}]}", PostersP.class));
        // The queue gives the oldest intent first. If the empty answer above had started an
        // activity, it would be popped here and the type-2 poster's intent would remain in the
        // queue.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        mine.showPosters(new Gson().fromJson("{\"posters\":[]}", PostersP.class));
        // A single pop followed by null means exactly one activity was started across all three
        // answers, so both the missing list and the empty list opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
