package com.zallalin.shop.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;

@RunWith(RobolectricTestRunner.class)
public class MallLiveListActivityTest {

    /** The mall's live list shows the shows the stand-in holds. */
    @Test
    public void listsLives() {
        MallLiveListActivity activity = Robolectric.buildActivity(MallLiveListActivity.class).setup().get();
        waitFor(() -> activity.getAdapter().getData().size() == 2);
    }
}
