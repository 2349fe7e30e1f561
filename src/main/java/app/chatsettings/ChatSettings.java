/*
 * Holds process-wide chat, account and UI settings as public static fields, each with a default
 * for quotas, limits, window size, retry timing, server addresses or user-facing notice text. Any
 * class can read or overwrite a field directly, and all readers share the one copy. When the class
 * is first loaded, a static initializer parses a JSON literal into the length-to-count table.
 */
package app.chatsettings;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galravan.tools.manager.ThemeStyleManager;
import com.belnofen.chatgpt.chat.ConversationRole;

import java.util.ArrayList;
import java.util.List;

public class ChatSettings {
	/**
	 * No field here is final, so every default below is only a starting value that other code may
	 * replace at run time.
	 */
	public static boolean enableAutoSave = true;
	public static String apiKey = "";
	public static String apiEndpoint = "";
	public static boolean enableHistory = true;
	public static String userToken = "";
	public static String sessionId = "";
	public static String userName = "";
	public static String userEmail = "";
	public static int maxRetryCount = 2;
	public static boolean enableNotify = true;
	public static JSONObject jsonConfig;
	public static String versionTag;
	public static boolean isVip = false;
	public static boolean isMember;;
	public static int maxFreeUses = 5;
	/**
	 * Fixed user-facing Chinese text, kept here beside the other settings rather than in Android
	 * string resources.
	 */
	public static String busyMessage = "使用过多，服务器繁忙，请过会再来！";
	public static boolean isLoggedIn;
	public static boolean isTrial;
	public static String extraInfo;
	/**
	 * Holds enum ordinals, not enum values, so these numbers change if ConversationRole's
	 * constants are reordered.
	 */
	public static int[] chatModeOrdinals = new int[]{ConversationRole.ONE_TO_ONE.ordinal(), ConversationRole.CONTEXT.ordinal(), ConversationRole.AI_DRAWING.ordinal(), ConversationRole.QUICKNESS.ordinal(), ConversationRole.NORMAL.ordinal()};
	/**
	 * Starts at -1, which is outside every valid index of chatModeOrdinals.
	 */
	public static int selectedIndex = -1;
	public static int freeQuota = 20;
	public static int dailyLimit = 20;
	public static int monthlyLimit = 20;
	public static int timeoutSeconds = 300;
	public static boolean enableSound = true;
	public static String searchQuery = "";
	public static String fileName = "";
	public static int windowWidth =815;
	public static int windowHeight =355;
	public static int maxItems = 15;
	public static boolean isDebug;
	public static String comingSoonNote = "暂未开放，敬请期待";
	public static int pageSize = 8;
	public static long retryDelay = 3;
	public static long backoffFactor = 2;
	public static int threadCount = 1;
	public static int maxThreads = 4;
	public static String outputPath = "";
	public static String supportQq = "10001";
	public static String supportEmail = "10001@mail.example";
	public static String contactInfo = "";
	public static String announcement = "";
	/**
	 * This text and quotaExceededText share the same list of per-tier daily limits, so a change to
	 * one list needs the same change in the other.
	 */
	public static String vipRuleText = "该功能不允许普通用户使用，需开通会员使用。\n\n体验月卡会员5次/日(暂时)、年费会员5次/日(暂时)、永久会员10次/日(暂时)、超级永久会员15次/日(暂时)、普通办公会员20次/日(暂时)、高级办公会员30次/日(暂时)";
	public static String contactNote = "";
	public static String quotaExceededText = "今日你的会员次数已用完。\n\n体验月卡会员5次/日(暂时)、年费会员5次/日(暂时)、永久会员10次/日(暂时)、超级永久会员15次/日(暂时)、普通办公会员20次/日(暂时)、高级办公会员30次/日(暂时)";
	public static int pendingCount;
	public static String videoPath = "";
	public static String bannerImageUrl = "http://file.app.example/2023/09/20/33820f6cbdcd132f2a7838b9b7863842.jpg";
	public static String downloadUrl = "";
	public static int downloadProgress = 0;
	public static String tempPath = "";
	public static String cachedToken = "";
	public static int loginState = 0;
	public static JSONArray sizeCountTable;
	public static String newsText = "最近上线插件-AI思维导图，自动生成PPT，一键修改文章中错误";
	public static int currentPage = 1;
	public static boolean isProcessing = false;
	/**
	 * This timeout is in milliseconds, while timeoutSeconds above is in seconds.
	 */
	public static long requestTimeoutMs = 3000L;
	public static List<String> historyList = new ArrayList<String>();
	public static String fileToTextUrl = "http://203.0.113.10:5423/file_to_text";
	public static String imagePath = "";
	public static String sessionKey = "";
	public static String remoteUser = "";
	/**
	 * Starts from the theme manager's normal style constant, so the default follows that constant.
	 */
	public static int defaultMode = ThemeStyleManager.STYLE_NORMAL;
	public static String remoteHost = "";
	public static String serverBaseUrl = "https://gpu-server.example:8443";
	public static boolean isServerReady;
	public static int serverStatus;

	static {
		// Runs once at class load. Each entry pairs a length threshold with a count, for example
		// length 300 with count 5. Thresholds rise from 100 to 10000000, and the last two entries
		// share count 8.
		ChatSettings.sizeCountTable = JSON.parseArray("[{\"length\":100,\"count\":2},{\"length\":200,\"count\":3},{\"length\":300,\"count\":5},{\"length\":400,\"count\":6},{\"length\":500,\"count\":8},{\"length\":10000000,\"count\":8}]");
	}

}
