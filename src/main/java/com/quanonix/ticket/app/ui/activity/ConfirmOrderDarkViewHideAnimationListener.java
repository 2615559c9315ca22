/*
 * Animation listener for hiding the order screen's dark overlay. The overlay is set to GONE only
 * when the animation ends, so it stays drawn while fading out. Start and repeat events are
 * ignored.
 */
package com.quanonix.ticket.app.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class ConfirmOrderDarkViewHideAnimationListener implements Animation.AnimationListener {
    final ConfirmOrderActivity activity;

    ConfirmOrderDarkViewHideAnimationListener(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding at the start instead would cut the animation off before it is seen.
        activity.darkView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
