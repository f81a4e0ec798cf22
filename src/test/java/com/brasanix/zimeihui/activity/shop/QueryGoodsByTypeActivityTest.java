package com.brasanix.zimeihui.activity.shop;

import android.content.Intent;
import android.view.View;

import com.brasanix.zimeihui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QueryGoodsByTypeActivityTest {

    /** Goods by type: the category's goods; a category with none shows the empty view. */
    @Test
    public void goodsOfACategory() {
        QueryGoodsByTypeActivity activity = Robolectric.buildActivity(QueryGoodsByTypeActivity.class,
                new Intent().putExtra("categoryId", "101").putExtra("name", "美妆")).setup().get();
        waitFor(() -> activity.goodsList.size() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_image).getVisibility());

        QueryGoodsByTypeActivity none = Robolectric.buildActivity(QueryGoodsByTypeActivity.class,
                new Intent().putExtra("categoryId", "999")).setup().get();
        waitFor(() -> none.findViewById(R.id.empty_image).getVisibility() == View.VISIBLE);
    }
}
