/*
 * Checks RxCallback on a server error. Joining circle "999" for user 10001 through LoginApi must
 * run only onComplete, never onSuccess, and the server's error message must be shown as a toast.
 */
package com.brasanix.mitao.network.net;

import com.brasanix.login.api.LoginApi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RxCallbackTest {

    @Test
    public void serverErrorShowsItsMessageAndEndsWithoutSuccess() {
        List<String> calls = new ArrayList<>();
        LoginApi.getInstance().joinCircles("10001", "999", null, new RxCallback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject model) {
                calls.add("success");
            }

            @Override
            public void onComplete() {
                calls.add("complete");
            }
        });
        // Polls until any callback has run; the list must then read exactly "[complete]", so a
        // success call would fail the test.
        waitFor(() -> !calls.isEmpty());

        assertEquals("[complete]", calls.toString());
        assertEquals("圈子不存在", ShadowToast.getTextOfLatestToast());
    }
}
