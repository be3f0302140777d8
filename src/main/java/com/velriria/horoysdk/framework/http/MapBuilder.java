/*
 * Fluent builder for the HashMap<String, Object> that sendJson takes. putString stores "" for
 * null, putIfNotNull skips null, and getMap returns the live map itself, not a copy.
 */
package com.velriria.horoysdk.framework.http;

import java.util.HashMap;

public class MapBuilder {
    HashMap<String, Object> map = new HashMap<>();

    public MapBuilder putString(String key, String value) {
        map.put(key, value == null ? "" : value);
        return this;
    }

    public MapBuilder put(String key, Object value){
        map.put(key, value);
        return this;
    }

    public MapBuilder putIfNotNull(String key, Object value) {
        if(value!=null) {
            map.put(key, value);
        }
        return this;
    }

    public HashMap<String, Object> getMap(){
        return map;
    }
}
