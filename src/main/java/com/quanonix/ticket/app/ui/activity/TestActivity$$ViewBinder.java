/*
 * Binds the screen's user-id input into the activity and attaches a click listener to each of ten
 * test buttons, each listener built from this binder and the activity. unbind clears only the
 * input field, because none of the buttons is stored on the activity.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T activity, Object source) {
		// The input is looked up and cast in one step. The description string passed to
		// findRequiredView names the field in the error ButterKnife raises when the view is
		// missing from the layout.
		activity.mTextInputUserId = (EditText) finder.castView(
				(View) finder.findRequiredView(source, R.id.input_user_id,
						"field 'mTextInputUserId'"), R.id.input_user_id,
				"field 'mTextInputUserId'");
		((View) finder.findRequiredView(source, R.id.test_request, "method 'onClickTestRequest'"))
				.setOnClickListener(new RequestTestClickListener(this, activity));
		((View) finder.findRequiredView(source, R.id.test_login, "method 'onClickTestLogin'"))
				.setOnClickListener(new LoginTestClickListener(this, activity));
		((View) finder.findRequiredView(source, R.id.test_logout, "method 'onClickTestLogout'"))
				.setOnClickListener(new LogoutTestClickListener(this, activity));
		((View) finder.findRequiredView(source, R.id.test_push_login,
				"method 'onClickTestPushLogin'")).setOnClickListener(new PushLoginClickListener(
				this, activity));
		((View) finder.findRequiredView(source, R.id.test_push_logout,
				"method 'onClickTestPushLogout'")).setOnClickListener(new PushLogoutClickListener(
				this, activity));
		((View) finder.findRequiredView(source, R.id.test_add_push_tag,
				"method 'onClickTestAddPushTag'")).setOnClickListener(new AddPushTagClickListener(
				this, activity));
		((View) finder.findRequiredView(source, R.id.test_rm_push_tag,
				"method 'onClickTestRmPushTag'")).setOnClickListener(new RmPushTagClickListener(
				this, activity));
		((View) finder.findRequiredView(source, R.id.test_button, "method 'onClickShareWeibo'"))
				.setOnClickListener(new ShareWeiboClickListener(this, activity));
		((View) finder.findRequiredView(source, R.id.test_button_2, "method 'onClickWeiXin'"))
				.setOnClickListener(new WeiXinClickListener(this, activity));
		((View) finder.findRequiredView(source, R.id.test_button_3, "method 'onClickWeiXinCricle'"))
				.setOnClickListener(new WeiXinCircleClickListener(this, activity));
	}

	/**
	 * Clearing the field drops the activity's reference to the input view after unbinding, so the
	 * view is not reached through the activity any more.
	 */
	@Override
	public void unbind(T activity) {
		activity.mTextInputUserId = null;
	}
}
