/*
 * Base screen for camera barcode scanning. onCreate prepares a callback, the decode formats and a
 * subclass-supplied resolution. When the preview surface appears, a CaptureActivityHandler is
 * created with them. Pause stops the handler, and resume or resumeCapture restarts its preview on
 * the stored surface. Destroying the surface stops the handler and drops it.
 */
package com.quanonix.ticket.common.barcode;

import android.graphics.Point;
import android.os.Bundle;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.quanonix.ticket.barcode.CaptureActivityHandler;
import com.quanonix.ticket.barcode.ScanCallback;
import com.quanonix.ticket.barcode.BarcodeFormats;
import com.quanonix.ticket.common.base.TicketBaseActivity;

import java.util.Vector;

public abstract class BarcodeBaseActivity extends TicketBaseActivity implements SurfaceHolder.Callback {
    private ScanCallback scanCallback;
    private Vector<BarcodeFormat> decodeFormats = new Vector<>();
    private boolean hasSurface = false;
    private SurfaceHolder surfaceHolder;
    private CaptureActivityHandler captureHandler;
    private Point resolution;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScanCallback();
        initDecodeFormats();
        // getResolution is abstract and is called during onCreate, so a subclass must be able to
        // compute it this early. A null result means surfaceCreated never starts a handler.
        resolution = getResolution();
    }

    private void initScanCallback() {
        scanCallback = new ActivityScanCallback(this);
    }

    private void initDecodeFormats() {
        // Primary formats are added before secondary ones, so the handler receives both lists in
        // that order.
        decodeFormats.addAll(BarcodeFormats.PRIMARY_FORMATS);
        decodeFormats.addAll(BarcodeFormats.SECONDARY_FORMATS);
    }

    @Override
    public void onResume() {
        super.onResume();

        // After onPause the handler has been quit but is still referenced, so its preview is
        // restarted here with the kept holder and surface flag.
        if (captureHandler != null && resolution != null) {
            // resume the preview (probably we were paused before)
            captureHandler.restartPreview(surfaceHolder, hasSurface, resolution);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (captureHandler != null) {
            captureHandler.quit();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without a resolution no handler is created, and onResume and resumeCapture then do
        // nothing.
        if (resolution == null) {
            return;
        }

        hasSurface = true;
        surfaceHolder = holder;
        captureHandler = new CaptureActivityHandler(scanCallback, decodeFormats, null, holder, true, resolution);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The handler is cleared as well as quit, so a later resume cannot restart a preview on a
        // destroyed surface until surfaceCreated builds a new one.
        hasSurface = false;
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
    }

    /**
     * Has the same restart as onResume, for subclasses that want to scan again, for example after
     * handling a result.
     */
    public void resumeCapture() {
        if (captureHandler != null && resolution != null) {
            // resume the preview
            captureHandler.restartPreview(surfaceHolder, hasSurface, resolution);
        }
    }

    public abstract void handleResult(Result result);

    public abstract Point getResolution();
}
