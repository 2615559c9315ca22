/*
 * Handles taps on the full city list. The tapped position indexes activity.cityList, and the row's
 * name and id go to selectCity. Rows with an empty id are ignored, so tapping them does nothing.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quanonix.ticket.common.util.CommonUtils;

class CardLoginSelectCityItemClick
  implements AdapterView.OnItemClickListener
{
  final CardLoginSelectCityActivity activity;
  
  CardLoginSelectCityItemClick(CardLoginSelectCityActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    if (!CommonUtils.getInstance().isEmpty(activity.cityList.get(position).getId())) {
      activity.selectCity(activity.cityList.get(position).getName(), activity.cityList.get(position).getId());
    }
  }
}
