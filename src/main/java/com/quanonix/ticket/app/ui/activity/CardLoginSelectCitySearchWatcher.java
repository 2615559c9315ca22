/*
 * Filters the city list as the user types and switches among four views: the hint, the full list,
 * the search-result list and the ifrRefreshLayout panel. All work happens in afterTextChanged. The
 * search adapter is built on the first query that finds matches and is reused afterwards.
 */
package com.quanonix.ticket.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.quanonix.ticket.app.ui.adapter.SearchCityListAdapter;
import com.quanonix.ticket.common.util.CommonUtils;

class CardLoginSelectCitySearchWatcher
  implements TextWatcher
{
  final CardLoginSelectCityActivity activity;
  
  CardLoginSelectCitySearchWatcher(CardLoginSelectCityActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void afterTextChanged(Editable query)
  {
    // Empty query: show the full city list again
    if (query.length() == 0)
    {
      activity.searchHint.setVisibility(View.VISIBLE);
      activity.selectCityLv.setVisibility(View.VISIBLE);
      activity.searchCityLv.setVisibility(View.GONE);
      activity.ifrRefreshLayout.setVisibility(View.GONE);
      return;
    }
    activity.searchHint.setVisibility(View.GONE);
    // With no cities loaded yet, the final block restores the hint and full list, so typing has no
    // visible effect until data arrives.
    if (!CommonUtils.getInstance().isEmpty(activity.cityList))
    {
      // Replaced on every keystroke; the search item-click listener reads this list by position,
      // so it must match what the adapter shows.
      activity.searchResultList = activity.searchCities(query, activity.cityList);
      if (!CommonUtils.getInstance().isEmpty(activity.searchResultList))
      {
        // On the first match, the adapter is built and fast scrolling and the click listener are
        // attached once. Later queries only swap the data and notify the adapter.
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
        activity.selectCityLv.setVisibility(View.GONE);
        activity.searchCityLv.setVisibility(View.VISIBLE);
        activity.ifrRefreshLayout.setVisibility(View.GONE);
        return;
      }
      // When nothing matches, the error panel shows noResultMessage with its refresh button
      // hidden.
      activity.selectCityLv.setVisibility(View.GONE);
      activity.searchCityLv.setVisibility(View.GONE);
      activity.ifrRefreshLayout.setVisibility(View.VISIBLE);
      activity.ifrErrorMessage.setText(activity.noResultMessage);
      activity.ifrRefreshBt.setVisibility(View.GONE);
      return;
    }
    activity.searchHint.setVisibility(View.VISIBLE);
    activity.selectCityLv.setVisibility(View.VISIBLE);
    activity.searchCityLv.setVisibility(View.GONE);
    activity.ifrRefreshLayout.setVisibility(View.GONE);
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
