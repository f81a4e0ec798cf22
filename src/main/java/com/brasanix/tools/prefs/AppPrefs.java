/*
 * Static helpers over the SharedPreferences file named by ToolsConfig.spName, opened lazily
 * through two holder classes. Most reads go through PrefsHolder (MODE_PRIVATE), and writes go
 * through MultiProcessPrefsHolder (opened with MODE_APPEND); getStringSet reads through the write
 * handle. Every write commits synchronously. Besides the typed get and put pairs, it stores the
 * shop skin config as Gson JSON under one key, keeps a few named flags, and resets a fixed set of
 * user fields. ToolsConfig.context must be set before the first call, because each holder reads it
 * when first loaded.
 */
package com.brasanix.tools.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brasanix.config.bean.SkinConfigData;
import com.brasanix.tools.ToolsConfig;
import com.brasanix.tools.log.Logger;

import java.util.HashSet;
import java.util.Set;

public class AppPrefs {

    /**
     * 读取常見的標記位的狀態
     */
    public static boolean isMarked(String markName) {
        // A flag that was never written reads as false.
        return PrefsHolder.prefs.getBoolean(markName, false);
    }

    /**
     * 設置标志位的状态
     */
    public static void setMarked(String markName, boolean value) {
        // commit writes synchronously on the calling thread, and its boolean result is dropped.
        MultiProcessPrefsHolder.prefs.edit().putBoolean(markName, value).commit();
    }


    public static String getString(String key){
        // A missing key reads as "", so an absent key and a stored empty string look the same.
        return PrefsHolder.prefs.getString(key,"");
    }

    /**
     * Writes the value under its own type; a null value is stored as "".
     */
    public static void put(String key, Object value) {
        // Only Boolean, Integer and Long keep their type; any other value is stored as its
        // toString, so put("k", 1.5f) stores the string "1.5".
        if (value instanceof Boolean) {
            setMarked(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt2(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong2(key, (Long) value);
        } else {
            putString3(key, value == null ? "" : value.toString());
        }
    }

    public static Object get(String key) {
        // Returns the raw stored object with its stored type, or null when the key is absent.
        return PrefsHolder.prefs.getAll().get(key);
    }

    public static void putString(String key, String value) {
        putString3(key, value);
    }

    public static void putInt(String key, int value) {
        putInt2(key, value);
    }

    public static boolean getBoolean(String key) {
        return isMarked(key);
    }

    public static void putBoolean(String key, boolean value) {
        setMarked(key, value);
    }
    public static void putString3(String key, String value) {
        // Null is turned into "", so this never passes null to the editor, where null would remove
        // the key.
        if (TextUtils.isEmpty(value))
            value = "";


        MultiProcessPrefsHolder.prefs.edit().putString(key, value).commit();
    }
    public static int getInt(String key){

        // A missing key reads as 0.
        return PrefsHolder.prefs.getInt(key,0);
    }
    public static void putInt2(String key, int value) {

        MultiProcessPrefsHolder.prefs.edit().putInt(key, value).commit();
    }

    public static long getLong(String key, Long dValue) {
        // dValue is unboxed to long, so it must not be null.
        return PrefsHolder.prefs.getLong(key, dValue);
    }
    public static void putLong2(String key, Long value) {

        // value is unboxed to long, so it must not be null.
        MultiProcessPrefsHolder.prefs.edit().putLong(key, value).commit();
    }


    public static void putStringSet2(String key, HashSet value) {
        // A null or empty set writes nothing and leaves any set stored earlier unchanged.
        if (value == null || value.isEmpty())
            return;
        MultiProcessPrefsHolder.prefs.edit().putStringSet(key, value).commit();
    }

    public static Set getStringSet(String key) {
        // Reads through the write handle and returns null when the key is absent.
        return MultiProcessPrefsHolder.prefs.getStringSet(key, null);
    }


    public static SkinConfigData getSkinConfig() {
        String json = getString("SHOP_HOME_SKIN_CONFIG");
        // An absent or empty stored value yields a fresh default SkinConfigData rather than null.
        if (TextUtils.isEmpty(json)) {
            return new SkinConfigData();
        }

        Logger.debug("getSkinConfigData----->", json);

        // Malformed JSON makes Gson throw instead of falling back to the default.
        return new Gson().fromJson(json, SkinConfigData.class);
    }

    public static void setSkinConfig(SkinConfigData skinConfigData) {
        // A null config is stored as "", which getSkinConfig turns back into a default instance.
        String json = skinConfigData == null ?
                "" : new Gson().toJson(skinConfigData);

        putString3("SHOP_HOME_SKIN_CONFIG", json);

        Logger.debug("setSkinConfigData----->", json);
    }

    public static void setPrivacyShown(boolean isShow){
        setMarked("dialog_privacy_show_status",isShow);
    }

    public static boolean isPrivacyShown(){
        return isMarked("dialog_privacy_show_status");
    }

    public static boolean isLogin() {
        return isMarked("isLogin");
    }

    public static boolean clearUserData() {

        // The user fields are overwritten with "", 0 or false rather than removed, all in a single
        // commit; the method returns true whatever commit reports.
        MultiProcessPrefsHolder.prefs.edit()
                .putString("token","")
                .putString("userID","")
                .putString("user_headimage","")
                .putString("user_nickname","")
                .putString("im_userID","")
                .putString("REGISTER_TIME","")
                .putInt("user_sex",0)
                .putString("userID","")
                .putString("user_tel","")
                .putString("sign","")
                .putBoolean("isLogin",false)
                .putString("service_id","")
                .putString("service_userinfo","")
                .putString("user_isOficial","")
                .putString("user_onwer_url","")
                .putString("TBK_RELATION_ID","")
                .commit();

        return true;
    }



    /**
     * The file is opened when this holder class is first loaded, which is the first write or
     * getStringSet call.
     */
    private static class MultiProcessPrefsHolder {
        @SuppressLint("WrongConstant")
        static SharedPreferences prefs = ToolsConfig.context.getSharedPreferences(ToolsConfig.spName,
                Context.MODE_APPEND);
    }

    /**
     * Opened when this holder class is first loaded, which is the first read call.
     */
    private static class PrefsHolder {
        static SharedPreferences prefs = ToolsConfig.context.getSharedPreferences(ToolsConfig.spName,
                Context.MODE_PRIVATE);
    }
}
