package com.app.boogoo.util;

import com.app.boogoo.bean.OnlineListModel;

import java.util.List;

/**
 * Keeps a live room's viewer list ordered: higher role first, then lower uid first.
 */
public class BinarySearchUtils {

    /**
     * The index in list[from, to) (already ordered) where model goes; after any equal entries.
     */
    public static int findInsertIndex(List<OnlineListModel> list, int from, int to, OnlineListModel model) {
        int low = from;
        int high = to;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (compare(list.get(mid), model) <= 0) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private static int compare(OnlineListModel a, OnlineListModel b) {
        if (a.role != b.role) {
            return a.role > b.role ? -1 : 1;
        }
        return a.uid < b.uid ? -1 : (a.uid == b.uid ? 0 : 1);
    }
}
