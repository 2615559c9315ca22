package com.quanonix.ticket.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.quanonix.ticket.app.ui.adapter.SearchCityListAdapter;
import com.quanonix.ticket.common.util.CommonUtils;

/**
 * Switches between the full city list, search results and a no-result message as the query
 * changes.
 */
class CardLoginSelectCitySearchWatcher
  implements TextWatcher
{
  final CardLoginSelectCityActivity activity;
  
  CardLoginSelectCitySearchWatcher(CardLoginSelectCityActivity paramCardLoginSelectCityActivity)
  {
    activity = paramCardLoginSelectCityActivity;
  }
  
  @Override
  public void afterTextChanged(Editable paramEditable)
  {
    // Empty query: show the full city list again
    if (paramEditable.length() == 0)
    {
      activity.searchHint.setVisibility(0);
      activity.selectCityLv.setVisibility(0);
      activity.searchCityLv.setVisibility(8);
      activity.ifrRefreshLayout.setVisibility(8);
      return;
    }
    // From here on the query is non-empty, so the hint is hidden.
    activity.searchHint.setVisibility(8);
    // With no cities loaded, nothing can be searched, so the view falls back to the full list
    // state.
    if (!CommonUtils.getInstance().isEmpty(activity.cityList))
    {
      // searchResultList is replaced on every change; item clicks index into it, so it must match
      // the adapter.
      activity.searchResultList = activity.searchCities(paramEditable, activity.cityList);
      if (!CommonUtils.getInstance().isEmpty(activity.searchResultList))
      {
        // The adapter and click listener are created once, on the first non-empty result; later
        // results reuse them.
        if (activity.searchCityAdapter == null)
        {
          activity.searchCityAdapter = new SearchCityListAdapter(activity, activity.searchResultList);
          activity.searchCityLv.setFastScrollEnabled(true);
          activity.searchCityLv.setAdapter(activity.searchCityAdapter);
          activity.searchCityLv.setOnItemClickListener(new CardLoginSelectCitySearchItemClick(this));
        }
        else
        {
          activity.searchCityAdapter.setCities(activity.searchResultList);
          activity.searchCityAdapter.notifyDataSetChanged();
        }
        activity.selectCityLv.setVisibility(8);
        activity.searchCityLv.setVisibility(0);
        activity.ifrRefreshLayout.setVisibility(8);
        return;
      }
      // No match: the no-result message is shown in the refresh layout, with the refresh button
      // hidden.
      activity.selectCityLv.setVisibility(8);
      activity.searchCityLv.setVisibility(8);
      activity.ifrRefreshLayout.setVisibility(0);
      activity.ifrErrorMessage.setText(activity.noResultMessage);
      activity.ifrRefreshBt.setVisibility(8);
      return;
    }
    activity.searchHint.setVisibility(0);
    activity.selectCityLv.setVisibility(0);
    activity.searchCityLv.setVisibility(8);
    activity.ifrRefreshLayout.setVisibility(8);
  }
  
  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
