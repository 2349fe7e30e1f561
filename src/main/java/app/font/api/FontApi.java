package app.font.api;

import com.galravan.tools.fontidentify.http.FontRecoClient;

import java.util.List;

import app.font.entity.CheckRecoResult;
import app.font.entity.FontCheckResult;
import callbacks.Callback;

/**
 * Font recognition by picture ("截图搜字体") on so.17font.com: upload a picture to open a session,
 * wait for the characters cut out of it, send the chosen characters, then wait for the fonts
 * recognised. Every call reports through a {@link Callback}, possibly off the main thread.
 */
public final class FontApi {
    private static final FontApi INSTANCE = new FontApi();

    private FontApi() {
    }

    public static FontApi getInstance() {
        return INSTANCE;
    }

    /** Uploads the picture (raw base64); success carries the recognition session id. */
    public void upload(String base64, Callback<String> callback) {
        FontRecoClient.denoiseImage(base64, callback);
    }

    /** Polls the session until the character pictures cut from the upload are ready. */
    public void checkValidFonts(String session, Callback<FontCheckResult> callback) {
        FontRecoClient.pollDenoise(session, callback);
    }

    /** Sends the chosen character pictures for recognition in the session. */
    public void searchImages(String session, List<String> images, Callback<Void> callback) {
        FontRecoClient.recoFontList(session, images, callback);
    }

    /** Polls the session until the recognised fonts are ready. */
    public void recognize(String session, Callback<CheckRecoResult> callback) {
        FontRecoClient.pollReco(session, callback);
    }
}
