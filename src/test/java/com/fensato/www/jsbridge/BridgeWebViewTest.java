/*
 * Exercises both directions of BridgeWebView's messages without a browser. pageSends plays the
 * page's script by calling the interface registered under INTERFACE_NAME, and the app's replies
 * are read as the last javascript: address the Robolectric shadow saw loaded. Page calls are
 * routed by handlerName to registered handlers and answered under their callbackId. App calls go
 * out through callHandler and are answered by responseId, and messages with neither go to the
 * default handler.
 */
package com.fensato.www.jsbridge;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.brasanix.zimeihui.base.TestJGBaseApplication.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets a fresh web view and no
     * handlers carry over.
     */
    private final BridgeWebView webView = new BridgeWebView(Robolectric.buildActivity(Activity.class).setup().get());

    /** What the page's script does: hands its messages to the app's interface. */
    private void pageSends(String messages) {
        ((BridgeWebView.PageInterface) shadowOf(webView).getJavascriptInterface(BridgeWebView.INTERFACE_NAME)).send(messages);
    }

    @Test
    public void pageCallIsAnsweredByItsHandlerUnderTheCallbackId() {
        webView.loadUrl("http://127.0.0.1/page.html");
        webView.registerHandler("callhandler", (data, function) -> function.onData("got " + data));

        pageSends("[{\"handlerName\":\"callhandler\",\"data\":\"share\",\"callbackId\":\"cb_1\"}]");
        // The reply is checked only once the last loaded address has become a javascript: one,
        // which shows the answer has gone out.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));

        String answer = shadowOf(webView).getLastLoadedUrl();
        // The reply is JSON escaped inside a JavaScript string, which is why every quote carries
        // backslashes.
        assertTrue(answer, answer.contains("\\\"responseId\\\":\\\"cb_1\\\"") && answer.contains("got share"));
    }

    @Test
    public void aHandlersJsonAnswerReachesThePageAsJson() {
        webView.loadUrl("http://127.0.0.1/page.html");
        webView.registerHandler("callhandler", (data, function) -> function.onData("{\"ok\":1}"));

        pageSends("[{\"handlerName\":\"callhandler\",\"data\":\"share\",\"callbackId\":\"cb_1\"}]");
        waitFor(() -> shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"));

        String answer = shadowOf(webView).getLastLoadedUrl();
        // responseData is followed by a bare object, not a quoted string, so a handler's JSON
        // answer is embedded as JSON.
        assertTrue(answer, answer.contains("\\\"responseData\\\":{\\\"ok\\\":1}"));
    }

    @Test
    public void dataWithAPercentSignReachesThePageUnchanged() {
        // The data holds a percent sign followed by hex digits, which a decoder would read as an
        // escape. The check decodes the address the way the web view does and still finds the
        // literal text.
        webView.callHandler("pageHandler", "100%41 off", null);

        // The web view percent-decodes a javascript: address before it runs it.
        assertTrue(Uri.decode(shadowOf(webView).getLastLoadedUrl()).contains("100%41 off"));
    }

    @Test
    public void pageAnswerReachesTheAppsCallbackOnceAndMessagesWithoutHandlerGoToTheDefault() {
        List<String> answers = new ArrayList<>();
        // The first callback id the app hands out is java_cb_1, which the page's answers below
        // refer to.
        webView.callHandler("pageHandler", "ping", answers::add);
        webView.setDefaultHandler((data, function) -> answers.add("default " + data));

        // The batch answers java_cb_1 twice and holds one message with neither responseId nor
        // handlerName.
        pageSends("[{\"responseId\":\"java_cb_1\",\"responseData\":\"pong\"},{\"data\":\"loose\"},"
                + "{\"responseId\":\"java_cb_1\",\"responseData\":\"again\"}]");
        waitFor(() -> answers.size() >= 2);

        // The second answer to java_cb_1 is dropped, and the loose message reaches the default
        // handler after the first answer, in batch order.
        assertEquals("[pong, default loose]", answers.toString());
    }
}
