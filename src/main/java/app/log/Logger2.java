/*
 * Static verbose, debug, info and error methods each take a tag and message; each level has its
 * own enabled flag, all starting true.
 */
package app.log;

public class Logger2 {

    private static boolean verboseEnabled = true;
    private static boolean debugEnabled = true;
    private static boolean infoEnabled = true;
    private static boolean errorEnabled = true;

    public static void verbose(String tag, String msg) {}

    public static void debug(String tag, String msg) {}

    public static void info(String tag, String msg) {}

    public static void error(String tag, String msg) {}

}
