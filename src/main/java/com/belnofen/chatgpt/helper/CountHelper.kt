/*
 * Declares the usage-count interface for the app's features as one object whose query, check and
 * submit operations are native functions. Each operation returns a sealed result: either a Success
 * carrying counts, or a Failure carrying a code, a message and an optional cause. Callers pass a
 * feature key string taken from FeatureKeys and get back UsageInfo records or count and limit
 * values. Suspending calls serve coroutine callers, while queryAllNumbersAsync takes a scope and a
 * Callback2 for callers that cannot suspend.
 */
package com.belnofen.chatgpt.helper

import kotlinx.coroutines.CoroutineScope
import com.nmmedit.protect.NativeUtil

object CountHelper {

    /**
     * Held by the object, so one list is shared by every caller for as long as the class stays
     * loaded.
     */
    private val usageInfos = mutableListOf<UsageInfo>()
    private val checkResults = hashMapOf<String, Boolean>()


    /**
     * Each result type has exactly two subclasses, so a when over it needs no else branch;
     * Failure's cause defaults to null when no exception is attached.
     */
    sealed class SubmitResult {
        data class Success(val count: Int, val limit: Int) : SubmitResult()
        data class Failure(val code: Int, val message: String, val cause: Throwable? = null) : SubmitResult()
    }

    sealed class CheckResult {
        data class Success(val count: Int, val limit: Int) : CheckResult()
        data class Failure(val code: Int, val message: String, val cause: Throwable? = null) : CheckResult()
    }
    sealed class QueryResult {
        data class Success(val usageInfoList: List<UsageInfo>) : QueryResult()
        data class Failure(val code: Int, val message: String, val cause: Throwable? = null) : QueryResult()
    }



    /**
     * 查询各功能的使用次数信息。
     * @return QueryResult
     */
    @JvmStatic
    suspend external fun queryAllNumbers(type: String? = null): QueryResult?

    @JvmStatic
    external fun queryAllNumbersAsync(
        scope: CoroutineScope,
        type: String? = null,
        callback: Callback2,
    )

    /**
     * Private, so callers outside the object submit through submitNumberByResult instead, which
     * reports through Result rather than SubmitResult; count defaults to one use per call.
     */
    private suspend external fun submitNumber(type: String, count: Int = 1): SubmitResult


    suspend external fun queryNumberCheck(type: String): CheckResult

    /**
     * The return type is nullable, so callers must handle null as well as a failed Result; count
     * defaults to 1.
     */
    suspend external fun submitNumberByResult(type: String, count: Int = 1): Result<Pair<Int, Int>>?

interface Callback2 {
    // A QueryResult passed here can still be a Failure, so a handler should check its subclass
    // rather than treat this call alone as success.
    fun onSuccess(result: QueryResult)
    fun onError(e: Throwable)
}

object FeatureKeys {

    /* ================= 1. 会话与上下文 ================= */
    const val CHAT = "chat"
    const val CHAT_V40 = "chat_v40"
    const val CHAT_OFFICIAL = "chat_official"
    const val CHAT_IMAGE = "chat_image"
    const val CHAT_MEDIA = "chat_media"
    const val CHAT_DOC = "chat_doc"
    const val CHAT_NETWORKING = "chat_networking"

    /* ================= 2. 绘图工坊 ================= */
    const val DRAW = "draw"
    const val DRAW_QRCODE = "draw_qrcode"
    const val DRAW_FACE = "draw_face"
    const val DRAW_MATTING = "draw_matting"

    /* ================= 3. AI工具 ================= */
    const val FUN = "fun"
    const val DRAW_ENHANCE = "draw_enhance"
    const val FUN_LONG_THESIS = "fun_long_thesis"
    const val FUN_PPT = "fun_ppt"
    const val FUN_BIG_TRANSLATE = "fun_big_translate"
    const val FUN_MAPPING = "fun_mapping"
    const val FUN_DOC_TRANSLATE = "fun_doc_translate"
    const val FUN_CE_TRANSLATE = "fun_ce_translate"
    const val FUN_PDF_TRANSLATE = "fun_pdf_translate"
    const val FUN_ARTICLE_CORRECTION = "fun_article_correction"
    const val FUN_OCR = "fun_ocr"
    const val FUN_SPEECH_SYNTHESIS = "fun_speech_synthesis"
    const val FUN_AUDIO_SUMMARY = "fun_audio_summary"
    const val FUN_VOICE_CHAT = "fun_voice_chat"
    const val FUN_MUSIC= "fun_music"

    /* ================= 其他 Key ================= */
    const val DRAW_ALIAS = "draw"
    const val DOC_LENGTH = "doc_length"
    const val FUN_ALIAS = "fun"

    /* ================= 4. 资源广场 ================= */
    const val RESOURCE = "resource"
    const val RESOURCE_CLOUD = "resource_cloud"
    const val RESOURCE_WEBSITE = "resource_website"
    const val RESOURCE_FILE = "resource_file"

    /* ================= 5. 智能助手 ================= */
    const val ASSISTANT = "assistant"
    const val LEARNING = "learning"
    const val LEARNING_DOWN = "learning_down"
    const val LEARNING_SEARCH = "learning_search"
    const val LEARNING_INTERPRET = "learning_interpret"
    const val LEARNING_TRANSLATE = "learning_translate"
}

@JvmStatic
external fun limitFor(key: String): Int

@JvmStatic
external fun checkCache(key: String): Boolean

@JvmStatic
external fun countFor(key: String): Int


@JvmStatic
external fun usedFor(key: String): Int

/**
 * Every field except key is var, so a record can be updated in place while its key stays fixed.
 */
data class UsageInfo(
    var name: String,
    var total: Int,
    /** 已使用多少次 */
    var used: Int,
    /** 剩余多少次 */
    var remaining: Int,
    val key: String)
/**
 * Runs once, when CountHelper is first initialized, so it comes before any call made through the
 * object.
 */
init { NativeUtil.classes4Init0(287) }

private external fun findUsage(key: String): UsageInfo?
private external fun nativeCode(jsonObjectInt: Int): Int
private external fun loadHeaders(): Map<String, String>?

}
