package cn.finalteam.galleryfinal;

import android.graphics.Color;

/**
 * Replacement for GalleryFinal's ThemeConfig: written from the app's use
 * (application/AppInitializerImpl: ThemeConfig.DARK). The picker's title bar colours.
 */
public class ThemeConfig {
    public static final ThemeConfig DEFAULT = new ThemeConfig(0xff3f51b5, Color.WHITE);
    public static final ThemeConfig DARK = new ThemeConfig(0xff333333, Color.WHITE);

    private final int titleBarBgColor;
    private final int titleBarTextColor;

    public ThemeConfig(int titleBarBgColor, int titleBarTextColor) {
        this.titleBarBgColor = titleBarBgColor;
        this.titleBarTextColor = titleBarTextColor;
    }

    public int getTitleBarBgColor() {
        return titleBarBgColor;
    }

    public int getTitleBarTextColor() {
        return titleBarTextColor;
    }
}
