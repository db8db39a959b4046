package com.elvotra.android1.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * The array's values in order. They are typed as JSONObject for callers that iterate objects,
     * but are whatever the array holds (key arrays give Strings to callers that use a raw List).
     */
    public static List<JSONObject> toList(JSONArray array) {
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }
}
