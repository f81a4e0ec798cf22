/*
 * Checks that an owner's level icon on the personal center opens BaseUrlActivity. The page must
 * load a URL that starts with Urls.expLineUrl and contains the user's token. Me.center logs in
 * 10013 with a new token. The isOwner flag set on the shared store record is removed in finally,
 * so later tests see the user as before.
 */
package com.brasanix.personal.activity;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brasanix.personal.Me;
import com.brasanix.personal.R;
import com.fensato.www.web.Urls;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseUrlActivityTest {

    /** Center -> the owner's level icon -> the web page of the user level, opened with the user's token. */
    @Test
    public void theUserLevelPageOpensForAnOwner() {
        JsonObject user = StandInServer.store().find("users", "userId", "10013");
        user.addProperty("isOwner", "1");
        try {
            FragmentActivity center = Me.center("10013");
            View level = center.findViewById(R.id.iv_user_level);
            // The icon becomes visible only after the user's data has loaded, so the test waits
            // before clicking.
            waitFor(() -> level.getVisibility() == View.VISIBLE);
            level.performClick();
            BaseUrlActivity page = Me.<BaseUrlActivity>next(center).get();
            String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url, url.startsWith(Urls.expLineUrl));
            // The token is read after Me.center ran, because that call writes a fresh simt_token
            // to the record.
            assertTrue(url, url.contains(user.get("simt_token").getAsString()));
        } finally {
            user.remove("isOwner");
        }
    }
}
