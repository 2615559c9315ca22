/*
 * Binds the settings screen's logout button, version label and change-password row into the
 * activity's fields. It attaches click listeners to those and to the clean-cache, update and
 * header back views. unbind clears only the three stored fields and leaves the listeners on their
 * views.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T activity, Object source) {
		// The logout and change-password views each serve both as a field and as a click target.
		// Each is looked up once, then cast and given its listener.
		View logoutView = (View) finder.findRequiredView(source, R.id.btn_logout,
				"field 'mLogout' and method 'onLogoutClick'");
		activity.mLogout = (Button) finder.castView(logoutView, R.id.btn_logout, "field 'mLogout'");
		logoutView.setOnClickListener(new LogoutClickListener(this, activity));
		activity.mAppVersion = (TextView) finder.castView(
				(View) finder.findRequiredView(source, R.id.app_version_tv,
						"field 'mAppVersion'"), R.id.app_version_tv, "field 'mAppVersion'");
		View modifyPassView = (View) finder.findRequiredView(source, R.id.layout_modify_pass,
				"field 'layoutModifyPass' and method 'onModifyPassClick'");
		activity.layoutModifyPass = (LinearLayout) finder.castView(modifyPassView,
				R.id.layout_modify_pass, "field 'layoutModifyPass'");
		modifyPassView.setOnClickListener(new ModifyPassClickListener(this, activity));
		((View) finder.findRequiredView(source, R.id.as_clean_cache_layout,
				"method 'onCleanCacheClick'"))
				.setOnClickListener(new CleanCacheClickListener(this, activity));
		((View) finder.findRequiredView(source, R.id.as_update_layout,
				"method 'onUpdateClick'")).setOnClickListener(new UpdateClickListener(
				this, activity));
		((View) finder.findRequiredView(source, R.id.btn_header_back,
				"method 'onHeaderBackClick'"))
				.setOnClickListener(new HeaderBackClickListener(this, activity));
	}

	/**
	 * Views that only carry click handlers have no field on the activity, so there is nothing else
	 * to clear here.
	 */
	@Override
	public void unbind(T activity) {
		activity.mLogout = null;
		activity.mAppVersion = null;
		activity.layoutModifyPass = null;
	}
}
