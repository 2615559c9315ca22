/*
 * Binds BarcodeActivity's preview surface to abSurfaceView and routes taps on the back view to the
 * activity; unbind clears only the surface field.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class BarcodeActivity$$ViewBinder<T extends BarcodeActivity>
        implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // The back view is looked up but not kept in a field.
        target.abSurfaceView = ((SurfaceView)finder.castView((View)finder.findRequiredView(source, R.id.ab_surfaceView, "field 'abSurfaceView'"), R.id.ab_surfaceView, "field 'abSurfaceView'"));
        ((View)finder.findRequiredView(source, R.id.ab_back, "method 'onClickBack'")).setOnClickListener(new BarcodeBackClickListener(this, target));
    }

    @Override
    public void unbind(T target)
    {
        target.abSurfaceView = null;
    }
}
