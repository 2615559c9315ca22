/*
 * Stand-in for the outside MVP base library (no registry serves it): a view that loads, shows and fails
 * (loading, content, error).
 */
package com.mvp.base.view.data;

import com.mvp.base.view.presenter;

public interface BasePresenter extends presenter {

    void showLoading(boolean pullToRefresh);

    void showContent();

    void showError(Throwable e, boolean pullToRefresh);

    void setData(Object data);

    void loadData(boolean pullToRefresh);
}
