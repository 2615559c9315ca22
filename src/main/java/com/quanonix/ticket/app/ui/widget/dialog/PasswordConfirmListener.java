/*
 * Handles the password prompt's confirm button. It checks the input before handing it on and keeps
 * the dialog open until a usable password is given.
 */
package com.quanonix.ticket.app.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.quanonix.ticket.R;
import com.quanonix.ticket.common.util.CommonUtils;

class PasswordConfirmListener implements View.OnClickListener {
    private final DialogHelper owner;
    private final EditText edtPass;
    private final Activity context;
    private final PasswordCallback callback;
    private final Dialog dia;

    PasswordConfirmListener(DialogHelper owner, EditText edtPass, Activity context, PasswordCallback callback, Dialog dia) {
        this.owner = owner;
        this.edtPass = edtPass;
        this.context = context;
        this.callback = callback;
        this.dia = dia;
    }


    @Override
    public void onClick(View view) {
        // Whitespace around the input is trimmed, for example " 1234 " becomes "1234".
        String newpass = edtPass.getText().toString().trim();
        // Input of only spaces counts as empty. It shows the pass_is_empty message and leaves the
        // dialog open with no callback.
        if (newpass.equals("")) {
            CommonUtils.getInstance().showMessage(context, context.getText(R.string.pass_is_empty).toString());
        } else {
            callback.onPasswordConfirm(newpass);
            dia.dismiss();
        }
    }
}
