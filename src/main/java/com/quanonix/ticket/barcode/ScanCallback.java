package com.quanonix.ticket.barcode;

import com.google.zxing.Result;

/**
 * Told of each code the capture handler decodes from the camera's preview.
 */
public interface ScanCallback {
    void onScanResult(Result result);
}
