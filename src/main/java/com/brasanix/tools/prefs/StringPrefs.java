/*
 * Static string access to a separate SharedPreferences file named by ToolsConfig.dataCacheName,
 * opened lazily through PrefsHolder. Missing keys read as "", and null or empty writes store "",
 * committed synchronously.
 */
package com.brasanix.tools.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brasanix.tools.ToolsConfig;

import java.util.Map;

public class StringPrefs {
    public static String getString(String key){
        return PrefsHolder.prefs.getString(key,"");
    }
    public static Map<String,?> getAll(){
        // Returns every entry in the file, with each value in its stored type.
        return PrefsHolder.prefs.getAll();
    }

    public static void putString2(String key, String value) {
        if (TextUtils.isEmpty(value))
            value = "";
        PrefsHolder.prefs.edit().putString(key, value).commit();
    }


    private static class PrefsHolder {
        static SharedPreferences prefs = ToolsConfig.context.getSharedPreferences(ToolsConfig.dataCacheName,
                Context.MODE_PRIVATE);
    }
}
