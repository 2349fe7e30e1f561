package com.belnofen.chatgpt.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.nmmedit.protect.NativeUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

/**
 * Resolves a download page address (such as a cloud-drive share page) to the address of the file
 * itself, off the main thread.
 */
object AsyncCallbacks {

    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .followRedirects(true)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())
    private const val UA = "Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/110.0 Mobile Safari/537.36"
    private val LINK = Regex("(?i)(?:href|src)\\s*=\\s*[\"']([^\"']+\\.apk[^\"']*)[\"']|(https?://[^\\s\"'<>]+\\.apk[^\\s\"'<>]*)")
    private val FRAME = Regex("(?i)<iframe[^>]+src\\s*=\\s*[\"']([^\"']+)[\"']")

    init {
        NativeUtil.classes4Init0(220)
    }

    /**
     * Results arrive only through onSuccess or onError. Each callback takes a String and returns
     * UInt.
     */
    @JvmStatic
    fun fetch(
        context: Context,
        url: String,
        onSuccess: (String) -> UInt,
        onError: (String) -> UInt
    ) {
        val start = System.currentTimeMillis()
        val success: (String) -> UInt = SuccessCallback(start, onSuccess)
        val error: (String) -> UInt = ErrorCallback(start, onError)
        if (url.isBlank()) {
            error("下载地址为空")
            return
        }
        Thread {
            val result = try {
                resolve(url, 0)
            } catch (e: Exception) {
                null
            }
            if (result != null) success(result) else error("解析下载地址失败")
        }.start()
    }

    /**
     * Follows the address: a response that is not a page is the file itself; a page is searched
     * for a link to an .apk, else for an embedded frame, which is followed in turn (three levels
     * at most).
     */
    private fun resolve(url: String, depth: Int): String? {
        val request = Request.Builder().url(url).header("User-Agent", UA).get().build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            val finalUrl = response.request.url
            val type = response.header("Content-Type") ?: ""
            if (!type.contains("text/html")) return finalUrl.toString()
            val html = response.body?.string() ?: return null
            LINK.find(html)?.let { m ->
                val link = m.groups[1]?.value ?: m.groups[2]?.value
                if (link != null) return finalUrl.resolve(link)?.toString() ?: link
            }
            if (depth >= 2) return null
            val frame = FRAME.find(html)?.groups?.get(1)?.value ?: return null
            val next = finalUrl.resolve(frame)?.toString() ?: return null
            return resolve(next, depth + 1)
        }
    }

    /** Calls back on the main thread; the result of the callback is not used. */
    private fun deliver(callback: (String) -> UInt, value: String) {
        @Suppress("UNCHECKED_CAST")
        val plain = callback as Function1<String, Any?>
        mainHandler.post { plain.invoke(value) }
    }

    /**
     * Lambda arity 1 must match invoke's single String parameter. The callback carries $start
     * alongside the wrapped onError.
     */
    private class ErrorCallback(
        @JvmField val `$start`: Long,
        @JvmField val `$onError`: (String) -> UInt
    ) : Lambda<UInt>(1), (String) -> UInt {
        /** Logs how long the failed attempt took, then hands the reason on. */
        override fun invoke(result: String): UInt {
            Log.w("AsyncCallbacks", "fetch failed after " + (System.currentTimeMillis() - `$start`) + " ms: " + result)
            deliver(`$onError`, result)
            return 0u
        }

        companion object {
            init {
                NativeUtil.classes4Init0(95)
            }
        }
    }

    /**
     * Has the same layout as ErrorCallback, but wraps onSuccess.
     */
    private class SuccessCallback(
        @JvmField val `$start`: Long,
        @JvmField val `$onSuccess`: (String) -> UInt
    ) : Lambda<UInt>(1), (String) -> UInt {
        /** Logs how long resolving took, then hands the file address on. */
        override fun invoke(result: String): UInt {
            Log.i("AsyncCallbacks", "fetch resolved in " + (System.currentTimeMillis() - `$start`) + " ms")
            deliver(`$onSuccess`, result)
            return 0u
        }

        companion object {
            init {
                NativeUtil.classes4Init0(173)
            }
        }
    }
}
