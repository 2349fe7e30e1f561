package com.galravan.tools.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Title → page address for the web tools that none of ToolLauncher's title handlers opens.
 * ToolLauncher.openTool opens a hit in BrowserActivity (网址 = address, 名称 = title);
 * ShortcutHelper.addShortcut builds browser shortcuts from the same table.
 */
public final class ToolUrls {

    private static final Map<String, String> URLS = new HashMap<>();

    static {
        URLS.put("每日早报", "https://tophub.today/daily");
        URLS.put("每日百科", "https://toer2.com/inHtml/FengShuiTool/baike/index.html");
        URLS.put("法定节假日", "https://toer2.com/inHtml/FengShuiTool/holiday/index.html");
    }

    private ToolUrls() {
    }

    public static boolean hasTool(String title) {
        return title != null && URLS.containsKey(title);
    }

    /**
     * The page address for title, or null when the title is not a listed web tool.
     */
    public static String getUrl(String title) {
        return title == null ? null : URLS.get(title);
    }
}
