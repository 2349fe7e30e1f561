/*
 * Keeps one chat conversation in memory and runs requests for it against the chat back end. chat()
 * builds the JSON body from the model settings and stored history through buildRequest and records
 * the question. It then passes the body through startChatNative to launchChatNative, which runs
 * runOnce on a new thread with at most one retry. runOnce posts over OkHttp and reads either an
 * event stream or a single JSON reply through parseResult. It ends in finishWithAnswer or
 * finishWithError, which clear the running flag and post the callbacks to the main thread; the
 * flag keeps one request going at a time.
 */
package com.belnofen.chatgpt.chat

import android.os.Handler
import android.os.Looper
import app.chatsettings.AppConfig
import app.chatsettings.ChatSettings
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.nmmedit.protect.NativeUtil
import com.belnofen.chatgpt.helper.ChatDomainManager
import com.belnofen.chatgpt.model.ChatModelV2Data
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/**
 * Talks to the app's chat back end (http://gpt.<current chat host>/chat.php): builds a chat
 * request from the conversation kept here, posts it and hands the answer, streamed or whole, to a
 * [ChatCallback] on the main thread.
 */
class ChatGPTBot {

    /** The conversation so far, as {role, content} objects, oldest first. */
    private val messages = mutableListOf<JSONObject>()

    /** The request now running, so that stopping can cancel it. */
    @Volatile
    private var currentCall: Call? = null

    /**
     * True from setRunning(true) in chat() until finish() or setRunning(false); while true, chat()
     * and sendChat() return at once. The worker thread both reads and clears it, hence volatile.
     */
    @Volatile
    private var running = false

    /**
     * 准备基本数据，发送请求
     */
    private fun prepare() {
        // Emptying lastMessage before a new request lets the retry check in launchChatNative see
        // that nothing has arrived yet.
        initialized = true
        lastMessage = ""
    }

    /**
     * 结束
     */
    private fun finish() {
        // Called on the worker thread when a request ends; it drops the call reference without
        // cancelling it, since the response has already been handled.
        currentCall = null
        running = false
    }

    /**
     * 重置
     */
    private fun reset() {
        lastMessage = ""
        initialized = false
    }

    private external fun submitCount(type: String)

    @Volatile
    private var initialized = false

    /**
     * Answer text received so far for the current request; the streaming path grows it chunk by
     * chunk, so it holds partial text while a stream runs, and takeMessage and the retry check
     * read it.
     */
    @Volatile
    private var lastMessage = ""

    /**
     * 解析请求结果
     */
    fun parseResult(result: String): JSONObject {
        // Reply shapes are tried in order: a choices array (stream delta, then message, then
        // text), top-level content or answer, data as a string, then data as an object. Example:
        // {"choices":[{"delta":{"content":"Hi"},"finish_reason":null}]} gives content "Hi" and
        // finish false.
        val out = JSONObject()
        // Unparseable input becomes an empty object, so no shape matches and the result is empty
        // content with no error.
        val json = parseJson(result)
        var content: String? = null
        var finished = false
        val choices = json.getJSONArray("choices")
        if (choices != null && choices.isNotEmpty()) {
            val choice = choices.getJSONObject(0)
            content = choice.getJSONObject("delta")?.getString("content")
                ?: choice.getJSONObject("message")?.getString("content")
                ?: choice.getString("text")
            // Any non-null finish_reason marks the end of a streamed answer, and runOnce stops
            // reading there.
            finished = choice.getString("finish_reason") != null
        } else if (json.containsKey("content") || json.containsKey("answer")) {
            content = json.getString("content") ?: json.getString("answer")
        } else if (json["data"] is String) {
            content = json.getString("data")
        } else if (json["data"] is JSONObject) {
            val data = json.getJSONObject("data")
            content = data.getString("content") ?: data.getString("answer") ?: data.getString("text")
        }
        // An error object's message is always taken; msg or message count as an error only when no
        // content was found, so a reply carrying both content and msg is a success.
        val error = json.getJSONObject("error")?.getString("message")
            ?: (if (content == null) (json.getString("msg") ?: json.getString("message")) else null)
        out["content"] = content ?: ""
        out["finish"] = finished
        // error is set only when content is missing, so callers can test error alone:
        // {"error":{"message":"quota"},"content":"x"} yields content "x" and no error.
        if (content == null && error != null) out["error"] = error
        return out
    }

