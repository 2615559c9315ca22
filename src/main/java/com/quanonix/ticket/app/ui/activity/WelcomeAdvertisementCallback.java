/*
 * Refreshes the stored advertisement for WelcomeActivity. On success, the image URL is written to
 * PreferenceStore, and a non-empty URL is also fetched through the image loader so it is ready
 * before display. Failures and cache hits are ignored, which leaves the previously stored URL in
 * place.
 */
package com.quanonix.ticket.app.ui.activity;

import com.quanonix.ticket.biz.model.AdvertisementMo;
import com.quanonix.ticket.common.storage.PreferenceStore;
import com.quanonix.ticket.common.shawshank.ShawshankListener;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.ImageLoader;

class WelcomeAdvertisementCallback
  implements ShawshankListener<AdvertisementMo>
{
  final WelcomeActivity activity;
  
  WelcomeAdvertisementCallback(WelcomeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPreExecute() {}
  
  @Override
  public void onFail(int code, int bizCode, String msg) {}
  
  @Override
  public void onSuccess(AdvertisementMo advertisement)
  {
    // When the welcome screen is already finishing, neither the stored URL nor the image cache
    // changes.
    if (!activity.isFinishing())
    {
      String imgUrl = advertisement.imgUrl;
      if (CommonUtils.getInstance().isEmpty(imgUrl))
      {
        // An empty imgUrl overwrites any previously saved value with an empty string.
        PreferenceStore.getInstance(activity).putString("advertisementImageUrl ", "");
      }
      else
      {
        PreferenceStore.getInstance(activity).putString("advertisementImageUrl ", imgUrl);
        // Preload the advertisement image at screen size
        ImageLoader.getInstance().getClient().load(imgUrl).resize(activity.screenSize.x, activity.screenSize.y).fetch();
      }
    }
  }
  
  @Override
  public void onHitCache(boolean valid, AdvertisementMo advertisement) {}
}
