package sitemode;

import com.galravan.tools.video.entity.ISite;

/**
 * The mode label of a video source: "解析" when its links go through the parser, "直链" when they
 * play directly (the same two words the result list uses).
 */
public final class SiteModes {
    private SiteModes() {
    }

    public static String getModeText(ISite site) {
        return site != null && site.isParse() ? "解析" : "直链";
    }
}
