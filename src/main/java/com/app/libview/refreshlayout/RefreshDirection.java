package com.app.libview.refreshlayout;

/**
 * Which pulls a {@link SwipyRefreshLayout} answers: from the top (TOP), from the bottom (BOTTOM),
 * or both (BOTH). A refresh is reported as TOP or BOTTOM.
 */
public enum RefreshDirection {
    TOP,
    BOTTOM,
    BOTH
}
