/*
 * Pairs a JSON object with the key of the company that owns it, so importers can scope matching
 * and nested imports to that owner.
 */
package com.elvotra.android1.greendao.json.base;

import org.json.JSONObject;

public class KeyedJson {

    /**
     * Package-visible, so base importers such as JsonArrayImporter.readKey read it directly.
     */
    final JSONObject json;
    final String ownerKey;

    public KeyedJson(final JSONObject json, final String ownerKey) {
        this.json = json;
        this.ownerKey = ownerKey;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getOwnerKey () {
        return ownerKey;
    }
}
