package com.galravan.tools.video.entity;

/**
 * One hit of a video search, as the result list shows it.
 */
public interface ISearchResult {
    String getTitle();

    String getImage();

    String getTag();

    String getContent();

    /** The name of the source that found this hit. */
    String getSource();

    int getSourceId();

    /** True when the hit's play links must go through the parser. */
    boolean isParse();
}
