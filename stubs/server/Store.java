package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: its data, in memory. Each seed file (one an area, e.g. login.json)
 * is a JSON object whose keys name collections, each an array of objects; a collection named in
 * two files holds the items of both. What the app posts is added to or changed in these
 * collections, so it is what later answers list.
 */
public class Store {

    private final JsonObject collections = new JsonObject();

    Store(File seedDir) throws IOException {
        File[] files = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no seed folder " + seedDir.getAbsolutePath());
        }
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                all(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
            }
        }
    }

    /** The collection itself (empty when nothing was seeded or saved under this name). */
    public synchronized JsonArray all(String name) {
        if (!collections.has(name)) {
            collections.add(name, new JsonArray());
        }
        return collections.getAsJsonArray(name);
    }

    /** The items whose field holds this value (compared as text). */
    public synchronized List<JsonObject> findAll(String name, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : all(name)) {
            if (value != null && value.equals(text(item.getAsJsonObject(), field))) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first item whose field holds this value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        List<JsonObject> found = findAll(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first item whose two fields hold these values (a membership, a pairing), or null. */
    public synchronized JsonObject find(String name, String field, String value, String field2, String value2) {
        for (JsonObject item : findAll(name, field, value)) {
            if (value2 != null && value2.equals(text(item, field2))) {
                return item;
            }
        }
        return null;
    }

    public synchronized JsonObject add(String name, JsonObject item) {
        all(name).add(item);
        return item;
    }

    public synchronized void remove(String name, JsonObject item) {
        all(name).remove(item);
    }

    /** One more than the largest number in this field of the collection, as text. */
    public synchronized String nextId(String name, String field) {
        long max = 0;
        for (JsonElement item : all(name)) {
            String id = text(item.getAsJsonObject(), field);
            if (id != null && id.matches("\\d+")) {
                max = Math.max(max, Long.parseLong(id));
            }
        }
        return String.valueOf(max + 1);
    }

    /** A field of an item as text, or null when it is missing or not a plain value. */
    public static String text(JsonObject item, String field) {
        JsonElement value = item.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }
}
