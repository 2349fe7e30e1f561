package upload;

/**
 * Follows one document upload-and-convert: it started, it failed (why), or it succeeded with the
 * converted file's name, its size text and its download address.
 */
public interface UploadFileCallback {
    void start();

    void onError(String message);

    void onSuccess(String fileName, String outputSize, String url);
}
