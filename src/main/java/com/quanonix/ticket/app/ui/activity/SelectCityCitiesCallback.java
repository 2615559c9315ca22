/*
 * Answers the city request that SelectCityActivity starts in onCreate. A loading dialog shows when
 * the request starts. Success stores all the cities on the activity and fills the list through
 * showCities. Failure leaves the list empty and puts the message, or a fixed failure text if it is
 * empty, in the list's empty view.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.CitiesVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.CitiesMo;
import com.quanonix.ticket.common.shawshank.ShawshankCallback;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Fills the city choice with the server's cities; a failure shows its message in place of the list.
 */
class SelectCityCitiesCallback extends ShawshankCallback<CitiesMo> {
    final SelectCityActivity activity;

    SelectCityCitiesCallback(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        DialogHelper.getInstance().showLoading(activity, activity.getString(R.string.select_city_loading), false);
    }

    @Override
    public void onSuccess(CitiesMo result) {
        DialogHelper.getInstance().dismissLoading();
        // cityList must be set before showCities, which loops over it; until then afterTextChanged
        // skips filtering.
        activity.cityList = new CitiesVo(result).cityList;
        activity.showCities();
    }

    @Override
    public void onFail(int code, int bizCode, String msg) {
        DialogHelper.getInstance().dismissLoading();
        activity.emptyText.setText(CommonUtils.getInstance().isEmpty(msg) ? activity.getString(R.string.select_city_load_fail) : msg);
    }
}
