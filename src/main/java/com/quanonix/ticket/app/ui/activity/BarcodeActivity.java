/*
 * Scans barcodes from the camera and checks each decoded text as a coupon code through a
 * CouponPresenter. handleResult receives each decoded result and passes its text to the presenter.
 * The BarcodeVInterface callbacks then show a loading dialog, a result dialog with styled text, or
 * a message followed by resumeCapture so that scanning continues. Back presses and the back button
 * also go to the presenter, and back(extras) returns its bundle to the caller as RESULT_OK.
 */
package com.quanonix.ticket.app.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.SurfaceView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.base.BarcodePresenter;
import com.quanonix.ticket.app.presenter.confirmorder.CouponPresenter;
import com.quanonix.ticket.app.presenter.vInterface.BarcodeVInterface;
import com.quanonix.ticket.app.ui.widget.dialog.ConfirmCallback;
import com.quanonix.ticket.app.ui.widget.dialog.DialogHelper;
import com.quanonix.ticket.common.barcode.BarcodeBaseActivity;
import com.quanonix.ticket.common.util.CommonUtils;

public class BarcodeActivity extends BarcodeBaseActivity
        implements BarcodeVInterface
{
    /**
     * Declared as the BarcodePresenter interface but created as a CouponPresenter in
     * initPresenter. onDestroy and onSaveInstanceState use it without a null check.
     */
    BarcodePresenter presenter;
    private Dialog resultDialog;
    /**
     * Created once in initViews and reused for every result dialog; the spans are 16 dp, 13 dp and
     * the import_text colour.
     */
    private AbsoluteSizeSpan largeSizeSpan;
    private AbsoluteSizeSpan smallSizeSpan;
    private ForegroundColorSpan colorSpan;
    @Bind(R.id.ab_surfaceView)
    SurfaceView abSurfaceView;
    private ConfirmCallback scanConfirmCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        ButterKnife.bind(this);
        // The presenter must exist before onSaveInstanceState and onDestroy use it. savedInstanceState
        // carries any saved state.
        initPresenter(savedInstanceState, getIntent());
        initViews();
        initScanCallback();
    }

    private void initScanCallback()
    {
        this.scanConfirmCallback = new ScanConfirmCallback(this);
    }

    private void initPresenter(Bundle savedInstanceState, Intent intent)
    {
        this.presenter = new CouponPresenter();
        this.presenter.attachBarcodeView(this, savedInstanceState, intent);
    }

    private void initViews()
    {
        // Registers this activity as the SurfaceHolder callback for the preview surface.
        this.abSurfaceView.getHolder().addCallback(this);
        this.largeSizeSpan = new AbsoluteSizeSpan(CommonUtils.getInstance().dpToPx(16, this));
        this.smallSizeSpan = new AbsoluteSizeSpan(CommonUtils.getInstance().dpToPx(13, this));
        this.colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.import_text));
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        // Dismisses any open result dialog or loading dialog before pausing, so neither stays on
        // screen while the activity is paused.
        if (this.resultDialog != null)
            this.resultDialog.dismiss();
        DialogHelper.getInstance().dismissLoading();
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        this.presenter.detachView(false);
        super.onDestroy();
    }

    @OnClick({2131558532})
    public void onClickBack()
    {
        // Leaving the screen is left to the presenter instead of finishing here.
        if (this.presenter != null)
            this.presenter.backWithCoupons();
    }

    @Override
    public Point getResolution()
    {
        // Reports the display size in pixels, as width by height.
        DisplayMetrics metrics = CommonUtils.getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public void handleResult(Result result)
    {
        if (this.presenter != null)
            this.presenter.applyCoupon(result.getText());
    }

    @Override
    public void onBackPressed()
    {
        // Overrides the default back handling without calling super, so the system back key takes
        // the same path as the back button.
        if (this.presenter != null)
            this.presenter.backWithCoupons();
    }

    @Override
    public void back(Bundle extras)
    {
        // The presenter's extras go back to the caller with RESULT_OK, and then this screen
        // finishes.
        Intent intent = new Intent();
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadingCouponCode()
    {
        DialogHelper.getInstance().showLoading(this, getString(R.string.check_coupon), false);
    }

    @Override
    public void loadingSuccess(String code, boolean canUse)
    {
        DialogHelper.getInstance().dismissLoading();
        String header = getString(R.string.scan_success);
        // The text is header, newline, code, newline, verdict. For a 4-char header and code
        // "12345", the large span covers indices 0 to 9. From index 10, the second newline, onward
        // is small and coloured.
        String message = header + "\n" + code + "\n";
        if (canUse)
            message = message + getString(R.string.can_use);
        else
            message = message + getString(R.string.cant_use);
        SpannableString text = new SpannableString(message);
        text.setSpan(this.largeSizeSpan, 0, header.length() + code.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(this.smallSizeSpan, header.length() + code.length() + 1, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(this.colorSpan, header.length() + code.length() + 1, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // scanConfirmCallback handles the go-on-scanning and finish choices.
        this.resultDialog = DialogHelper.getInstance().showSwitchDialog(this, text, getString(R.string.go_on_scan), getString(R.string.finish), this.scanConfirmCallback, false);
        // The dialog is kept in resultDialog so that onPause can dismiss it.
        this.resultDialog.show();
    }

    @Override
    public void getCouponFail(String msg)
    {
        DialogHelper.getInstance().dismissLoading();
        if (!CommonUtils.getInstance().isEmpty(msg))
            CommonUtils.getInstance().showMessage(this, msg);
        else
            CommonUtils.getInstance().showMessage(this, getString(R.string.get_coupon_fail));
        // Each failure path shows a message and then calls resumeCapture so the user can scan
        // another code.
        resumeCapture();
    }

    @Override
    public void hasCouponCode()
    {
        CommonUtils.getInstance().showMessage(this, getString(R.string.has_coupon));
        resumeCapture();
    }

    @Override
    public void illegalValue()
    {
        CommonUtils.getInstance().showMessage(this, getString(R.string.illegalValue));
        resumeCapture();
    }

    @Override
    public void couponIsEmpty()
    {
        CommonUtils.getInstance().showMessage(this, getString(R.string.empty_coupon));
        resumeCapture();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // The presenter adds its state to outState, and the bundle it returns is what the base
        // class saves.
        super.onSaveInstanceState(this.presenter.buildBarcodeBundle(outState));
    }
}
