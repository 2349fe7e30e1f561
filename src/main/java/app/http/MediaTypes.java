/*
 * Holds a fixed set of OkHttp MediaType values, parsed once in the static initializer and exposed
 * through getters on one shared instance. The static fields are assigned when the class
 * initializes, so each getter returns the same parsed object on every call. The constructor is
 * private, so INSTANCE is the only way to reach the getters, which are instance methods even
 * though they only read static state.
 */
package app.http;

import androidx.annotation.NonNull;

import okhttp3.MediaType;

public final class MediaTypes {
    @NonNull
    public static final MediaTypes INSTANCE = new MediaTypes();

    @NonNull
    private static final MediaType ANY_IMAGE;

    @NonNull
    private static final MediaType GIF;

    @NonNull
    private static final MediaType JPEG;

    @NonNull
    private static final MediaType PNG;

    @NonNull
    private static final MediaType MPEG;

    @NonNull
    private static final MediaType PLAIN_TEXT;

    @NonNull
    private static final MediaType JSON;

    @NonNull
    private static final MediaType XML;

    @NonNull
    private static final MediaType HTML;

    @NonNull
    private static final MediaType MULTIPART_FORM;

    @NonNull
    private static final MediaType OCTET_STREAM;

    @NonNull
    private static final MediaType FORM_URLENCODED;

    private MediaTypes() {}

    @NonNull
    public final MediaType getPng() {
        return PNG;
    }

    @NonNull
    public final MediaType getMultipartForm() {
        return MULTIPART_FORM;
    }

    @NonNull
    public final MediaType getGif() {
        return GIF;
    }

    @NonNull
    public final MediaType getHtml() {
        return HTML;
    }

    @NonNull
    public final MediaType getAnyImage() {
        return ANY_IMAGE;
    }

    @NonNull
    public final MediaType getJson() {
        return JSON;
    }

    @NonNull
    public final MediaType getJpeg() {
        return JPEG;
    }

    @NonNull
    public final MediaType getMpeg() {
        return MPEG;
    }

    @NonNull
    public final MediaType getOctetStream() {
        return OCTET_STREAM;
    }

    @NonNull
    public final MediaType getPlainText() {
        return PLAIN_TEXT;
    }

    @NonNull
    public final MediaType getFormUrlencoded() {
        return FORM_URLENCODED;
    }

    @NonNull
    public final MediaType getXml() {
        return XML;
    }

    static {
        // MediaType.Companion.get parses each string and throws IllegalArgumentException on a
        // malformed value, which would make class initialization fail and leave every getter
        // unreachable.
        final MediaType.Companion companion = MediaType.Companion;
        // The wildcard parses like any other subtype token, so subtype on this value returns the
        // asterisk itself.
        ANY_IMAGE = companion.get("image/*");
        GIF = companion.get("image/gif");
        JPEG = companion.get("image/jpeg");
        PNG = companion.get("image/png");
        MPEG = companion.get("video/mpeg");
        PLAIN_TEXT = companion.get("text/plain");
        // JSON alone carries a charset parameter, so MediaType.charset() returns UTF-8 here and
        // null for the other types in this class.
        JSON = companion.get("application/json; charset=utf-8");
        XML = companion.get("application/xml");
        HTML = companion.get("text/html");
        MULTIPART_FORM = companion.get("multipart/form-data");
        OCTET_STREAM = companion.get("application/octet-stream");
        FORM_URLENCODED = companion.get("application/x-www-form-urlencoded");
    }
}
