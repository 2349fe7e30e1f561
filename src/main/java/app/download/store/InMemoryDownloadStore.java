/*
 * Implements DownloadStore with every method left empty, so inserts, updates, removals and clears
 * change nothing.
 */
package app.download.store;

import java.util.List;

public class InMemoryDownloadStore implements DownloadStore {
    @Override
    public void insert(DownloadInfo downloadInfo) {

    }

    @Override
    public DownloadInfo getTask(int id) {
        // Always returns null, whatever the id.
        return null;
    }

    @Override
    public void updateProgress(int id, long totalBytes, long downloadedBytes) {

    }

    @Override
    public List<DownloadInfo> getTasks(int status) {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return null;
    }

    @Override
    public void update(DownloadInfo downloadInfo) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void remove(int id) {

    }
}
