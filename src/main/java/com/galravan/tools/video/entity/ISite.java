package com.galravan.tools.video.entity;

/**
 * A video source as the site list shows it: its name, its id, its signal strength (0-5) and
 * whether its links must go through the parser ("解析") or play directly ("直链").
 */
public interface ISite {
    String getSiteName();

    int getSourceId();

    int getSignal();

    /** True when this source's play links must be parsed before they play. */
    boolean isParse();

    /** The text the site list shows for isParse(). */
    String getModeText();
}
