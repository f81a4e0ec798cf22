/*
 * Checks CollageListActivity against the shared StandInServer data. With no type extra, the list
 * fills with two goods, their names show in the screen text, and tapping a row's buy button starts
 * CollageGoodDetailsActivity. With an unknown collage_type, the list stays empty and tv_empty
 * becomes visible.
 */
package com.brasanix.zimeihui.activity.collage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.live.R;
import com.zallalin.shop.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollageListActivityTest {

    /** The group list of the common type lists its goods; buying one opens its details, as its group buying is open. */
    @Test
    public void listsGoodsAndOpensDetails() {
        Shop.login("10001");
        CollageListActivity list = Robolectric.buildActivity(CollageListActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        // produceList fills only after the load finishes, so its size is polled. The test expects
        // exactly two goods for the default type.
        waitFor(() -> list.produceList.size() == 2);
        assertTrue(Shop.texts(screen).contains("保湿修护面霜|"));
        assertEquals("氨基酸洗发水", list.produceList.get(1).getProductName());

        // Row 1 is the second good, the one whose name was just checked, so its buy button is the
        // one tapped.
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        recycler.getChildAt(1).findViewById(R.id.buy).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // peekNextStartedActivity only waits without taking the intent. getNextStartedActivity
        // then takes it, so only its target class is compared.
        assertEquals(CollageGoodDetailsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** A type with no goods shows the empty view. */
    @Test
    public void emptyTypeShowsEmptyView() {
        Shop.login("10001");
        // no_such_groupon names a type with no goods, so the load brings back nothing.
        CollageListActivity list = Robolectric.buildActivity(CollageListActivity.class,
                new android.content.Intent().putExtra("collage_type", "no_such_groupon")).setup().get();
        // The test waits on the empty view rather than the list size, because the size is already
        // 0 before the load ends and would pass too early.
        waitFor(() -> list.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, list.produceList.size());
    }
}
