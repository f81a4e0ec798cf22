/*
 * Turns alternating key and value arguments into a HashMap, rejecting odd counts and keys that are
 * not Strings.
 */
package com.brasanix.tools.params;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    public static Map<String,Object> buildMap(Object...data) {
        // No arguments gives null, not an empty map.
        if(data==null || data.length==0) return null;
        int l = data.length;
        if(l%2!=0) throw new IllegalArgumentException("数据量不能为奇数");
        Map<String,Object> map = new HashMap<>();
        for(int i=0; i<l; i+=2) {
            Object key = data[i];
            if(key instanceof String) {
                // A repeated key keeps the later value, so buildMap("a", 1, "a", 2) yields {a=2};
                // a null key fails the instanceof check and throws.
                map.put((String)key, data[i+1]);
            } else {
                throw new IllegalArgumentException("key只能是string类型");
            }
        }
        return map;
    }
}
