package com.app.boogoo;

/**
 * Fixed lists of the app.
 */
public class Constants {

    /** Relationship states, in the order of the relationship dialog's buttons (index 0..4). */
    public static final String[] relationships = {"保密", "单身", "恋爱中", "已婚", "同性"};
}
