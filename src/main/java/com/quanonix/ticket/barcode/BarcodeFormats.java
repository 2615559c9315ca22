/*
 * Holds two fixed lists of zxing formats, two entries in the first and six in the second, which
 * callers can read but not change.
 */
package com.quanonix.ticket.barcode;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * The formats a scan decodes: the 2D codes first, then the 1D ones.
 */
public final class BarcodeFormats {
    public static final Collection<BarcodeFormat> PRIMARY_FORMATS = Collections.unmodifiableList(Arrays.asList(
            BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX));

    public static final Collection<BarcodeFormat> SECONDARY_FORMATS = Collections.unmodifiableList(Arrays.asList(
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.UPC_A, BarcodeFormat.ITF));

    /**
     * No instances are made; only the static lists are used.
     */
    private BarcodeFormats() {
    }
}
