/*
 * Animation listener for hiding the pay detail view. The view becomes GONE only once the hide
 * animation ends, so it remains visible while animating out. Start and repeat are no-ops.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ConfirmOrderPayDetailHideAnimationListener implements Animation.AnimationListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderPayDetailHideAnimationListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Setting GONE here also frees the view's layout space after the animation has finished.
        activity.payDetailView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
