package com.quanonix.ticket.app.ui.activity;

class WelcomeJumpRunnable
  implements Runnable
{
  final WelcomeActivity activity;
  
  WelcomeJumpRunnable(WelcomeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    // Like the advertisement runnable, it checks isFinishing; onPause drops it if it has not run yet.
    if (!activity.isFinishing()) {
      activity.goToNextPage();
    }
  }
}
