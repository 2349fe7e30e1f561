/* Stand-in for the video parser library (com.calvevan.yfoo.videoparser), which no registry serves: the callbacks of
 * one Parser.parse run. Order: onStart, then parseSuccess (video or picture set), parseHome or parseError, then
 * always onEnd. Callbacks arrive on a background thread. Callers: manager.VideoParseDialogs,
 * ui.activity.ShortVideoActivity, ui.activity.AtlasParseActivity (through ParseImpl). */
package com.calvevan.yfoo.videoparser;

public interface OnParseListener {

    /** The parse starts; type is the platform of the link (see Parser.platformOf). */
    void onStart(int type);

    /** The parse is over, whatever its outcome. */
    void onEnd();

    /** A video: the raw answer, the video link, its title, its cover link and its music link. */
    void parseSuccess(String response, String videoUrl, String title, String coverUrl, String musicUrl);

    /** A picture set: the raw answer, the picture links and the post's title. */
    void parseSuccess(String response, String[] imageUrls, String title);

    /** A user's page: the raw answer, the user's name, and for each work its title, link, cover and author. */
    void parseHome(String response, String author, String[] titles, String[] urls, String[] covers, String[] authors);

    /** The parse failed: a code (the answer's code, -1 for no answer) and a message. */
    void parseError(String code, String message);
}
