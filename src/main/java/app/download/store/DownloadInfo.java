/*
 * Holds one download's record: its id, source URL, target directory and file name, ETag and
 * last-modified value, and the byte counts used for progress. The string constants name one key
 * for each of the eight fields.
 */
package app.download.store;

public class DownloadInfo {
    public static final String ID = "id";
    public static final String URL = "url";
    public static final String DIR_PATH = "dir_path";
    public static final String FILE_NAME = "file_name";
    public static final String ETAG = "etag";
    public static final String DOWNLOADED_BYTES ="downloaded_bytes";
    public static final String TOTAL_BYTES = "total_bytes";
    public static final String LAST_MODIFIED_AT = "last_modified_at";

    /**
     * Key that DownloadStore's getTask, updateProgress and remove look records up by.
     */
    private int id;
    private String url;
    private String dirPath;
    private String fileName;
    private String etag;
    /**
     * Bytes fetched so far; read together with totalBytes it gives progress, for example 512 of
     * 2048 bytes is 25 percent.
     */
    private long downloadedBytes;
    /**
     * Expected full size of the file, set through setTotalBytes or passed to DownloadStore's
     * updateProgress along with the downloaded count.
     */
    private long totalBytes;
    private long lastModifiedAt;


    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getEtag() {
        return etag;
    }

    public String getDirPath() {
        return dirPath;
    }

    public long getLastModifiedAt() {
        return lastModifiedAt;
    }

    public int getId() {
        return id;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public String getFileName() {
        return fileName;
    }

    public void setTotalBytes(long total) {
        this.totalBytes = total;
    }

    public void setEtag(String eTag) {
        this.etag = eTag;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setLastModifiedAt(long lastModifyAt) {
        this.lastModifiedAt = lastModifyAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
