package com.quanonix.ticket.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.Camera;
import android.widget.TextView;

import com.alipics.mcopsdk.security.util.SecurityUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * Test helper for the order screens: logging in (the seeded account, or a new one), a code shown to the
 * scan's camera, and the switch dialog on top.
 */
final class OrderScreens {
    static final String MOBILE = "13800138000";
    private static int newAccounts;

    private OrderScreens() {
    }

    /** The seeded account logs in, as the login screen does. */
    static void logIn() {
        logIn(MOBILE);
    }

    /** A new account of its own logs in (so no order of another test waits for it); returns its phone. */
    static String logInAsNew() {
        String mobile = "139000" + (10000 + newAccounts++);
        JsonObject account = new JsonObject();
        account.addProperty("mobile", mobile);
        account.addProperty("password", SecurityUtils.getMd5("123456"));
        account.addProperty("nickName", "Order tester");
        Screens.server().state().addAccount(account);
        logIn(mobile);
        return mobile;
    }

    /** Logs the account in, and taps are taken (the debounce of an earlier test's last tap may still be on). */
    private static void logIn(String mobile) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        SignIn.logIn(mobile, "123456");
    }

    /** The scan's camera shows the code as a QR code in its next preview frame (NV21). */
    static void showToCamera(BarcodeActivity scan, String code) throws WriterException {
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(scan, "captureHandler"), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int i = 0; i < size.width * size.height; i++) {
            frame[i] = matrix.get(i % size.width, i / size.width) ? 0 : (byte) 255;
        }
        shadowOf(camera).invokePreviewCallback(frame);
    }

    /** The text of the switch dialog on top, or "" when another dialog (or none) is on top. */
    static String switchDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tips = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.psd_tips);
        return tips == null ? "" : tips.getText().toString();
    }

    /** Taps a button (psd_left, psd_right) of the switch dialog on top. */
    static void clickSwitchDialog(int buttonId) {
        SignIn.click(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }
}
