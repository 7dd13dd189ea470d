/*
 * Gson and org.json helpers that turn parse errors into null or a default instead of exceptions.
 * toJson uses a plain Gson, while both fromJson overloads use createGson, which also skips final
 * fields, so a final field is written by toJson but never filled by fromJson.
 */
package com.app.boogoo.util;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

import org.json.JSONObject;

import com.app.libcommon.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonUtils {

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    public static < T > T fromJson(String json, Class < T > classOfT) {
        T instance = null;
        try {
            instance = createGson().fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Takes a Type, such as one from a TypeToken, for generic targets like List<Item> that a Class
     * cannot express.
     */
    public static < T > T fromJson(String json, Type typeOfT) {
        T instance = null;
        try {
            instance = createGson().fromJson(json, typeOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    public static Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        Gson gson = gsonBuilder.create();
        return gson;
    }

    public static JSONObject parseJsonObject(String dataStr) {
        JSONObject dataObject = null;
        try {
            // Blank input and malformed JSON both give null, with nothing logged.
            dataObject = StringUtils.isNotBlank(dataStr) ? new JSONObject(dataStr) : null;
        } catch (Exception e) {
        }
        return dataObject;
    }

    public static JSONObject getJsonObject(JSONObject holder, String dataPath) {
        JSONObject dataObject = null;
        try {
            if (holder != null && holder.has(dataPath)) {
                // Also null when the key holds something other than an object.
                dataObject = holder.getJSONObject(dataPath);
            }
        } catch (Exception e) {
        }
        return dataObject;
    }

    public static int getIntOrDefault(JSONObject data, String name, int defaultValue) {
        int ret = defaultValue;
        try {
            if (data != null && data.has(name)) {
                // org.json converts numbers and numeric strings here; anything else, or a missing
                // key, leaves the default.
                ret = data.getInt(name);
            }
        } catch (Exception e) {
        }
        return ret;
    }

    public static int getInt(JSONObject data, String name) {
        return getIntOrDefault(data, name, 0);
    }

    public static String getString(JSONObject data, String name) {
        return getStringOrDefault(data, name, "");
    }

    public static String getStringOrDefault(JSONObject data, String name, String defaultValue) {
        String ret = defaultValue;
        try {
            if (data != null && data.has(name)) {
                ret = data.getString(name).trim();
                // Trimming comes first, so " null " and a JSON null, which getString renders as
                // "null", both become the empty string rather than defaultValue.
                ret = ret.equals("null") ? "" : ret;
            }
        } catch (Exception e) {
        }
        return ret;
    }

    public static boolean isNotEmpty(JSONObject data) {
        return data != null && data.length() > 0;
    }
}
