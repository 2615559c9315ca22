/*
 * Binds the login screen's views into the target's fields, after the base binder has bound the
 * shared ones. Unbind undoes both, in the same base-first order.
 */
package com.quanonix.ticket.app.ui.activity;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * The base binds the back button; the clicks of this screen are set in initListeners.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> extends LoginBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binding comes first, so the shared fields are set before this screen's own
        // views.
        super.bind(finder, target, source);
        // findRequiredView throws if the layout lacks the id, and castView throws if the view has
        // another type; the quoted field name goes into that error.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.editPhoneNum = finder.castView(finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'"), R.id.edit_phone_num, "field 'editPhoneNum'");
        target.editPassword = finder.castView(finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'"), R.id.edit_password, "field 'editPassword'");
        target.btnLogin = finder.castView(finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'"), R.id.btn_login, "field 'btnLogin'");
        target.tvCardLogin = finder.castView(finder.findRequiredView(source, R.id.tv_card_login, "field 'tvCardLogin'"), R.id.tv_card_login, "field 'tvCardLogin'");
        target.tvRegister = finder.castView(finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'"), R.id.tv_register, "field 'tvRegister'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be freed; the fields must not be used after unbind.
        super.unbind(target);
        target.toolbar = null;
        target.editPhoneNum = null;
        target.editPassword = null;
        target.btnLogin = null;
        target.tvCardLogin = null;
        target.tvRegister = null;
    }
}
