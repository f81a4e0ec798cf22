package com.brasanix.personal.entry;

import java.util.Map;
import java.io.Serializable;

/**
 * A map of strings that a Bundle can carry.
 */
public class SerializableMap implements Serializable {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
