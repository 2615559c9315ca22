/*
 * Delayed task that calls activity.showAdvertisement only if WelcomeActivity is not already
 * finishing when it runs.
 */
package com.quanonix.ticket.app.ui.activity;

class WelcomeShowAdRunnable
  implements Runnable
{
  final WelcomeActivity activity;
  
  WelcomeShowAdRunnable(WelcomeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    if (!activity.isFinishing()) {
      activity.showAdvertisement();
    }
  }
}
