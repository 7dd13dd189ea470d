/*
 * Stand-in for a platform class that Fresco 1.5's image pipeline refers to and that the Android 35
 * class library (the Robolectric host) no longer has: a one-method predicate, as Fresco calls it.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
