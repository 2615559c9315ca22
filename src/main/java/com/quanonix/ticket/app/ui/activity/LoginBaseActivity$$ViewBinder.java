/*
 * Hooks the header back button of any LoginBaseActivity to a LoginBaseBackClickListener. It binds
 * no fields, so unbind clears nothing.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class LoginBaseActivity$$ViewBinder<T extends LoginBaseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.btn_header_back, "method 'onHeaderBackClick'")).setOnClickListener(new LoginBaseBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
