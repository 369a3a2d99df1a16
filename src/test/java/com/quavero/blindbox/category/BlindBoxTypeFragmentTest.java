/*
 * Hosts the category fragment in a bare FragmentActivity and walks it from the first category's
 * products to a tapped category's products. It then follows a product to its boxes screen, read
 * from the intent the tap starts.
 */
package com.quavero.blindbox.category;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.form.BaseForm;
import com.quavero.blindbox.R;
import com.quavero.blindbox.ScreenSupport;
import com.quavero.blindbox.activity.BlindBoxListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class BlindBoxTypeFragmentTest extends ScreenSupport {

    /** The categories load and the first one's products show; a tapped category loads its own. */
    @Test
    public void categoryTapLoadsItsProductsPageByPage() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found right after.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new BlindBoxTypeFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        RecyclerView categories = root.findViewById(R.id.rv_blind_box_type);
        RecyclerView products = root.findViewById(R.id.rv_blind_box_type_list);
        awaitRows(categories, 2);
        awaitRows(products, 4);
        assertEquals("全部商品 潮玩手办 隐藏款金色小熊", text(root, R.id.tv_title_content) + " "
                + rowText(categories, 0, R.id.tv_blind_box_type) + " "
                + rowText(products, 3, R.id.tv_blind_box_product_name));

        row(categories, 1).findViewById(R.id.tv_blind_box_type).performClick();
        // The earlier category also shows four rows, so the test first waits for the first row's
        // name to change; counting rows alone could pass on the stale list.
        await(() -> rowText(products, 0, R.id.tv_blind_box_product_name).equals("蓝牙耳机"));
        awaitRows(products, 4);
        assertEquals("游戏掌机 ￥1299.00", rowText(products, 3, R.id.tv_blind_box_product_name) + " "
                + rowText(products, 3, R.id.tv_blind_box_product_price));

        // Row 1 of the tapped category's list is the product p6, which is passed in the started
        // intent's form.
        row(products, 1).performClick();
        Intent boxes = started();
        assertEquals(BlindBoxListActivity.class.getName(), boxes.getComponent().getClassName());
        assertEquals("p6", this.<BaseForm>formOf(boxes).getId());
    }
}
