/* Stand-in for the video parser library (com.calvevan.yfoo.videoparser), which no registry serves: an
 * OnParseListener whose callbacks do nothing, for callers to override the ones they need. */
package com.calvevan.yfoo.videoparser;

public class ParseImpl implements OnParseListener {

    @Override
    public void onStart(int type) {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void parseSuccess(String response, String videoUrl, String title, String coverUrl, String musicUrl) {
    }

    @Override
    public void parseSuccess(String response, String[] imageUrls, String title) {
    }

    @Override
    public void parseHome(String response, String author, String[] titles, String[] urls, String[] covers, String[] authors) {
    }

    @Override
    public void parseError(String code, String message) {
    }
}
