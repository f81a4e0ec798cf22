/*
 * Stand-in for Umeng's analytics agent (com.umeng.umsdk:common). The served jar's classes carry
 * no stack map frames for their class version, so no JVM here can load them; an analytics
 * service has nothing to report to here anyway. The agent keeps what it is told in memory: the
 * pages shown and the events counted.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** Each record: "resume", "pause", "pageEnd" or "event", then its name. */
    public static final List<String> records = new ArrayList<>();

    public static void onResume(Context context) {
        records.add("resume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        records.add("pause " + context.getClass().getName());
    }

    public static void onPageEnd(String page) {
        records.add("pageEnd " + page);
    }

    public static void onEvent(Context context, String eventId) {
        records.add("event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        records.add("event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        records.add("event " + eventId + " " + map);
    }
}
