/*
 * Forwards each click on its view to UserRegisterActivity.onObtainVerificationCodeClick; the
 * debouncing base class ignores a repeat click that arrives before the first has been handled.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserRegisterObtainCodeClick extends DebouncingOnClickListener {
    final UserRegisterActivity$$ViewBinder binder;
    final UserRegisterActivity activity;

    UserRegisterObtainCodeClick(UserRegisterActivity$$ViewBinder binder, UserRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onObtainVerificationCodeClick();
    }
}
