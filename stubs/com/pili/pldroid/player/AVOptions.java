package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the PLDroid player's AVOptions (qiniu/push/VideoPlayerController): keeps the
 * integer options by key.
 */
public class AVOptions {
    private final Map<String, Integer> integers = new HashMap<String, Integer>();

    public void setInteger(String key, int value) {
        integers.put(key, value);
    }

    public int getInteger(String key, int defaultValue) {
        Integer v = integers.get(key);
        return v == null ? defaultValue : v;
    }
}
