/*
 * Generic view extension handing one T value to either refreshData or loadMoreData.
 */
package com.app.boogoo.mvp.contract.base;

public interface RefreshView<T> extends IView {
    void refreshData(T t);

    void loadMoreData(T t);
}
