/*
 * Holds app-wide settings in static fields: an app id, a server domain, and a set of directory
 * paths under external storage that the static initializer computes once from the app's name. It
 * also persists two values, a header string in an MMKV store named "app_config" and a first-launch
 * flag in SPUtils' default store, and builds service URLs. The MMKV store is opened while the
 * class initializes, so MMKV must be set up before this class is first used. The fields are public
 * and not final, so changing baseDir later does not update the directories derived from it. The
 * URL getters read apiDomain on every call, so changing it affects only URLs built afterwards.
 */
package app.chatsettings;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;

public class AppConfig {
    /**
     * Static field initializers and the static block run in textual order, so this store and
     * externalRoot already exist when the block below uses them.
     */
    private static final MMKV configStore = MMKV.mmkvWithID("app_config");

    public static boolean debugEnabled = false;

    public static String apiDomain;

    public static boolean testMode = false;

    public static String appId;

    /**
     * Always ends in "/", so the paths built from it can be joined by plain concatenation.
     */
    public static String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    public static String appDir;
    public static String baseDir;
    public static String textDir;
    public static String posterDir;
    public static String aiImageDir;
    public static String qrCodeDir;
    public static String ttsDir;
    public static String splitAudioFileDir;
    public static String docDir;
    public static String pptDir;
    public static String xmindDir;
    public static String pdfDir;
    public static String docTranslateDir;
    public static String workReportDir;
    public static String articleCorrectDir;
    public static String aiImageErasureDir;
    public static String aiImageMagnifyDir;
    public static String aiImageMattingDir;
    public static String documentWritingDir;
    public static String writingAssistantDir;
    public static String chatHistoryDir;
    public static String mindmapDir;
    public static String echartsDir;
    public static String mermaidDir;
    public static String weChatQrcodeDir;
    // 人声克隆音色文件存放路径
    public static String voiceCloneTimbreDir;
    // 人声克隆克隆语音文件存放路径
    public static String voiceCloneCloneDir;
    // AIGC检测文件存储路径
    public static String aigcCheckDir;
    // AI创作视频
    public static String aiCreateVideoDir;
    // AI视频抠图图片
    public static String aiVideoMattingImageDir;
    // AI视频抠图音频
    public static String aiVideoMattingAudioDir;
    // AI视频数字人
    public static String aiVideoNumberPersonDir;
    // AI创作音乐
    public static String aiCreateMusicDir;

    // 人声克隆V2音色文件存放路径
    public static String voiceCloneV2TimbreDir;
    // 人声克隆V2克隆语音文件存放路径
    public static String voiceCloneV2CloneDir;

    // 模特试衣
    public static String modelFittingDir;

    // AI绘图2.0
    public static String aiImage2Dir;

    // 图片翻译
    public static String imageTranslatorsDir;
    // 翻译
    public static String translatorsDir;
    // 文档翻译上传
    public static String docTranslationUploadDir;

    // 学者
    public static String scholarDir;

    // 文档翻译2.0
    public static String docTranslate2Dir;

