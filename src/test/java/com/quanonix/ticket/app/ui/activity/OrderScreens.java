package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.ListView;
import android.widget.TextView;

import com.alipics.mcopsdk.security.util.SecurityUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.constant.IntentKeys;
import com.quanonix.ticket.app.presenter.vModel.CinemaVo;
import com.quanonix.ticket.biz.model.CinemaMo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * Test helper for the order screens: logging in (the seeded account, or a new one), the steps the order
 * screens share (goods for locked seats, the phone, a selector's row, the pay result), a code shown to the
 * scan's camera, and the switch dialog on top.
 */
final class OrderScreens {
    private static int newAccounts;

    private OrderScreens() {
    }

    /** The seeded account logs in, as the login screen does. */
    static void logIn() {
        logIn(SignIn.MOBILE);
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
        SignIn.openClicks();
        SignIn.logIn(mobile, "123456");
    }

    /** West Lake Cinema, the first Hangzhou cinema, as the server lists it. */
    static CinemaVo westLake() {
        return new CinemaVo(new Gson().fromJson(Screens.server().state().seed().getAsJsonObject("cinemas")
                .getAsJsonArray("330100").get(0), CinemaMo.class));
    }

    /** The showings of West Lake Cinema, started as its cinemas tab starts them. */
    static SelectFilmShowActivity westLakeShowings() {
        return Robolectric.buildActivity(SelectFilmShowActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectFilmShowActivity.class)
                        .putExtra(IntentKeys.selectCinema, westLake())).setup().get();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The goods screen for those seats of showing S4, as the seat screen opens it once it locked them. */
    static GoodsListActivity goodsForSeats(String... seatIds) {
        SeatActivity seats = SeatScreenTest.seatMap(SeatScreenTest.buyS4()).get();
        for (String seatId : seatIds) {
            SignIn.click(SeatScreenTest.seat(seats, seatId));
        }
        SignIn.click(seats.findViewById(R.id.as_lock_bt));
        Screens.idleUntil(() -> shadowOf(seats).peekNextStartedActivity() != null);
        return GoodsOrderTest.goods(next(seats));
    }

    /** The phone row opens ModifyPhoneActivity; the phone saved there comes back to the screen. */
    static void changePhone(Activity screen, int phoneRowId, String phone) {
        SignIn.click(screen.findViewById(phoneRowId));
        Intent intent = next(screen);
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class, intent).setup().get();
        modify.etPhone.setText(phone);
        SignIn.click(modify.findViewById(R.id.mp_save));
        shadowOf(screen).receiveResult(intent, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
    }

    /** Taps the row of the selector (the privileges' or the pay tools') on top. */
    static void choose(int row) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.pptfl_list);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** The pay result shows the order paid (that text), and its button leads to the order's detail. */
    static void showsPaid(Intent result, int paidText, String orderId) {
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class, result).setup().get();
        Screens.idleUntil(() -> paid.getString(paidText).equals(paid.apsPayResultTips.getText().toString()));
        SignIn.click(paid.payDetailBt);
        assertEquals(orderId, next(paid).getStringExtra("orderId"));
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

    /** The text of the switch dialog still showing, or "" when none is. */
    static String switchDialogText() {
        Dialog dialog = switchDialog();
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.psd_tips)).getText().toString();
    }

    /** Taps a button (psd_left, psd_right) of the switch dialog still showing. */
    static void clickSwitchDialog(int buttonId) {
        SignIn.click(switchDialog().findViewById(buttonId));
    }

    /** The switch dialog shown last of those still showing (a loading dialog may be shown over it). */
    private static Dialog switchDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.psd_tips) != null) {
                return shown.get(i);
            }
        }
        return null;
    }
}
