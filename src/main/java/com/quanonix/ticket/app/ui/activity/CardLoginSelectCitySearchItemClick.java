/*
 * Handles taps on the search-result list and reaches the activity through the watcher that
 * installed it. The position indexes activity.searchResultList, which the watcher replaces on each
 * query. A row is passed to selectCity only when its id is non-empty.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quanonix.ticket.common.util.CommonUtils;

class CardLoginSelectCitySearchItemClick
  implements AdapterView.OnItemClickListener
{
  final CardLoginSelectCitySearchWatcher watcher;
  
  CardLoginSelectCitySearchItemClick(CardLoginSelectCitySearchWatcher watcher)
  {
    this.watcher = watcher;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (!CommonUtils.getInstance().isEmpty(watcher.activity.searchResultList.get(position).getId())) {
      watcher.activity.selectCity(watcher.activity.searchResultList.get(position).getName(), watcher.activity.searchResultList.get(position).getId());
    }
  }
}
