package listener;

/**
 * Receives the outcome of zipping a conversion's server folder: the archive's name and its
 * download address, or a message saying why it failed.
 */
public interface ZipCallback {
    void onSuccess(String zipName, String filePath);

    void onError(String message);
}