    static {
        appId = "YOUR_APP_ID";
        apiDomain = "chatapp.example";
        // The directory name is the app's display name, so renaming the app moves every path below
        // to a new folder.
        appDir = AppUtils.getAppName();
        // For example, with externalRoot "/sdcard/" and an app name of "Chat", baseDir is
        // "/sdcard/Chat/" and textDir is "/sdcard/Chat/Text/". Every path here ends in "/", so a
        // caller can append a file name directly.
        baseDir = externalRoot + appDir + "/";
        textDir = baseDir + "Text/";
        posterDir = baseDir + "Poster/";
        aiImageDir = baseDir + "AiImage/";
        qrCodeDir = baseDir + "QRCode/";
        ttsDir = baseDir + "Tts/";
        splitAudioFileDir = baseDir + "SplitAudioFile/";
        docDir = baseDir + "Doc/";
        pptDir = baseDir + "Ppt/";
        xmindDir = baseDir + "Xmind/";
        pdfDir = baseDir + "Pdf/";
        docTranslateDir = baseDir + "DocTranslate/";
        workReportDir = baseDir + "WorkReport/";
        articleCorrectDir = baseDir + "ArticleCorrect/";
        aiImageErasureDir = baseDir + "AiImageErasure/";
        aiImageMagnifyDir = baseDir + "AiImageMagnify/";
        aiImageMattingDir = baseDir + "AiImageMatting/";
        documentWritingDir = baseDir + "DocumentWriting/";
        writingAssistantDir = baseDir + "WritingAssistant/";
        chatHistoryDir = baseDir + "ChatHistory/";
        mindmapDir = baseDir + "Mindmap/";
        echartsDir = baseDir + "Echarts/";
        mermaidDir = baseDir + "Mermaid/";
        weChatQrcodeDir = baseDir + "WeChatQrcode/";
        // Feature areas with sub-kinds share one parent folder, so both voice clone paths sit
        // under "VoiceClone/".
        voiceCloneTimbreDir = baseDir + "VoiceClone/Timbre/";
        voiceCloneCloneDir = baseDir + "VoiceClone/Clone/";
        aigcCheckDir = baseDir + "Aigc/Check/";
        aiCreateVideoDir = baseDir + "AiCreateVideo/";
        aiVideoMattingImageDir = baseDir + "AiVideoMattingImage/";
        aiVideoMattingAudioDir = baseDir + "AiVideoMattingAudio/";
        aiVideoNumberPersonDir = baseDir + "AiVideoNumberPerson/";
        aiCreateMusicDir = baseDir + "AiCreateMusic/";
        voiceCloneV2TimbreDir = baseDir + "VoiceCloneV2/Timbre/";
        voiceCloneV2CloneDir = baseDir + "VoiceCloneV2/Clone/";
        modelFittingDir = baseDir + "ModelFitting/";
        aiImage2Dir = baseDir + "AiImage2.0/";
        imageTranslatorsDir = baseDir + "ImageTranslators/";
        translatorsDir = baseDir + "Translators/";
        docTranslationUploadDir = baseDir + "DocumentTranslationUpload/";
        scholarDir = baseDir + "Scholar/";
        docTranslate2Dir = baseDir + "DocTranslate2.0/";
    }

    /**
     * 保存Header到本地
     *
     * @param header Header值
     */
    public static void setHeader(String header) {
        // This writes under the same "Header" key that getHeader reads, in the MMKV store rather
        // than in SPUtils.
        configStore.putString("Header", header);
    }

    /**
     * 读取本地保存的Header
     *
     * @return String
     */
    public static String getHeader() {
        // Returns an empty string, not null, when no header has ever been saved.
        return configStore.getString("Header", "");
    }

    /**
     * 创作列表
     *
     * @return str
     */
    public static String getCreationListUrl() {
        // This is a fixed address that does not depend on apiDomain, so changing the domain does
        // not move it.
        return  "https://ai.creation.example/api/creation/lists?keyword";
    }

    /**
     * 提示词
     *
     * @return str
     */
    public static String getPromptUrl() {
        return "http://gpt." + apiDomain + "/prompt.php";
    }

    /**
     * tts
     *
     * @return str
     */
    public static String getTtsUrl() {
        return "http://gpt." + apiDomain + "/tts.php";
    }

    /**
     * voiceChatRole
     *
     * @return String
     */

    public static String getVoiceChatRoleUrl() {
        return "http://gpt." + apiDomain + "/voiceChatRole.php";
    }

    /**
     * ttsV2
     *
     * @return 地址
     */
    public static String getTtsV2Url() {
        return "http://gpt." + apiDomain + "/ttsV2.php";
    }

    /**
     * 首次启动
     *
     * @param isF 是否是第一次启动
     */
    public static void setFirstLaunch(boolean isF) {
        // The key string must match the one in isFirstLaunch exactly, or the flag would never be
        // read back.
        SPUtils.getInstance().put("isFirstLuanch", isF);
    }

    /**
     * 第一次启动App为true
     *
     * @return 默认true
     */
    public static boolean isFirstLaunch() {
        // A missing key yields true, so a fresh install counts as a first launch until
        // setFirstLaunch(false) is called.
        return SPUtils.getInstance().getBoolean("isFirstLuanch", true);
    }
}
