/*
 * Lets the user change a card's password. onCreate wires the views and reads the card and the card
 * service. onClick checks both fields and sends one change request, and onDestroy cancels it. The
 * activity's hashCode tags each request so the cancel in onDestroy matches what onClick sent. The
 * reply goes to a CardPasswordCallback that is given the new password.
 */
package com.quanonix.ticket.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipics.movie.shawshank.service.ShawshankServiceManager;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.MemberCardVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.remote.MemberCardServiceImpl;
import com.quanonix.ticket.biz.service.MemberCardService;
import com.quanonix.ticket.common.base.TicketBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Changes the password of a card (IntentKeys.memberCard, from its detail): the old password and the
 * new one. The detail gets the card back with its new password.
 */
public class MemberCardPasswordActivity extends TicketBaseActivity implements View.OnClickListener {
    /**
     * Read from the intent in onCreate. onClick reads its link id and card number, so the intent
     * must carry the card before the confirm button is pressed.
     */
    MemberCardVo card;
    private MemberCardService cardService;
    private EditText oldPasswordEdit;
    private EditText newPasswordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_password);
        ((TextView) findViewById(R.id.ihb_tv_name)).setText(R.string.change_password);
        findViewById(R.id.ihb_bt_back).setOnClickListener(this);
        findViewById(R.id.amcp_ensure_bt).setOnClickListener(this);
        oldPasswordEdit = (EditText) findViewById(R.id.amcp_old_password);
        newPasswordEdit = (EditText) findViewById(R.id.amcp_new_password);
        card = (MemberCardVo) getIntent().getSerializableExtra(IntentKeys.memberCard);
        cardService = (MemberCardService) ShawshankServiceManager.getSafeShawshankService(
                MemberCardService.class.getName(), MemberCardServiceImpl.class.getName());
    }

    @Override
    public void onClick(View v) {
        // Any click other than the confirm button closes the screen; the only other view with this
        // listener is the header back button.
        if (v.getId() != R.id.amcp_ensure_bt) {
            finish();
            return;
        }
        // Both values are trimmed, so input made only of spaces counts as empty in the check below
        // and no request is sent.
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        if (oldPassword.isEmpty() || newPassword.isEmpty()) {
            CommonUtils.getInstance().showToast(this, getString(R.string.pass_is_empty));
            return;
        }
        cardService.changeMemberCardPassword(hashCode(), card.getCardCinemaLinkId(), card.getCardNumber(), oldPassword,
                newPassword, new CardPasswordCallback(this, newPassword));
    }

    @Override
    protected void onDestroy() {
        // Cancels by the same hashCode tag used in onClick, then hides any loading dialog still
        // showing so it does not outlive this screen.
        cardService.cancel(hashCode());
        DialogHelper.getInstance().dismissLoading();
        super.onDestroy();
    }
}
