package mapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the label of a style button to the style option of the image style-transfer API
 * ("option" of style_trans).
 */
public final class ActionStyleMapper {
    private static final Map<String, String> OPTIONS = new HashMap<>();

    static {
        OPTIONS.put("卡通画", "cartoon");
        OPTIONS.put("卡通", "cartoon");
        OPTIONS.put("铅笔画", "pencil");
        OPTIONS.put("铅笔", "pencil");
        OPTIONS.put("彩色铅笔画", "color_pencil");
        OPTIONS.put("彩色铅笔", "color_pencil");
        OPTIONS.put("彩色糖块油画", "warm");
        OPTIONS.put("神奈川冲浪里油画", "wave");
        OPTIONS.put("薰衣草油画", "lavender");
        OPTIONS.put("奇异油画", "mononoke");
        OPTIONS.put("呐喊油画", "scream");
        OPTIONS.put("哥特油画", "gothic");
    }

    private ActionStyleMapper() {
    }

    /** A label that is not listed is passed on as it is (it may already be an option). */
    public static String map(String label) {
        if (label == null) {
            return null;
        }
        String option = OPTIONS.get(label.trim());
        return option != null ? option : label.trim();
    }
}