    fun parseJson(result: String): JSONObject {
        return try {
            // A null parse result and any parse exception both give an empty object, so callers
            // never get null.
            JSON.parseObject(result) ?: JSONObject()
        } catch (e: Exception) {
            JSONObject()
        }
    }


    /**
     * 构造请求JSON
     */
    fun buildRequest(
        data: String,
        chatModel: ChatModelV2Data?=null,
        headers: Map<String, String>? = null,
        extra: Map<String, String>? = null
    ): String {
        // The ordered flag keeps insertion order, so keys come out in the order they are written
        // below.
        val request = JSONObject(true)
        request["model"] = chatModel?.modelId?.takeIf { it.isNotEmpty() } ?: "gpt-3.5-turbo"
        val list = JSONArray()
        val system = chatModel?.prompt
        // The system prompt, when present, always goes first, ahead of the history.
        if (!system.isNullOrEmpty()) list.add(JSONObject().fluentPut("role", "system").fluentPut("content", system))
        synchronized(messages) {
            // History is sent only in continuous mode or when no model is given; other modes send
            // just the system prompt and this question. The lock is needed because the worker
            // thread appends answers.
            if (chatModel == null || chatModel.mode == ChatModelV2Data.MODE_CONTINUOUS) list.addAll(messages)
        }
        // Example: before "Translate: ", data "hello" and no after give "Translate: hello"; chat()
        // records only the bare question.
        val question = (chatModel?.before ?: "") + data + (chatModel?.after ?: "")
        list.add(JSONObject().fluentPut("role", "user").fluentPut("content", question))
        request["messages"] = list
        request["temperature"] = chatModel?.temperature ?: 1f
        request["presence_penalty"] = chatModel?.presencePenalty ?: 1f
        request["frequency_penalty"] = chatModel?.frequencyPenalty ?: 1f
        // headers go in as a nested object, while extra keys land at the top level last, so they
        // overwrite any key written above, model included.
        headers?.let { request["headers"] = JSONObject(it.toMap<String, Any>()) }
        extra?.forEach { (k, v) -> request[k] = v }
        return request.toJSONString()
    }

    /**
     * 格式化聊天信息
     */
    fun takeMessage(): String = lastMessage.trim()

    fun chat(
        question: String,
        chatModel: ChatModelV2Data,
        callback: ChatCallback,
        stream: Boolean = false,
        prepare: Boolean = true,
        uid: String,
        retry: Boolean = true
    ) {
        // A call made while a request runs is dropped with no callback.
        if (isRunning) return
        // With prepare false, lastMessage keeps the text of the previous request.
        if (prepare) prepare()
        setRunning(true)
        val extra = HashMap<String, String>()
        if (uid.isNotEmpty()) extra["uid"] = uid
        // retry is added here and then read and removed again in launchChatNative before sending.
        val body = JSONObject.parseObject(buildRequest(question, chatModel, null, extra))
        body["stream"] = stream
        body["retry"] = retry
        // Recorded after buildRequest ran, so this request does not send the question twice, while
        // the next continuous-mode request includes it.
        record("user", question)
        startChatNative(question, this, body.getString("model"), chatModel, callback, stream, body.toJSONString())
    }

    /**
     * 获取一个请求当前结果的API请求
     *
     * @param type 获取内容类型
     */
    external fun requestText(prompt: String, type: Int, chatModel: ChatModelV2Data? = null): String


    /**
     * 是否正在向GPT请求回答
     */
    val isRunning: Boolean
        get() = running

    /**
     * 设置请求回答开始、结束状态
     */
    fun setRunning(running: Boolean) {
        this.running = running
        // Cancelling the running call makes runOnce throw an IOException, which launchChatNative
        // treats as a stop and answers with onComplete only.
        if (!running) {
            currentCall?.cancel()
            currentCall = null
        }
    }

    /**
     * 使用目前数据返回一次GPT响应（一问一答模式，非连续会话）
     */
    fun sendChat(
        prompt: String,
        chatModel: ChatModelV2Data,
        callback: ChatCallback,
        stream: Boolean = false
    ) {
        if (isRunning) return
        // Clearing history and lastMessage first makes this a single question and answer.
        clear()
        // A missing token becomes an empty uid, which chat() leaves out of the body.
        chat(prompt, chatModel, callback, stream, true, ChatSettings.userToken ?: "", true)
    }

