/*
 * Decoding runs as a loop that keeps one frame in flight at a time. The camera hands a single
 * preview frame to onPreviewFrame, which posts it to the decode thread; decode sends
 * DECODE_SUCCEEDED or DECODE_FAILED back to this main-looper handler, and a failure asks the
 * camera for the next frame. openCamera sets camera, decodeThread and decodeHandler together and
 * quit clears them together, and handleMessage does nothing once camera is null. The constructor
 * fixes the decoder hints once and then tries to start the preview straight away.
 */
package com.quanonix.ticket.barcode;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Scans with the camera: it previews on the surface and decodes preview frames (NV21) with zxing on a
 * decode thread, one frame at a time, until a code is found. The code goes to the ScanCallback on the
 * main thread and scanning stops until restartPreview. quit releases the camera and the decode thread;
 * restartPreview opens them again.
 */
public final class CaptureActivityHandler extends Handler implements Camera.PreviewCallback {
    /**
     * Message codes the decode thread sends back to this handler.
     */
    private static final int DECODE_SUCCEEDED = 1;
    private static final int DECODE_FAILED = 2;

    private final ScanCallback scanCallback;
    /**
     * Its hints are set once in the constructor, and frames are decoded with it on the decode
     * thread, one at a time.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private HandlerThread decodeThread;
    private Handler decodeHandler;

    public CaptureActivityHandler(ScanCallback scanCallback, Vector<BarcodeFormat> decodeFormats, String characterSet,
                                  SurfaceHolder holder, boolean hasSurface, Point resolution) {
        // Bound to the main looper, so handleMessage, and with it onScanResult, runs on the main
        // thread whichever thread sends the message.
        super(Looper.getMainLooper());
        this.scanCallback = scanCallback;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // decodeWithState reuses these hints for every frame, so only the given formats are tried.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
        restartPreview(holder, hasSurface, resolution);
    }

    /**
     * Previews on the surface (opening the camera with the supported preview size nearest the
     * resolution when it is closed) and asks for the next frame to decode.
     */
    public void restartPreview(SurfaceHolder holder, boolean hasSurface, Point resolution) {
        // Without a surface there is nothing to preview on, and nothing starts until
        // restartPreview is called again with one.
        if (!hasSurface) {
            return;
        }
        // A camera that is already open is reused and only the frame callback is asked for again;
        // if opening fails, no callback is set and no frames arrive.
        if (camera == null && !openCamera(holder, resolution)) {
            return;
        }
        // One-shot: the camera delivers a single frame and then drops the callback, so each
        // further frame has to be asked for again, as handleMessage does.
        camera.setOneShotPreviewCallback(this);
    }

    private boolean openCamera(SurfaceHolder holder, Point resolution) {
        // Camera.open returns null when the device has no back-facing camera.
        camera = Camera.open();
        if (camera == null) {
            return false;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // The camera is released when the surface cannot take the preview, so it is not left
            // held.
            camera.release();
            camera = null;
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size nearest = null;
        if (parameters.getSupportedPreviewSizes() != null) {
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                // Picks the size whose pixel count is closest to the requested one. For a 1280x720
                // request (921600 pixels), 960x720 (691200, off by 230400) beats 1280x960
                // (1228800, off by 307200); on a tie the earlier size stays, because the
                // comparison is strict.
                if (nearest == null || Math.abs(size.width * size.height - resolution.x * resolution.y)
                        < Math.abs(nearest.width * nearest.height - resolution.x * resolution.y)) {
                    nearest = size;
                }
            }
        }
        if (nearest != null) {
            parameters.setPreviewSize(nearest.width, nearest.height);
        } else {
            // With no list of supported sizes, the requested resolution is set as it is.
            parameters.setPreviewSize(resolution.x, resolution.y);
        }
        camera.setParameters(parameters);
        camera.startPreview();
        // The decode thread starts only after the camera is working, so a failed open leaves no
        // thread behind.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        return true;
    }

    /** Stops scanning: releases the camera and the decode thread, and drops decoded codes not yet told. */
    public void quit() {
        if (camera != null) {
            // The callback is cleared before stopping, so no frame reaches onPreviewFrame after
            // the camera is released.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        // Drops results already queued. A decode still running may post later, and handleMessage
        // ignores it because camera is now null.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera frameCamera) {
        // Frames that arrive after quit, and empty frames, are dropped, and no further callback is
        // set until restartPreview.
        if (decodeHandler == null || data == null) {
            return;
        }
        // The preview size is read now, on the camera callback, and passed to the decode thread
        // together with the frame.
        final Camera.Size size = frameCamera.getParameters().getPreviewSize();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, size.width, size.height);
            }
        });
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // The crop covers the whole frame; PlanarYUVLuminanceSource reads the leading
            // width*height luminance bytes of the NV21 data.
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
        } catch (ReaderException | IllegalArgumentException e) {
            // no code in this frame
        } finally {
            // reset clears the reader's per-frame state, so the next frame starts fresh whether
            // this one succeeded or failed.
            reader.reset();
        }
        if (result != null) {
            // obtainMessage targets this handler, which carries the result over to the main
            // thread.
            obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            sendEmptyMessage(DECODE_FAILED);
        }
    }

    @Override
    public void handleMessage(Message message) {
        // After quit, late messages from the decode thread change nothing.
        if (camera == null) {
            return;
        }
        if (message.what == DECODE_SUCCEEDED) {
            // Success does not ask for another frame, so scanning stays stopped until
            // restartPreview.
            scanCallback.onScanResult((Result) message.obj);
        } else {
            // A failed frame asks for the next one, which keeps a single frame in flight.
            camera.setOneShotPreviewCallback(this);
        }
    }
}
