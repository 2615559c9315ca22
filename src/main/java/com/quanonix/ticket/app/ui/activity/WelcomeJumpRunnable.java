package com.quanonix.ticket.app.ui.activity;

class WelcomeJumpRunnable
  implements Runnable
{
  final WelcomeActivity activity;
  
  WelcomeJumpRunnable(WelcomeActivity paramWelcomeActivity)
  {
    activity = paramWelcomeActivity;
  }
  
  @Override
  public void run()
  {
    // Unlike the advertisement runnable, this one never checks isFinishing.
    activity.goToNextPage();
  }
}
