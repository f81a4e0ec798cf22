/*
 * Checks BaseUrlInterceptor by sending requests through an OkHttp client whose last interceptor
 * records the request and answers 200 without any network. The base_type header picks one of the
 * ServerUrls hosts and the interceptor drops the header. The test points liveUrl and oauthUrl at
 * test hosts only for its own run.
 */
package com.zallalin.mitao.network.net.interceptor;

import com.zallalin.mitao.network.net.ServerUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BaseUrlInterceptorTest {

    /**
     * Holds the request as the last interceptor received it.
     */
    private final AtomicReference<Request> sent = new AtomicReference<>();
    /**
     * Interceptors run in the order added, so the recorder sees the request exactly as
     * BaseUrlInterceptor passed it on.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new BaseUrlInterceptor())
            .addInterceptor(chain -> {
                sent.set(chain.request());
                return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(null, "")).build();
            })
            .build();

    /**
     * Same path and query every time; only the header changes, and it is left off when baseType is
     * null.
     */
    private Request send(String baseType) throws IOException {
        Request.Builder request = new Request.Builder().url("https://api.example/live/list?page=2");
        if (baseType != null) {
            request.header("base_type", baseType);
        }
        // close releases the empty response body.
        client.newCall(request.build()).execute().close();
        return sent.get();
    }

    @Test
    public void headerPicksTheHostAndKeepsThePath() throws IOException {
        String liveUrl = ServerUrls.liveUrl, oauthUrl = ServerUrls.oauthUrl;
        ServerUrls.liveUrl = "http://live.test:8081/";
        ServerUrls.oauthUrl = "http://oauth.test/";
        try {
            Request live = send("HTTPS_ADDRESS_LIVE");
            // Scheme, host and port come from liveUrl, and the path and query from the original
            // request.
            assertEquals("http://live.test:8081/live/list?page=2", live.url().toString());
            assertNull(live.header("base_type"));
            // An unknown base_type still falls back to oauthUrl's host.
            assertEquals("oauth.test", send("NO_SUCH_HOST").url().host());
            // Without the header the original host is kept.
            assertEquals("api.example", send(null).url().host());
        } finally {
            // The addresses are the JVM's: the later tests reach the stand-in through them.
            ServerUrls.liveUrl = liveUrl;
            ServerUrls.oauthUrl = oauthUrl;
        }
    }
}
