/*
 * Stand-in for the outside MVP base library (no registry serves it): the view marker under its other
 * package name; it is the same marker as com.mvp.base.view.presenter.
 */
package com.base.mvp.view;

public interface presenter extends com.mvp.base.view.presenter {
}
