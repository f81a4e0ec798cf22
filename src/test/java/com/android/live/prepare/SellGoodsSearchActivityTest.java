/*
 * Covers the screen a host uses to put goods on sale in a show. It lists candidate goods for the
 * liveId extra and counts picked rows on the title bar's menu. On confirm it writes sellGoods
 * records and finishes with result code 200. onSale counts those records in the server store for
 * one show, so the tests check stored data rather than views.
 */
package com.android.live.prepare;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.android.live.R;
import com.brasanix.customviews.DLTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

import static com.android.live.LiveTests.logIn;
import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SellGoodsSearchActivityTest {

    private SellGoodsSearchActivity open(String liveId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellGoodsSearchActivity.class).putExtra("liveId", liveId);
        return Robolectric.buildActivity(SellGoodsSearchActivity.class, intent).setup().get();
    }

    /**
     * Counts sellGoods records whose liveId matches; 0 means nothing is on sale for that show.
     */
    private static int onSale(String liveId) {
        return StandInServer.store().findAll("sellGoods", "liveId", liveId).size();
    }

    @Test
    public void anchorPutsGoodsOnSaleAndTakesOneOff() {
        logIn("10005", "李娜");
        // First pass on show 7: three goods load, two rows are picked and the label shows 2.
        // Confirming finishes with 200 and stores two sellGoods.
        SellGoodsSearchActivity sell = open("7");
        RecyclerView list = sell.findViewById(R.id.rvContent);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        DLTitleBar titleBar = sell.findViewById(R.id.titleBar);
        assertEquals("确定(2)", titleBar.getTvMenuTitle().getText().toString());
        titleBar.getTvMenuTitle().performClick();
        waitFor(sell::isFinishing);
        assertEquals(200, shadowOf(sell).getResultCode());
        assertEquals(2, onSale("7"));

        // A fresh screen for the same show lists the same three goods. Tapping the first row drops
        // the stored count from 2 to 1 with no confirm, so on this pass a tap takes an item off
        // sale directly.
        SellGoodsSearchActivity again = open("7");
        RecyclerView chosen = again.findViewById(R.id.rvContent);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) chosen.getAdapter()).getData().size() == 3);
        chosen.getChildAt(0).performClick();
        waitFor(() -> onSale("7") == 1);
    }

    @Test
    public void confirmingNoGoodsChangesNothing() {
        logIn("10004", "大海");
        SellGoodsSearchActivity sell = open("4");
        ((DLTitleBar) sell.findViewById(R.id.titleBar)).getTvMenuTitle().performClick();
        // Asserted straight after the click with no wait, so the result code is set on confirm
        // even when nothing was picked, and nothing is stored for show 4.
        assertEquals(200, shadowOf(sell).getResultCode());
        assertEquals(0, onSale("4"));
    }
}
