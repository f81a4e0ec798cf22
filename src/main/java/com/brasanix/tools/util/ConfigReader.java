package com.brasanix.tools.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Values of the settings file that ships with the app (assets/config.json).
 */
public class ConfigReader {

    /**
     * The value under key as JSON text, or "" when the file or the key is missing.
     */
    public static String readValue(Context context, String key) {
        try (InputStream in = context.getAssets().open("config.json"); Scanner scanner = new Scanner(in, "UTF-8")) {
            JSONObject config = JSON.parseObject(scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "{}");
            Object value = config.get(key);
            return value == null ? "" : value instanceof String ? (String) value : JSON.toJSONString(value);
        } catch (IOException e) {
            return "";
        }
    }
}
