package com.galravan.tools.entity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A file offered by the file picker: its path and name, size and modification time, with the
 * texts the list shows for them.
 */
public class FileModel {
    private final String filePath;
    private final String fileName;
    private final long size;
    private final long time;

    /** size in bytes, time in milliseconds since the epoch. */
    public FileModel(String filePath, String fileName, long size, long time) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.size = size;
        this.time = time;
    }

    public FileModel(File file) {
        this(file.getAbsolutePath(), file.getName(), file.length(), file.lastModified());
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public long getTime() {
        return time;
    }

    /** e.g. "2024-05-01 13:45". */
    public String getTimeText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /** e.g. "512B", "3.4KB", "1.2MB". */
    public String getSizeText() {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        do {
            value /= 1024;
            unit++;
        } while (value >= 1024 && unit < units.length - 1);
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
