/*
 * Stand-in for the outside MVP base library (no registry serves it): the loading/content/error view under
 * its other package name; it is the same view as com.mvp.base.view.data.BasePresenter.
 */
package com.base.mvp.lce.view;

import com.mvp.base.view.data.BasePresenter;

public interface LceView extends BasePresenter {
}
