package callback;

import com.galravan.tools.video.entity.DetailEntity;

/**
 * Receives the detail of a video search result: its episodes, synopsis and poster, or why they
 * could not be had.
 */
public interface ExternalCallback {
    void onResult(DetailEntity result);

    void onFailed(String message);
}
