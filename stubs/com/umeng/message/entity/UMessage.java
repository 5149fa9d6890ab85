// Stand-in for the Umeng push SDK's message, which no registry here serves.
package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * A received push message, kept as the JSON it arrived in.
 */
public class UMessage {

    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
