package org.cocos2dx.lib.util;

/**
 * Plain stand-in for the custom cocos2d-x build's gift player (BaseLiveFragment.setCocosGiftConfig:
 * setConfig(helper, GiftConfig)). It keeps the last config; no animation is played.
 */
public class Cocos2dxGift {
    private GiftConfig config;

    public void setConfig(Cocos2dxViewHelper helper, GiftConfig config) {
        this.config = config;
    }

    public GiftConfig getConfig() {
        return config;
    }

    /** One gift animation to play. */
    public static class GiftConfig {
    }
}
