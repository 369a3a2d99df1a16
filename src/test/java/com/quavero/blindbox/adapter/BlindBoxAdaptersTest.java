/*
 * Binds the home menu, the new-records tiles and both box card adapters inside bare RecyclerViews
 * hosted by a plain Activity, feeding them beans parsed from inline JSON. Each test binds a row,
 * binds other data into the same row or another one, and checks that no colour or picture from the
 * earlier bind stayed behind.
 */
package com.quavero.blindbox.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.model.bean.BlindBoxB;
import com.app.baseproduct.model.bean.BlindBoxRecordB;
import com.app.baseproduct.model.bean.GoodsConfigB;
import com.app.model.RuntimeData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavero.blindbox.R;
import com.quavero.blindbox.ScreenSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Type;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The home and detail lists' rows, bound again for other items as a scrolled list does. */
public class BlindBoxAdaptersTest extends ScreenSupport {

    /**
     * Gson builds the list through the given TypeToken type, so each bean gets only the JSON
     * fields named in the string and defaults for the rest.
     */
    private static <T> List<T> items(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Making the list the activity's content gives it a window, so its rows can be laid out and
     * fetched.
     */
    private static RecyclerView list(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Works only for backgrounds that are a GradientDrawable; any other background throws
     * ClassCastException here.
     */
    private static int colour(View view) {
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /** A tag's or a record tile's colour stays on its own row; a tile bound again with none takes the layout's. */
    @Test
    public void rowsKeepTheirOwnColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BlindBoxMenuAdapter menu = new BlindBoxMenuAdapter(activity);
        RecyclerView menuList = list(activity, menu);
        menu.setData(items("[{\"tag_text\":\"新\",\"tag_bg_color\":\"#FF0000\"},{\"tag_text\":\"热\",\"tag_bg_color\":\"#0000FF\"}]",
                new TypeToken<List<GoodsConfigB>>() {}.getType()));
        // Fetching row 1 binds the blue tag, which must not change the red already set on row 0.
        row(menuList, 1);
        assertEquals(Color.RED, colour(row(menuList, 0).findViewById(R.id.tv_operation_tag)));

        BoxNewRecordsAdapter records = new BoxNewRecordsAdapter(activity);
        RecyclerView recordList = list(activity, records);
        Type recordsType = new TypeToken<List<BlindBoxRecordB>>() {}.getType();
        records.setData(items("[{\"bg_color\":\"#FF0000\"},{\"bg_color\":\"#0000FF\"}]", recordsType));
        View tile = row(recordList, 0);
        row(recordList, 1);
        assertEquals(Color.RED, colour(tile));
        // A single item with an empty colour rebinds the same tile view, which must fall back to
        // the layout's gray instead of keeping red.
        records.setData(items("[{\"bg_color\":\"\"}]", recordsType));
        assertSame(tile, row(recordList, 0));
        assertEquals(activity.getColor(R.color.gray_F5F5F5), colour(tile));
    }

    /** A card bound again for a box with one picture shows none of the earlier box's six. */
    @Test
    public void cardsBoundAgainClearTheirSparePictures() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // All six pictures share one URL built by RuntimeData, so an image in the spare view can
        // only come from the first bind.
        String picture = "\"" + RuntimeData.getInstance().getURL("img/p1.png") + "\"";
        String six = "[{\"images\":[" + String.join(",", picture, picture, picture, picture, picture, picture) + "]}]";
        Type boxes = new TypeToken<List<BlindBoxB>>() {}.getType();
        for (BaseQuickAdapter<BlindBoxB, ?> adapter : new BaseQuickAdapter[]{new BlindBoxRVAdapter(activity),
                new BlindBoxRVDetailAdapter(activity)}) {
            RecyclerView list = list(activity, adapter);
            adapter.setNewData(items(six, boxes));
            View card = row(list, 0);
            ImageView spare = card.findViewById(R.id.iv_blind_box_goods_img_5);
            // Images load later, so the test polls until the spare view has a drawable before it
            // rebinds.
            await(() -> spare.getDrawable() != null);

            adapter.setNewData(items("[{\"images\":[" + picture + "]}]", boxes));
            assertSame(card, row(list, 0));
            // Idling runs the work the rebind posted to the main looper, after which the spare
            // view must be empty.
            shadowOf(getMainLooper()).idle();
            assertNull(spare.getDrawable());
        }
    }
}
