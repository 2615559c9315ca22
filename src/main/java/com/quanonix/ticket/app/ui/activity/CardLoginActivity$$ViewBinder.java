/*
 * Binds the views of the card-login screen onto the activity's fields after the base binder has
 * bound its own. Unbind reverses this by clearing the same fields. It sets no click listeners,
 * because CardLoginActivity.initListeners registers itself for the clicks.
 */
package com.quanonix.ticket.app.ui.activity;

import butterknife.ButterKnife;

import com.quanonix.ticket.R;

/**
 * The base binds the back button; the clicks of this screen are set in initListeners.
 */
public class CardLoginActivity$$ViewBinder<T extends CardLoginActivity> extends LoginBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first so the inherited views are set before this screen's own
        // views.
        super.bind(finder, target, source);
        // findRequiredView throws if the id is missing from the layout. castView then casts the
        // view to the field's type, and the quoted text names the field in its error message.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The two selector rows are plain View fields, so no cast is needed here.
        target.layoutSelectCity = finder.findRequiredView(source, R.id.layout_select_city, "field 'layoutSelectCity'");
        target.tvCityName = finder.castView(finder.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName'"), R.id.tv_city_name, "field 'tvCityName'");
        target.layoutSelectCinema = finder.findRequiredView(source, R.id.layout_select_cinema, "field 'layoutSelectCinema'");
        target.tvCinemaName = finder.castView(finder.findRequiredView(source, R.id.tv_cinema_name, "field 'tvCinemaName'"), R.id.tv_cinema_name, "field 'tvCinemaName'");
        target.editCardNumber = finder.castView(finder.findRequiredView(source, R.id.edit_card_number, "field 'editCardNumber'"), R.id.edit_card_number, "field 'editCardNumber'");
        target.editCardPassword = finder.castView(finder.findRequiredView(source, R.id.edit_card_password, "field 'editCardPassword'"), R.id.edit_card_password, "field 'editCardPassword'");
        target.btnLogin = finder.castView(finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'"), R.id.btn_login, "field 'btnLogin'");
    }

    @Override
    public void unbind(T target) {
        // The base clears its fields first, then this screen's fields are cleared, so the activity
        // holds no views after it is destroyed.
        super.unbind(target);
        target.toolbar = null;
        target.layoutSelectCity = null;
        target.tvCityName = null;
        target.layoutSelectCinema = null;
        target.tvCinemaName = null;
        target.editCardNumber = null;
        target.editCardPassword = null;
        target.btnLogin = null;
    }
}
