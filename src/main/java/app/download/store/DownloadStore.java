/*
 * Declares how download records are kept: insert, look up by id or status, update progress or a
 * whole record, remove one, or clear all.
 */
package app.download.store;

import java.util.List;

public interface DownloadStore {

    void insert(final DownloadInfo downloadInfo);

    DownloadInfo getTask(final int id);

    void updateProgress(final int id, final long totalBytes, final long downloadedBytes);

    List<DownloadInfo> getTasks(final int status);

    void update(final DownloadInfo downloadInfo);

    void clear();

    void remove(final int id);
}
