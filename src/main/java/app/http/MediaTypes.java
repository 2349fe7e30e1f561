package app.http;

import annotations.NonNull2;

import okhttp3.MediaType;

/**
 * Each type is parsed once, at class load, and shared by every caller.
 */
public final class MediaTypes {
    /**
     * Created before the static block runs, so the constructor must not read the fields below,
     * which are still null then.
     */
    @NonNull2
    public static final MediaTypes INSTANCE = new MediaTypes();

    @NonNull2
    private static final MediaType ANY_IMAGE;

    @NonNull2
    private static final MediaType GIF;

    @NonNull2
    private static final MediaType JPEG;

    @NonNull2
    private static final MediaType PNG;

    @NonNull2
    private static final MediaType MPEG;

    @NonNull2
    private static final MediaType PLAIN_TEXT;

    @NonNull2
    private static final MediaType JSON;

    @NonNull2
    private static final MediaType XML;

    @NonNull2
    private static final MediaType HTML;

    @NonNull2
    private static final MediaType MULTIPART_FORM;

    @NonNull2
    private static final MediaType OCTET_STREAM;

    @NonNull2
    private static final MediaType FORM_URLENCODED;

    private MediaTypes() {}

    @NonNull2
    public final MediaType getPng() {
        return PNG;
    }

    @NonNull2
    public final MediaType getMultipartForm() {
        return MULTIPART_FORM;
    }

    @NonNull2
    public final MediaType getGif() {
        return GIF;
    }

    @NonNull2
    public final MediaType getHtml() {
        return HTML;
    }

    @NonNull2
    public final MediaType getAnyImage() {
        return ANY_IMAGE;
    }

    @NonNull2
    public final MediaType getJson() {
        return JSON;
    }

    @NonNull2
    public final MediaType getJpeg() {
        return JPEG;
    }

    @NonNull2
    public final MediaType getMpeg() {
        return MPEG;
    }

    @NonNull2
    public final MediaType getOctetStream() {
        return OCTET_STREAM;
    }

    @NonNull2
    public final MediaType getPlainText() {
        return PLAIN_TEXT;
    }

    @NonNull2
    public final MediaType getFormUrlencoded() {
        return FORM_URLENCODED;
    }

    @NonNull2
    public final MediaType getXml() {
        return XML;
    }

    static {
        // get throws IllegalArgumentException on a malformed string; here that would fail class
        // initialization for every caller.
        final MediaType.Companion companion = MediaType.Companion;
        // The wildcard subtype matches any image type and names no concrete body format.
        ANY_IMAGE = companion.get("image/*");
        GIF = companion.get("image/gif");
        JPEG = companion.get("image/jpeg");
        PNG = companion.get("image/png");
        MPEG = companion.get("video/mpeg");
        PLAIN_TEXT = companion.get("text/plain");
        // Only JSON carries an explicit charset, which becomes part of its Content-Type value.
        JSON = companion.get("application/json; charset=utf-8");
        XML = companion.get("application/xml");
        HTML = companion.get("text/html");
        MULTIPART_FORM = companion.get("multipart/form-data");
        OCTET_STREAM = companion.get("application/octet-stream");
        FORM_URLENCODED = companion.get("application/x-www-form-urlencoded");
    }
}
