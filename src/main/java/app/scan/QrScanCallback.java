package app.scan;

import com.google.zxing.Result;

/**
 * Receives the outcome of decoding a QR code from a picture: the decoded result, or a cancel
 * when the picture can't be read or holds no code.
 */
public interface QrScanCallback {
    void onResult(Result result);

    void onCancel();
}
