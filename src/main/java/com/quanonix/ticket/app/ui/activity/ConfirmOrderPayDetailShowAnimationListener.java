/*
 * Animation listener for showing the pay detail view. The view becomes VISIBLE when the animation
 * starts, so the entry animation is drawn from its first frame. End and repeat are no-ops.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ConfirmOrderPayDetailShowAnimationListener implements Animation.AnimationListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderPayDetailShowAnimationListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // A view still GONE at this point would play its animation without being drawn.
        activity.payDetailView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
