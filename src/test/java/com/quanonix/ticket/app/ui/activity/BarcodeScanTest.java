package com.quanonix.ticket.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.WriterException;
import com.quanonix.ticket.R;
import com.quanonix.ticket.Screens;
import com.quanonix.ticket.app.presenter.vModel.CouponVo;
import com.quanonix.ticket.biz.requestMo.GetCouponRequestMo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Scanning vouchers with the camera: each code is checked by the stand-in server and handed back to
 * the ticket order.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanTest {
    private BarcodeActivity activity;

    @Before
    public void openTheScanner() {
        // Logs in before the screen opens; logOut undoes this after each test.
        OrderScreens.logIn();
        // the extras ConfirmOrderPresenter.goScan hands over: no vouchers yet, the coupon query of the order
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BarcodeActivity.class)
                .putExtra("allCouponCodeList", new ArrayList<CouponVo>())
                .putExtra("getCouponRequest", new GetCouponRequestMo("1001", "VOUCHER", null, "L1", "S1", "S1-key", "s1", "4500"));
        activity = Robolectric.buildActivity(BarcodeActivity.class, intent).setup().get();
        // Robolectric creates no real surface, so the callback is called by hand with the view's
        // own holder before any code is shown.
        activity.surfaceCreated(activity.abSurfaceView.getHolder());
    }

    @After
    public void logOut() {
        SignIn.logOut();
    }

    /**
     * Shows the code, waits until the switch dialog's text names it, and returns that text, which
     * ends in either the can_use or the cant_use string.
     */
    private String scanned(String code) throws WriterException {
        OrderScreens.showToCamera(activity, code);
        Screens.idleUntil(() -> OrderScreens.switchDialogText().contains(code));
        return OrderScreens.switchDialogText();
    }

    @SuppressWarnings("unchecked")
    private List<CouponVo> handedBack() {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (List<CouponVo>) shadowOf(activity).getResultIntent().getSerializableExtra("allCouponCodeList");
    }

    @Test
    public void aScannedVoucherIsCheckedAndHandedBack() throws WriterException {
        assertTrue(scanned("V1001A").endsWith(activity.getString(R.string.can_use)));
        // The right button accepts the voucher, and the screen finishes with the list.
        OrderScreens.clickSwitchDialog(R.id.psd_right);

        List<CouponVo> vouchers = handedBack();
        assertEquals(1, vouchers.size());
        assertEquals("V1001A", vouchers.get(0).getCouponCode());
        assertTrue(vouchers.get(0).canUse());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aUsedOrUnknownVoucherIsRefusedAndADuplicateSkipped() throws WriterException {
        assertTrue(scanned("V1001U").endsWith(activity.getString(R.string.cant_use)));
        OrderScreens.clickSwitchDialog(R.id.psd_left);

        // After V1001U is refused with the left button, an unknown code only raises the server's
        // toast, and V1001U scanned again raises has_coupon. Back therefore hands over one
        // voucher, marked unusable.
        OrderScreens.showToCamera(activity, "NO-SUCH-CODE");
        Screens.idleUntil(() -> "No voucher has the code NO-SUCH-CODE".equals(ShadowToast.getTextOfLatestToast()));
        OrderScreens.showToCamera(activity, "V1001U");
        Screens.idleUntil(() -> activity.getString(R.string.has_coupon).equals(ShadowToast.getTextOfLatestToast()));

        activity.onBackPressed();
        List<CouponVo> vouchers = handedBack();
        assertEquals(1, vouchers.size());
        assertFalse(vouchers.get(0).canUse());
    }
}
