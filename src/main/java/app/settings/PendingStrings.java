/*
 * Six empty static string slots for other code to fill and read.
 */
package app.settings;

public class PendingStrings {
	public static String pendingValue1 = "";
	public static String pendingValue2 = "";
	public static String pendingValue3 = "";
	public static String pendingValue4 = "";
	public static String pendingValue5 = "";
	public static String pendingValue6 = "";
}
