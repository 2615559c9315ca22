/*
 * Stand-in for the outside MVP base library (no registry serves it): its base presenter, known to the app
 * only by its shortened names. The view is held weakly, so a presenter outliving its screen leaks nothing.
 */
package com.a.a.a;

import com.mvp.base.view.presenter;

import java.lang.ref.WeakReference;

public class a_2<V extends presenter> {
    private WeakReference<V> viewRef;

    /** Attaches the view. */
    public void a(V view) {
        viewRef = new WeakReference<V>(view);
    }

    /** The attached view, or null once it was detached or collected. */
    public V a() {
        return viewRef == null ? null : viewRef.get();
    }

    /** Whether a view is attached. */
    public boolean b() {
        return a() != null;
    }

    /** Detaches the view. */
    public void a(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public void attachView(V view) {
        a(view);
    }

    public V getView() {
        return a();
    }

    public boolean isViewAttached() {
        return b();
    }

    public void detachView(boolean retainInstance) {
        a(retainInstance);
    }
}
