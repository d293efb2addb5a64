/*
 * Presenter contract that also receives lifecycle callbacks as a DefaultLifecycleObserver.
 */
package com.mt.jxf.ui.base;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface IPresenter<V extends BaseView> extends DefaultLifecycleObserver {


    void loadData();

    boolean isLoggedIn();

    void onRangeChanged(int start, int end);

    boolean isRefreshing();

}
