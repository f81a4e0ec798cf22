/*
 * Checks that a tracked click reaches a local HTTP server inside a batch upload, after the device
 * info, and that the point cache is empty afterwards. The server handler undoes the upload's
 * encoding in reverse order: it strips the form field name, URL-decodes the value,
 * MIME-Base64-decodes it, gunzips it, and queues the text. The test advances the main looper's
 * clock in five-minute steps until a batch holding the click arrives, checks the order of the
 * batch's entries, then polls the cache until it is empty.
 */
package com.brasanix.aliyun;

import android.os.Looper;

import com.brasanix.aliyun.pointcache.PointBeanCache;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.Base64;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogUploadTest {

    @Test
    public void trackedEventsGoUpInABatchAfterTheDeviceInfoAndAreThenDropped() throws Exception {
        BlockingQueue<String> uploads = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back when the base URL is set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/kafka/writeFile", exchange -> {
            String form = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
            // Cuts off the leading "file=" and treats the rest of the body as that single field's
            // value.
            byte[] zipped = Base64.getMimeDecoder().decode(URLDecoder.decode(form.substring("file=".length()), "UTF-8"));
            uploads.add(new Scanner(new GZIPInputStream(new ByteArrayInputStream(zipped)), "UTF-8").useDelimiter("\\A").next());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            OkHttpUtils.Companion.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Robolectric.buildService(UploadLogService.class).create();
            Tracker.trackClick("Collect", "42");

            String batch = null;
            // At most 50 rounds; a batch without the click is overwritten by the next poll, so the
            // loop stops only on a batch holding it or after the last round, and the assertions
            // below then fail if none came.
            for (int i = 0; i < 50 && (batch == null || !batch.contains("\"element\":\"Collect\"")); i++) {
                // The service uploads what is cached every five minutes.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
                batch = uploads.poll(200, TimeUnit.MILLISECONDS);
            }
            assertNotNull(batch);
            // Entries are split on ';': the first must be the device info and the last the click
            // with id 42.
            String[] parts = batch.split(";");
            assertTrue(batch, parts[0].contains("\"deviceType\":\"android\""));
            assertTrue(batch, parts[parts.length - 1].contains("\"element\":\"Collect\"") && batch.contains("\"id\":\"42\""));
            // Removal from the cache may finish after the upload returns, so the cache is polled
            // every 20 ms for up to five seconds; Long.MAX_VALUE puts no upper cut on the points
            // queried.
            long deadline = System.currentTimeMillis() + 5000;
            while (!PointBeanCache.Companion.getInstance().queryPointsBefore(Long.MAX_VALUE).isEmpty()) {
                assertTrue(System.currentTimeMillis() < deadline);
                Thread.sleep(20);
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
