/*
 * Builds the mine tab. The name line and the info entry go through UserPresenterImpl, while the
 * cards, orders and settings entries open their screens directly. The presenter reports the login
 * state through loginSuccess, loginFail or loginCancel, each of which rewrites the name line. It
 * also calls gotoPersonalInfo with the account. onResume and release pass the host's lifecycle on
 * to the presenter.
 */
package com.quanonix.ticket.app.ui.tab;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.confirmorder.UserPresenterImpl;
import com.quanonix.ticket.app.presenter.vInterface.UserVInterface;
import com.quanonix.ticket.app.presenter.vModel.AccountVo;
import com.quanonix.ticket.app.ui.activity.MemberCardListActivity;
import com.quanonix.ticket.app.ui.activity.MyOrdersActivity;
import com.quanonix.ticket.app.ui.activity.PersonalInfoActivity;
import com.quanonix.ticket.app.ui.activity.SettingActivity;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * The home screen's mine tab: log in, or the account's name; its personal info, orders and the settings.
 */
public class UserTab implements UserVInterface, View.OnClickListener {
    public final View view;
    final UserPresenterImpl presenter = new UserPresenterImpl();
    private final Activity activity;
    private final TextView nameText;

    public UserTab(Activity activity, ViewGroup parent) {
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.tab_user, parent, false);
        nameText = (TextView) view.findViewById(R.id.tv_user_name);
        // The name line and the four entries share this one listener, and onClick tells them apart
        // by view id.
        nameText.setOnClickListener(this);
        view.findViewById(R.id.tv_user_info).setOnClickListener(this);
        view.findViewById(R.id.tv_user_cards).setOnClickListener(this);
        view.findViewById(R.id.tv_user_orders).setOnClickListener(this);
        view.findViewById(R.id.tv_user_setting).setOnClickListener(this);
        // Attached last, after every view and listener exists, so the presenter's first callback
        // finds them ready.
        presenter.attachView(this);
    }

    public void onResume() {
        // Asks the presenter to check the account again each time the host resumes, so the name
        // line follows logins and logouts made on other screens.
        presenter.onResumeUser();
    }

    public void release() {
        // Detaches the view from the presenter, passing false.
        presenter.detachView(false);
    }

    @Override
    public void onClick(View v) {
        // Settings, cards and orders open their screens without the presenter. The name line and
        // the info entry fall to the else branch, where the presenter chooses what happens.
        if (v.getId() == R.id.tv_user_setting) {
            activity.startActivity(new Intent(activity, SettingActivity.class));
        } else if (v.getId() == R.id.tv_user_cards) {
            activity.startActivity(new Intent(activity, MemberCardListActivity.class));
        } else if (v.getId() == R.id.tv_user_orders) {
            activity.startActivity(new Intent(activity, MyOrdersActivity.class));
        } else {
            presenter.onUserClick();
        }
    }

    @Override
    public void loginSuccess(AccountVo accountVo) {
        // Shows the nickname, or the mobile number when CommonUtils reports the nickname empty.
        nameText.setText(CommonUtils.getInstance().isEmpty(accountVo.getNickname()) ? accountVo.getMobile() : accountVo.getNickname());
    }

    @Override
    public void loginFail() {
        // Failed and cancelled logins both put the login prompt back.
        nameText.setText(R.string.user_login);
    }

    @Override
    public void loginCancel() {
        nameText.setText(R.string.user_login);
    }

    @Override
    public void gotoPersonalInfo(AccountVo accountVo) {
        // The account goes to the personal-info screen as the "accountVo" extra.
        activity.startActivity(new Intent(activity, PersonalInfoActivity.class).putExtra("accountVo", accountVo));
    }
}
