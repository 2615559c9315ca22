package com.quanonix.ticket.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alipics.mcopsdk.security.util.SecurityUtils;
import com.google.gson.JsonObject;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper for the order screens: the seeded account's login, taps, and the dialog on top.
 */
final class OrderScreens {
    static final String MOBILE = "13800138000";
    private static int newAccounts;

    private OrderScreens() {
    }

    /**
     * The seeded account logs in, as the login screen does, and taps are taken (the debounce of a tap
     * an earlier test made may still be on).
     */
    static void logIn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        SignIn.logIn(MOBILE, "123456");
    }

    /**
     * A new account of its own logs in (so no order of another test is waiting for it), and taps are
     * taken; returns its phone.
     */
    static String logInAsNew() {
        String mobile = "139000" + (10000 + newAccounts++);
        JsonObject account = new JsonObject();
        account.addProperty("mobile", mobile);
        account.addProperty("password", SecurityUtils.getMd5("123456"));
        account.addProperty("nickName", "Order tester");
        Screens.server().state().addAccount(account);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        OrderScreensTest.logInAs(mobile);
        return mobile;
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
