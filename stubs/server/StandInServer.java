package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own backend, whose servers can't be had here: a small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver). It answers the paths that the app's Retrofit
 * interfaces name, from the seed data in stubs/server/seed/*.json and from what the app posted
 * before, in the envelope the app's converters read: {"tag":0,"code":"0","errMsg":"","data":{..}}
 * on success, {"tag":1,"code":..,"errMsg":..} on an error (code 40000 sends the app to login).
 *
 * start() takes a free port and sets the system property zimeihui.server, the one setting the app
 * reads its base addresses from, to http://127.0.0.1:port/. The seed folder is the system property
 * zimeihui.seed, else stubs/server/seed under the working directory (the project root).
 */
public final class StandInServer implements HttpHandler {

    public static final String SETTING = "zimeihui.server";
    public static final String SEED_SETTING = "zimeihui.seed";

    /** One routes class per area, each adding the paths its area's interfaces name. */
    private static List<Routes> areas() {
        return Arrays.<Routes>asList(
                new LoginRoutes(),
                new BaseRoutes(),
                new MainRoutes(),
                new PersonalRoutes(),
                new ShopRoutes(),
                new QuestionRoutes(),
                new LiveRoutes(),
                new CircleRoutes());
    }

    /** A path's answer: the data of the envelope (a bean, a JsonElement, null for {}) or a Raw. */
    public interface Handler {
        Object handle(Request request);
    }

    /** The paths of one area. */
    public interface Routes {
        void register(StandInServer server, Store store);
    }

    /** A reply sent as it is, outside the envelope (a page, a file). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this(200, contentType, body);
        }

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static StandInServer running;
    private static final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();

    private final List<String[]> patterns = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final Gson gson = new Gson();
    private final Store store;
    private final HttpServer http;

    private StandInServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this);
        for (Routes routes : areas()) {
            routes.register(this, store);
        }
        http.start();
    }

    /** Starts the server once (a running one is kept) and returns its base URL. */
    public static synchronized String start() {
        if (running == null) {
            String dir = System.getProperty(SEED_SETTING, "stubs/server/seed");
            try {
                running = new StandInServer(new Store(new File(dir)));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty(SETTING, baseUrl());
        }
        return baseUrl();
    }

    /** Stops the server; the next start() begins again from the seed files. */
    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            System.clearProperty(SETTING);
        }
    }

    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + running.http.getAddress().getPort() + "/";
    }

    /** The running server's data, to see what the app saved. */
    public static synchronized Store store() {
        return running.store;
    }

    public void get(String path, Handler handler) {
        route("GET", path, handler);
    }

    public void post(String path, Handler handler) {
        route("POST", path, handler);
    }

    /** A path without its leading slash; a segment written {name} matches any value, read as a parameter. */
    public void route(String method, String path, Handler handler) {
        patterns.add(new String[]{method, path});
        handlers.add(handler);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        answering.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            answering.decrementAndGet();
        }
    }

    /** Whether no request is being answered now. */
    public static boolean idle() {
        return answering.get() == 0;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String[] segments = exchange.getRequestURI().getPath().replaceAll("^/+", "").split("/");
        Request request = new Request(exchange);
        Handler handler = null;
        for (int i = 0; i < patterns.size() && handler == null; i++) {
            String[] pattern = patterns.get(i)[1].split("/");
            if (!patterns.get(i)[0].equals(exchange.getRequestMethod()) || pattern.length != segments.length) {
                continue;
            }
            Map<String, String> pathParams = new HashMap<>();
            boolean matches = true;
            for (int s = 0; s < pattern.length && matches; s++) {
                if (pattern[s].startsWith("{")) {
                    pathParams.put(pattern[s].substring(1, pattern[s].length() - 1), segments[s]);
                } else {
                    matches = pattern[s].equals(segments[s]);
                }
            }
            if (matches) {
                request.params.putAll(pathParams);
                handler = handlers.get(i);
            }
        }
        if (handler == null) {
            send(exchange, 404, "text/plain", ("no path " + exchange.getRequestURI()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Object data = handler.handle(request);
            if (data instanceof Raw) {
                send(exchange, ((Raw) data).status, ((Raw) data).contentType, ((Raw) data).body);
                return;
            }
            JsonElement tree = data == null ? new JsonObject() : gson.toJsonTree(data);
            envelope.addProperty("tag", 0);
            envelope.addProperty("code", "0");
            envelope.addProperty("errMsg", "");
            envelope.add("data", tree);
        } catch (ApiError e) {
            envelope.addProperty("tag", 1);
            envelope.addProperty("code", e.code);
            envelope.addProperty("errMsg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/json; charset=UTF-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
