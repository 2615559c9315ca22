/*
 * Animation listener for showing the order screen's dark overlay. It sets the overlay VISIBLE as
 * the animation starts, so the very first frame is drawn. End and repeat need no action.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ConfirmOrderDarkViewShowAnimationListener implements Animation.AnimationListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderDarkViewShowAnimationListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Without this call a GONE overlay would animate invisibly and never appear.
        activity.darkView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
