package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quanonix.ticket.app.presenter.vModel.CityVo;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Selects a city from the search results list.
 */
class CardLoginSelectCitySearchItemClick
  implements AdapterView.OnItemClickListener
{
  final CardLoginSelectCitySearchWatcher watcher;
  
  CardLoginSelectCitySearchItemClick(CardLoginSelectCitySearchWatcher paramCardLoginSelectCitySearchWatcher)
  {
    watcher = paramCardLoginSelectCitySearchWatcher;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position indexes searchResultList, which the search adapter shows. Entries with an empty
    // id are ignored.
    if (!CommonUtils.getInstance().isEmpty((Object) ((CityVo)watcher.activity.searchResultList.get(paramInt)).getId())) {
      watcher.activity.selectCity(((CityVo)watcher.activity.searchResultList.get(paramInt)).getName(), ((CityVo)watcher.activity.searchResultList.get(paramInt)).getId());
    }
  }
}
