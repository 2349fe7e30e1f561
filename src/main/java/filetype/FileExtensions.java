package filetype;

/**
 * File extensions (without the dot) of the file picker's picture, audio and video tabs.
 */
public final class FileExtensions {
    public static final String[] IMAGE = {"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "svg"};
    public static final String[] AUDIO = {"mp3", "wav", "aac", "m4a", "flac", "ogg", "amr", "wma", "ape"};
    public static final String[] VIDEO = {"mp4", "3gp", "mkv", "avi", "mov", "flv", "wmv", "webm", "m4v", "ts"};

    private FileExtensions() {
    }
}
