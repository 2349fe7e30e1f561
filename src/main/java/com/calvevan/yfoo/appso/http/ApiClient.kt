package com.calvevan.yfoo.appso.http

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request

class ApiClient(private var url: String) {

    /**
     * reified T lets TypeToken keep the full generic type, such as Array<AppInfo>, which a plain
     * Class would lose.
     */
    inline fun <reified T> Gson.parseJson(json: String): T {
        val type = object : TypeToken<T>() {}.type
        return fromJson<T>(json, type)
    }

    /**
     * A GET request builder for this client's address (see [requestUrl]).
     */
    fun toRequestBuilder(): Request.Builder = Request.Builder().url(requestUrl()).get()

    /**
     * The full address: an absolute url stays as it is, a path is joined to [baseUrl].
     */
    fun requestUrl(): String = url.transformUrl()

    // 在新线程中执行。
    fun <T> runInBackground(
        activity: Activity,
        success: (T) -> Unit,
        error: (String) -> Unit
    ) {
        // Each call starts a new thread; nothing pools or limits them.
        Thread(object : Runnable {
            external override fun run()
        }).start()
    }

    external fun updateUrl(newUrl: String)

    class OnSuccessRunnable(
        @JvmField val response: ApiResponse,
        @JvmField val success: (Any?) -> Unit,
        @JvmField val error: (String) -> Unit
    ) : Runnable {
        external override fun run()
    }

    class OnErrorRunnable(
        @JvmField val e: Exception,
        @JvmField val error: (String) -> Unit
    ) : Runnable {
        external override fun run()
    }

    companion object {
        @JvmStatic
        var baseUrl: String = "https://service.example/app/"
        var fallbackUrl = "http://lanzoui.com"
        @JvmStatic
        var debug_enabled: Boolean = false

        /**
         * One client, built on first access and shared by every ApiClient instance.
         */
        private val clientLazy = lazy {
            OkHttpClient.Builder().build()
        }

        /**
         * Same as calling the constructor directly: a client for one path (joined to [baseUrl]
         * when it is sent) or one absolute url.
         */
        @JvmStatic
        fun request(initialUrl: String): ApiClient = ApiClient(initialUrl)

        val client: OkHttpClient
            get() = clientLazy.value
    }
}
