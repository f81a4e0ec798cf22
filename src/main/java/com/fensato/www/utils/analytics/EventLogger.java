/*
 * Forwards analytics events to MobclickAgent with the application context, choosing the call by
 * how many extra strings are given. None sends the bare event, one sends it as a single label, and
 * more are paired into a key-value map. The static enabled flag gates every call.
 */
package com.fensato.www.utils.analytics;

import com.fensato.www.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {

    private static boolean enabled = true;

    public static void logEvent(String eventID, String... args) {
        if (!enabled) return;

        if (args == null || args.length == 0) {
            MobclickAgent.onEvent(BaseApplication.getAppContext(),eventID);
        } else if (args.length == 1) {
            MobclickAgent.onEvent(BaseApplication.getAppContext(),eventID, args[0]);
        } else {
            Map<String, String> map = toMap(args);
            // An odd number of extra strings makes toMap return null, so the event is dropped
            // without being sent.
            if (map == null) return;

            MobclickAgent.onEvent(BaseApplication.getAppContext(),eventID, map);
        }
    }

    // Pairs the arguments as key, value, key, value...; an odd count gives null
    private static Map<String, String> toMap(String... args) {
        if (args.length % 2 != 0) {
            return null;
        }

        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < args.length; i += 2) {
            map.put(args[i], args[i + 1]);
        }
        return map;
    }
}