    fun clear() {
        synchronized(messages) { messages.clear() }
        reset()
    }

    /**
     * 在聊天记录中增加记录
     */
    fun record(message: String) {
        // Answers are stored with the assistant role, so continuous mode sends them back as
        // history.
        record("assistant", message)
    }

    private fun record(role: String, message: String) {
        synchronized(messages) {
            messages.add(JSONObject().fluentPut("role", role).fluentPut("content", message))
        }
    }

    /**
     * 计算token
     */
    fun countTokens(message: String): Int {
        // CJK characters count one token each; other text about one token per four characters.
        var cjk = 0
        var other = 0
        for (c in message) {
            if (Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN) cjk++ else other++
        }
        // (other + 3) / 4 rounds up: "你好abc" gives 2 + 6 / 4 = 3. A character outside the BMP is
        // two surrogate chars, neither of them HAN, so both count as other.
        return cjk + (other + 3) / 4
    }

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
        const val TYPE_7 = 7
        const val TYPE_8 = 8
        const val TYPE_9 = 9
        const val TYPE_10 = 10

        init {
            NativeUtil.classes4Init0(282)
        }

        /**
         * Shared by every bot. The read timeout is taken from ChatSettings once, when the
         * companion is first loaded, so later changes to timeoutSeconds do not reach this client.
         */
        private val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(ChatSettings.timeoutSeconds.toLong(), TimeUnit.SECONDS)
            .build()
        private val mainHandler = Handler(Looper.getMainLooper())

        /** The chat back end: the chat host that answered last, else the built-in one. */
        @JvmStatic
        fun chatUrl(): String = "http://gpt." + (ChatDomainManager.getCurrentHost() ?: AppConfig.apiDomain) + "/chat.php"

        /**
         * Posts the request body to the chat back end on a worker thread. With "stream" set the
         * answer comes as server-sent events ("data: {chunk}" lines, "data: [DONE]" at the end);
         * otherwise as one JSON object. Either way parseResult reads the text out of it.
         */
        @JvmStatic
        private fun launchChatNative(
            chatbot: ChatGPTBot,
            requestBody: String,
            model: ChatModelV2Data,
            callback: ChatCallback
        ) {
            // retry only steers this loop and is removed from the body, while stream stays in it.
            val body = chatbot.parseJson(requestBody)
            val stream = body.getBooleanValue("stream")
            val retry = body.getBooleanValue("retry")
            body.remove("retry")
            Thread {
                var attempt = 0
                while (true) {
                    try {
                        runOnce(chatbot, body.toJSONString(), stream, callback)
                        return@Thread
                    } catch (e: SocketTimeoutException) {
                        // SocketTimeoutException is an IOException, so this clause must stay ahead
                        // of the next one; timeouts are never retried.
                        chatbot.finish()
                        mainHandler.post { callback.timeout(); callback.onComplete() }
                        return@Thread
                    } catch (e: IOException) {
                        if (!chatbot.isRunning) {
                            // Stopped by the user: the call was cancelled.
                            mainHandler.post { callback.onComplete() }
                            return@Thread
                        }
                        // Retries once, only with retry on and nothing received yet, so a partial
                        // answer is never requested again; attempt++ < 1 holds on the first
                        // failure (0 < 1) and fails on the second (1 < 1).
                        if (retry && attempt++ < 1 && chatbot.lastMessage.isEmpty()) continue
                        chatbot.finish()
                        // Unknown host and refused connection are reported as no network; any
                        // other IOException, including a non-2xx status from runOnce, reports its
                        // own message.
                        val netEnable = e !is java.net.UnknownHostException && e !is java.net.ConnectException
                        mainHandler.post {
                            callback.onResult(false, netEnable, if (netEnable) "请求失败：" + e.message else "网络连接失败，请检查网络")
                            callback.onError()
                            callback.onComplete()
                        }
                        return@Thread
                    }
                }
            }.start()
        }

