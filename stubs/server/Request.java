package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: one request as the app sent it. Its parameters are read from the
 * path, the body (a JSON object's top-level values, or a form) and then the query; a name given
 * twice keeps its first value, so the app's own fields come before the common ones its interceptor
 * appends.
 */
public class Request {

    final Map<String, String> params = new HashMap<>();
    private final Headers headers;
    private final JsonObject json;
    private final byte[] body;

    Request(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        body = bytes.toByteArray();
        headers = exchange.getRequestHeaders();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            json = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (entry.getValue().isJsonPrimitive()) {
                    params.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        } else {
            json = new JsonObject();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("form-urlencoded")) {
                decode(text);
            }
        }
        decode(exchange.getRequestURI().getRawQuery());
    }

    private void decode(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!params.containsKey(name)) {
                params.put(name, value);
            }
        }
    }

    /** The value sent under this name, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** The value sent under this name; a missing or empty one is the error the app shows. */
    public String require(String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            throw new ApiError("300100", "缺少参数" + name);
        }
        return value;
    }

    /** The JSON object the app posted (empty for a form or no body). */
    public JsonObject json() {
        return json;
    }

    /** A request header, or null. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The body as it came (an upload). */
    public byte[] body() {
        return body;
    }
}
