package com.quanonix.ticket.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipics.movie.shawshank.Shawshank;
import com.alipics.movie.shawshank.ShawshankLoginHandler;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper for the order screens: the seeded account's session, taps, and the dialog on top.
 */
final class OrderScreens {
    static final String MOBILE = "13800138000";

    private OrderScreens() {
    }

    /** Requests go with a session of the seeded account. */
    static void logIn() {
        final String session = Screens.server().state().openSession(MOBILE);
        Shawshank.setLoginHandler(new ShawshankLoginHandler() {
            @Override
            public String getSession() {
                return session;
            }

            @Override
            public void login(Runnable onLoggedIn, Runnable onCancelled) {
                onCancelled.run();
            }
        });
    }

    /** A tap, then the main looper idles (a tap is taken again once the debounce has passed). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the switch dialog on top, or "" when another dialog (or none) is on top. */
    static String switchDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.psd_tips);
        return tips == null ? "" : tips.getText().toString();
    }

    /** Taps a button (psd_left, psd_right) of the switch dialog on top. */
    static void clickSwitchDialog(int buttonId) {
        click(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }
}