        private fun runOnce(chatbot: ChatGPTBot, json: String, stream: Boolean, callback: ChatCallback) {
            // The URL is worked out on each attempt, so a retry goes to whatever host
            // ChatDomainManager reports then.
            val builder = Request.Builder().url(chatUrl())
                .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            if (stream) builder.header("Accept", "text/event-stream")
            val token = ChatSettings.userToken
            if (!token.isNullOrEmpty()) builder.header("token", token)
            val header = AppConfig.getHeader()
            if (!header.isNullOrEmpty()) builder.header("Header", header)
            val call = client.newCall(builder.build())
            // Stored so that setRunning(false) on another thread can cancel it.
            chatbot.currentCall = call
            call.execute().use { response ->
                val responseBody = response.body
                // A non-2xx status or a missing body becomes an IOException, so it takes the same
                // retry and error path in launchChatNative.
                if (!response.isSuccessful || responseBody == null) {
                    throw IOException("HTTP " + response.code)
                }
                val type = response.header("Content-Type") ?: ""
                // A stream request answered with some other content type is read as one JSON body
                // in the else branch.
                if (stream && type.contains("event-stream")) {
                    val source = responseBody.source()
                    val text = StringBuilder()
                    while (!source.exhausted()) {
                        val line = source.readUtf8Line() ?: break
                        // Blank separators and non-data fields such as event or id lines are
                        // skipped.
                        if (!line.startsWith("data:")) continue
                        val data = line.substring(5).trim()
                        if (data == "[DONE]") break
                        val part = chatbot.parseResult(data)
                        val error = part.getString("error")
                        if (error != null) {
                            // An error chunk ends the request with no answer recorded, even after
                            // text has arrived.
                            finishWithError(chatbot, callback, error)
                            return
                        }
                        text.append(part.getString("content"))
                        chatbot.lastMessage = text.toString()
                        // The posted callback gets its own copy, because text keeps growing on
                        // this thread.
                        val snapshot = text.toString()
                        mainHandler.post { callback.onMessage(snapshot) }
                        if (part.getBooleanValue("finish")) break
                    }
                    // Reached on [DONE], on a finish_reason, or when the stream simply ends; the
                    // collected text, even when empty, is recorded and reported as success.
                    finishWithAnswer(chatbot, callback, text.toString())
                } else {
                    val result = chatbot.parseResult(responseBody.string())
                    val error = result.getString("error")
                    val content = result.getString("content")
                    // Without streaming, empty content counts as a failure.
                    if (error != null || content.isNullOrEmpty()) {
                        finishWithError(chatbot, callback, error ?: "没有得到回答")
                        return
                    }
                    chatbot.lastMessage = content
                    mainHandler.post { callback.onMessage(content) }
                    finishWithAnswer(chatbot, callback, content)
                }
            }
        }

        private fun finishWithAnswer(chatbot: ChatGPTBot, callback: ChatCallback, text: String) {
            // Recording the answer before clearing the flag keeps history complete before another
            // chat() can start.
            chatbot.record(text)
            chatbot.finish()
            mainHandler.post {
                callback.onResult(true, true, text)
                callback.onComplete()
            }
        }

        private fun finishWithError(chatbot: ChatGPTBot, callback: ChatCallback, message: String) {
            chatbot.finish()
            mainHandler.post {
                callback.onResult(false, true, message)
                callback.onError()
                callback.onComplete()
            }
        }

        @JvmStatic
        private fun startChatNative(question:String,bot:ChatGPTBot,
                                     requestModelName:String,
                                     model:ChatModelV2Data,callback:ChatCallback,stream:Boolean ) {
            val body = bot.parseJson(bot.buildRequest(question, model))
            body["model"] = requestModelName
            body["stream"] = stream
            launchChatNative(bot, body.toJSONString(), model, callback)
        }

        /** Starts a request whose body chat() has already built. */
        private fun startChatNative(question: String, bot: ChatGPTBot, requestModelName: String,
                                    model: ChatModelV2Data, callback: ChatCallback, stream: Boolean, body: String) {
            // model and stream are set from the arguments, which chat() fills from the body it has
            // already built.
            val json = bot.parseJson(body)
            json["model"] = requestModelName
            json["stream"] = stream
            launchChatNative(bot, json.toJSONString(), model, callback)
        }

    }


}
