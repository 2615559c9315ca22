/*
 * Turns a pickup code text into a bitmap with ZXing. createQrCode and createBarcode pick the
 * format and a fixed size, and encode draws the writer's bit matrix into an ARGB bitmap pixel by
 * pixel.
 */
package com.quanonix.ticket.common.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Pictures of the pickup codes: a QR code and a one-line barcode (Code 128).
 */
public class ImageUtils {
    /**
     * Requested sizes in pixels; encode sizes the bitmap from the matrix's own width and height,
     * not from these.
     */
    private static final int QR_SIZE = 400;
    private static final int BARCODE_WIDTH = 600;
    private static final int BARCODE_HEIGHT = 160;

    public static Bitmap createQrCode(String content) {
        return encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
    }

    public static Bitmap createBarcode(String content) {
        return encode(content, BarcodeFormat.CODE_128, BARCODE_WIDTH, BARCODE_HEIGHT);
    }

    /**
     * Black on white; null when the text can't be written in the format.
     */
    private static Bitmap encode(String content, BarcodeFormat format, int width, int height) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, format, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major order with stride w, the layout setPixels reads. For example, in a
                // 400-wide matrix, pixel (3, 2) is index 2 * 400 + 3 = 803.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
