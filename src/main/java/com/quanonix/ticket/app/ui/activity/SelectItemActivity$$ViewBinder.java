/*
 * Looks up the title text and list views in the source, stores them into the activity's fields and
 * attaches handlers for list item clicks and the back button, each handler built from this binder
 * and the activity; unbind clears the two stored fields again.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

public class SelectItemActivity$$ViewBinder<T extends SelectItemActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T activity, Object source) {
		activity.ihbTvName = (TextView) finder.castView((View) finder.findRequiredView(source,
				R.id.ihb_tv_name, "field 'ihbTvName'"), R.id.ihb_tv_name,
				"field 'ihbTvName'");
		// The list view is looked up once and used both as the field value and as the target of
		// the item click listener, so both refer to the same view.
		View view = (View) finder.findRequiredView(source, R.id.asi_list,
				"field 'asiList' and method 'onListItemClick'");
		activity.asiList = (ListView) finder.castView(view, R.id.asi_list, "field 'asiList'");
		((AdapterView) view)
				.setOnItemClickListener(new ListItemClickListener(this,
						activity));
		((View) finder.findRequiredView(source, R.id.ihb_bt_back, "method 'onClickBack'"))
				.setOnClickListener(new BackClickListener(this, activity));
	}

	@Override
	public void unbind(T activity) {
		activity.ihbTvName = null;
		activity.asiList = null;
	}
}
