/*
 * Binds ModifyPasswordActivity's views for ButterKnife. bind looks up each view by id and casts it
 * into the activity's package-private field. It also hooks debounced click listeners that call the
 * back, obtain-code and submit methods. unbind clears the fields. The binder sits in the
 * activity's package so it can reach those package-private members.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quanonix.ticket.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The back button is looked up only for its click, so it gets no field and unbind has
        // nothing to clear for it.
        View view = finder.findRequiredView(source, R.id.btn_header_back, "method 'onHeaderBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHeaderBackClick();
            }
        });
        // The quoted descriptions only name the field or method in the error raised when the id is
        // missing from the layout or the view has the wrong type.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.editPhoneNum = finder.castView(finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'"), R.id.edit_phone_num, "field 'editPhoneNum'");
        target.editVerificationCode = finder.castView(finder.findRequiredView(source, R.id.edit_verification_code, "field 'editVerificationCode'"), R.id.edit_verification_code, "field 'editVerificationCode'");
        // One lookup serves both the field and its click listener, so the same view is cast and
        // then wired.
        view = finder.findRequiredView(source, R.id.btn_obtain_verfication_code, "field 'btnObtainVerficationCode' and method 'onObtainVerificationCodeClick'");
        target.btnObtainVerficationCode = finder.castView(view, R.id.btn_obtain_verfication_code, "field 'btnObtainVerficationCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onObtainVerificationCodeClick();
            }
        });
        target.editPassword = finder.castView(finder.findRequiredView(source, R.id.edit_password, "field 'editPassword'"), R.id.edit_password, "field 'editPassword'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onSubmitClick'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views.
        target.toolbar = null;
        target.editPhoneNum = null;
        target.editVerificationCode = null;
        target.btnObtainVerficationCode = null;
        target.editPassword = null;
        target.btnSubmit = null;
    }
}
