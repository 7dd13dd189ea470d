/*
 * A single shared, stateless comparator that orders Map.Entry objects by deferring to
 * LiveProductPagerFragment.compareEntries.
 */
package com.app.boogoo.fragment;

import java.util.Comparator;
import java.util.Map;

final class LiveProductPagerComparator implements Comparator {

    private static final LiveProductPagerComparator INSTANCE =
            new LiveProductPagerComparator();

    private LiveProductPagerComparator() {
    }

    public static Comparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments are cast to raw Map.Entry, so comparing anything else throws
        // ClassCastException.
        return LiveProductPagerFragment.compareEntries((Map.Entry) lhs, (Map.Entry) rhs);
    }
}
