package com.galravan.tools.utils;

import android.webkit.MimeTypeMap;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * MIME types from file extensions: a table of the types the tools handle (documents, images,
 * audio, video), then the system's MimeTypeMap, then "application/octet-stream".
 */
public class MimeTypeUtils {

    private static final String DEFAULT_TYPE = "application/octet-stream";
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        TYPES.put("pdf", "application/pdf");
        TYPES.put("doc", "application/msword");
        TYPES.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        TYPES.put("xls", "application/vnd.ms-excel");
        TYPES.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        TYPES.put("ppt", "application/vnd.ms-powerpoint");
        TYPES.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        TYPES.put("txt", "text/plain");
        TYPES.put("htm", "text/html");
        TYPES.put("html", "text/html");
        TYPES.put("epub", "application/epub+zip");
        TYPES.put("zip", "application/zip");
        TYPES.put("apk", "application/vnd.android.package-archive");
        TYPES.put("jpg", "image/jpeg");
        TYPES.put("jpeg", "image/jpeg");
        TYPES.put("png", "image/png");
        TYPES.put("gif", "image/gif");
        TYPES.put("webp", "image/webp");
        TYPES.put("bmp", "image/bmp");
        TYPES.put("mp3", "audio/mpeg");
        TYPES.put("wav", "audio/x-wav");
        TYPES.put("aac", "audio/aac");
        TYPES.put("m4a", "audio/mp4");
        TYPES.put("flac", "audio/flac");
        TYPES.put("mp4", "video/mp4");
        TYPES.put("3gp", "video/3gpp");
        TYPES.put("mkv", "video/x-matroska");
        TYPES.put("avi", "video/x-msvideo");
        TYPES.put("m3u8", "application/vnd.apple.mpegurl");
    }

    /** The MIME type of a file extension (without the dot). */
    public static String getMimeType(String extension) {
        if (extension == null || extension.isEmpty()) {
            return DEFAULT_TYPE;
        }
        String ext = extension.toLowerCase(Locale.ROOT);
        String type = TYPES.get(ext);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        return type != null ? type : DEFAULT_TYPE;
    }

    public static class MimeTypeResolver {
        /** Null for a directory, otherwise the type of the extension. */
        public static String getMimeType(String extension, boolean isDirectory) {
            return isDirectory ? null : MimeTypeUtils.getMimeType(extension);
        }
    }
}
