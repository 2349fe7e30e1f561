package keyword;

/**
 * The word a result title must contain while TitleFilter is on.
 */
public final class TitleKeyword {
    public static String KEYWORD = "";

    private TitleKeyword() {
    }
}
