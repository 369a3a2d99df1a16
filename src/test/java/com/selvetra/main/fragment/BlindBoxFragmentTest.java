/*
 * Robolectric tests that host the blind-box fragment through TabsTestSupport and check what it
 * shows once its answers arrive. The answers load asynchronously, so each check first polls with
 * await until the views are filled, and only then asserts. checkHome is public and static so that
 * another screen built on the same views can run the same checks. The two other tests call the
 * fragment's showPosters and showBanners directly with Gson-built answers, so the outcome is known
 * exactly.
 */
package com.selvetra.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.Posters;
import com.app.baseproduct.model.protocol.BannerP;
import com.app.baseproduct.model.protocol.PostersP;
import com.google.gson.Gson;
import com.quavero.blindbox.adapter.BlindBoxRVAdapter;
import com.selvetra.main.R;
import com.selvetra.main.TabsTestSupport;
import com.selvetra.main.dialog.PostersDialog;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BlindBoxFragmentTest extends TabsTestSupport {

    /**
     * Returns the item count of the RecyclerView with the given id, or -1 when the view is absent
     * or has no adapter yet. This lets the await conditions poll before a list is bound without
     * throwing: -1 never equals 3 and is never above 0, so the wait simply goes on.
     */
    static int count(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * The home tab (and the blind-box screen, which BlindBoxProductsActivityTest checks on the same
     * views): title, records, floors and the type-1 poster's dialog; the box grid loads its second
     * and last page at the grid's end.
     */
    public static void checkHome(View root) throws InterruptedException {
        RecyclerView grid = root.findViewById(R.id.rv_blind_box_list);
        // The adapter is read only once, before waiting, so it must already be attached when the
        // view is created; a null here would make the first await condition throw.
        BlindBoxRVAdapter boxes = (BlindBoxRVAdapter) grid.getAdapter();
        // page 2 may already have loaded if page 1 arrived before the header grew
        await(() -> boxes.getData().size() >= 3 && count(root, R.id.rv_blind_box_menu) == 3
                && count(root, R.id.rv_blind_box_record_list) > 0 && ShadowDialog.getLatestDialog() != null);
        // These checks run without waiting, so they rely on the title, the operation list and the
        // config image being filled by the time the awaited lists and dialog exist.
        assertEquals("盲盒专区", ((TextView) root.findViewById(R.id.tv_title_content)).getText().toString());
        assertEquals(2, count(root, R.id.rv_blind_box_operation));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_blind_box_config_pos).getVisibility());
        // ShadowDialog keeps the most recently shown dialog, which after the await is the poster
        // dialog built from the type-1 poster.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PostersDialog && dialog.isShowing());

        dialog.dismiss();
        // A scroll of 10000 pixels goes well past the grid's content and reaches its end, which
        // asks for the next page. Awaiting exactly 6 also proves that no third page is appended
        // after the last one.
        grid.scrollBy(0, 10000);
        await(() -> boxes.getData().size() == 6);
    }

    @Test
    public void homeTabLoadsItsPartsAndPagesTheGrid() throws Exception {
        // host returns the attached fragment, and its root view goes to the shared checks.
        checkHome(host(new BlindBoxFragment()).getView());
    }

    /** With a type 2 or 3 poster, the one listed first opens its link and the others are kept. */
    @Test
    public void linkPosterOpensAndTheOthersAreKept() throws Exception {
        BlindBoxFragment fragment = host(new BlindBoxFragment());
        // The initial load shows its own poster dialog first. It is closed, and the activity queue
        // is cleared, so that only what showPosters starts is checked.
        await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        fragment.showPosters(new Gson().fromJson("{\"posters\":[{\"type\":3,\"url\":\"http://127.0.0.1/live\"},"
                + "{\"type\":2,\"url\":\"http://127.0.0.1/other\"}]}", PostersP.class));
        // getNextStartedActivity takes the oldest queued intent. That is the one started for the
        // type-3 poster listed first.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Of this answer only the type-2 poster remains, so the type-1 entry after it comes from
        // the fragment's earlier answer. The kept list therefore combines posters from more than
        // one answer.
        List<Posters> kept = CardRuntimeData.getInstance().getPostersList();
        assertEquals(2, kept.size());
        assertEquals(2, kept.get(0).getType());
        assertEquals(1, kept.get(1).getType());
        // A second pop returning null shows that only one activity was started, so the kept type-2
        // poster opened nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** An answer with no scroll banners hides the banner alone; banners in a later answer show it again. */
    @Test
    public void noBannersHideTheBannerOnly() throws Exception {
        BlindBoxFragment fragment = host(new BlindBoxFragment());
        Banner banner = fragment.getView().findViewById(R.id.banner_blind_box);
        // The Banner's first child is the ViewPager that holds the pages; two pages means the
        // initial answer's banners are bound.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);

        fragment.showBanners(new Gson().fromJson("{\"scroll_banners\":[]}", BannerP.class));
        assertEquals(View.GONE, banner.getVisibility());
        // The parent stays visible, so only the banner itself is hidden and the rest of the header
        // still shows.
        assertEquals(View.VISIBLE, ((View) banner.getParent()).getVisibility());
        fragment.showBanners(new Gson().fromJson("{\"scroll_banners\":[{\"id\":\"n1\"}]}", BannerP.class));
        assertEquals(View.VISIBLE, banner.getVisibility());
    }
}
