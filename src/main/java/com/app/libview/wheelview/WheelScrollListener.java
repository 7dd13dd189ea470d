package com.app.libview.wheelview;

/**
 * Told when a {@link WheelView} starts scrolling and when it has come to rest on an item.
 */
public interface WheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
