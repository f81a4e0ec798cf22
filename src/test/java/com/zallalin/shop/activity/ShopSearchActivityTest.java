/*
 * Robolectric test of the shop search box. A search action on empty text must show a toast and
 * leave the fragment's goods list empty. With a keyword, the list must fill with the two matching
 * goods.
 */
package com.zallalin.shop.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zallalin.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopSearchActivityTest {

    /** An empty search asks for a word and sends nothing; a word lists the goods that hold it. */
    @Test
    public void searchGoods() {
        ShopSearchActivity activity = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.edit);
        // onEditorAction is called directly with IME_ACTION_SEARCH, the action a keyboard's search
        // key sends.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您要搜索的关键词", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSearchFragment().getGoodsList().isEmpty());

        edit.setText("面霜");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.getSearchFragment().getGoodsList().size() == 2);
    }
}
