/*
 * Passes each scan result straight to the scanning activity's handleResult, on the same thread the
 * scanner calls onScanResult from.
 */
package com.quanonix.ticket.common.barcode;

import com.google.zxing.Result;
import com.quanonix.ticket.barcode.ScanCallback;

/**
 * Hands each scanned code to the scanning screen.
 */
class ActivityScanCallback implements ScanCallback {
    final BarcodeBaseActivity activity;

    ActivityScanCallback(BarcodeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanResult(Result result) {
        activity.handleResult(result);
    }
}
