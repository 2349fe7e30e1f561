package callback;

import java.util.List;

import com.galravan.tools.video.entity.ISearchResult;
import com.galravan.tools.video.entity.Search;

/**
 * Receives the outcome of searching one video source: its results, or the error that stopped it.
 */
public interface SearchListener {
    void onResults(Search search, List<ISearchResult> results);

    void onError(Search search, Exception error);
}
