/*
 * Loads the city list for CardLoginSelectCityActivity. A loading dialog with
 * activity.loadingMessage is shown before the request, and every outcome dismisses it. Fresh data,
 * or cached data marked valid, is wrapped in a CitiesVo whose cityList becomes the activity's list
 * before refreshCityList redraws it. On failure, a non-empty server message is toasted and the
 * error state is shown with loadFailMessage.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.app.presenter.vModel.CitiesVo;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.biz.model.CitiesMo;
import com.quanonix.ticket.common.shawshank.ShawshankListener;
import com.quanonix.ticket.common.util.CommonUtils;

class CardLoginSelectCityCitiesCallback
  implements ShawshankListener<CitiesMo>
{
  final CardLoginSelectCityActivity activity;
  
  CardLoginSelectCityCitiesCallback(CardLoginSelectCityActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPreExecute()
  {
    DialogHelper.getInstance().showLoading(activity, activity.loadingMessage, false);
  }
  
  @Override
  public void onFail(int code, int bizCode, String msg)
  {
    DialogHelper.getInstance().dismissLoading();
    if (!CommonUtils.getInstance().isEmpty(msg)) {
      CommonUtils.getInstance().showToast(activity, msg);
    }
    activity.showError(new Exception(activity.loadFailMessage), false);
  }
  
  @Override
  public void onSuccess(CitiesMo cities)
  {
    // cityList is taken from the new CitiesVo, so the activity's two fields always describe the
    // same data when refreshCityList runs.
    activity.citiesVo = new CitiesVo(cities);
    activity.cityList = activity.citiesVo.cityList;
    activity.refreshCityList();
    DialogHelper.getInstance().dismissLoading();
  }
  
  @Override
  public void onHitCache(boolean valid, CitiesMo cities)
  {
    // An invalid cache hit leaves the current list untouched but still dismisses the loading
    // dialog.
    if (valid)
    {
      activity.citiesVo = new CitiesVo(cities);
      activity.cityList = activity.citiesVo.cityList;
      activity.refreshCityList();
    }
    DialogHelper.getInstance().dismissLoading();
  }
}
