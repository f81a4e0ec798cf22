package com.brasanix.zimeihui.activity.home;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brasanix.zimeihui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UrlActivityTest {

    /** A page opened by its route shows its address; its share panel shares it to WeChat. */
    @Test
    public void thePageLoadsItsAddressAndItsSharePanelShares() {
        String url = "http://127.0.0.1/zmhh5/agreement";
        ARouter.getInstance().build("/app/url").withString("url", url).withString("share", "true")
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UrlActivity page = Robolectric.buildActivity(UrlActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_main2)).getLastLoadedUrl());

        page.findViewById(4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_friend).performClick();
        // No WeChat on this machine: the share stand-in reports that, and the page says so.
        waitFor(() -> page.getString(R.string.share_failure).equals(ShadowToast.getTextOfLatestToast()));
    }
}
