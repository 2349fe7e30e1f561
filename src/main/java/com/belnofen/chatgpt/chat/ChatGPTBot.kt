package com.belnofen.chatgpt.chat

import com.alibaba.fastjson.JSONObject
import com.nmmedit.protect.NativeUtil
import com.belnofen.chatgpt.model.ChatModelV2Data

class ChatGPTBot {

    /**
     * 准备基本数据，发送请求
     */
    private external fun prepare()

    /**
     * 结束
     */
    private external fun finish()

    /**
     * 重置
     */
    private external fun reset()

    private external fun submitCount(type: String)

    /**
     * Volatile makes a write visible to other threads at once, but a check followed by a set is
     * still not atomic.
     */
    @Volatile
    private var initialized = false

    @Volatile
    private var lastMessage = ""

    /**
     * 解析请求结果
     */
    external fun parseResult(result: String): JSONObject

    external fun parseJson(result: String): JSONObject


    /**
     * 构造请求JSON
     */
    external fun buildRequest(
        data: String,
        chatModel: ChatModelV2Data?=null,
        headers: Map<String, String>? = null,
        extra: Map<String, String>? = null
    ): String

    /**
     * 格式化聊天信息
     */
    external fun takeMessage(): String

    /**
     * The defaults work only for Kotlin callers. Without JvmOverloads, Java or native callers must
     * pass every argument.
     */
    external fun chat(
        question: String,
        chatModel: ChatModelV2Data,
        callback: ChatCallback,
        stream: Boolean = false,
        prepare: Boolean = true,
        uid: String,
        retry: Boolean = true
    )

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
        /**
         * The getter is native, so there is no Kotlin backing field. setRunning is the matching
         * writer.
         */
        external get

    /**
     * 设置请求回答开始、结束状态
     */
    external fun setRunning(running: Boolean)

    /**
     * 使用目前数据返回一次GPT响应（一问一答模式，非连续会话）
     */
    external fun sendChat(
        prompt: String,
        chatModel: ChatModelV2Data,
        callback: ChatCallback,
        stream: Boolean = false
    )

    external fun clear()

    /**
     * 在聊天记录中增加记录
     */
    external fun record(message: String)

    /**
     * 计算token
     */
    external fun countTokens(message: String): Int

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

        /**
         * Kotlin puts companion init into ChatGPTBot's static initializer. It runs once, on first
         * load, before any external member can be called.
         */
        init {
            NativeUtil.classes4Init0(282)
        }

        /**
         * Because of JvmStatic, this is also a static method on ChatGPTBot, so native code reaches
         * it without a companion instance.
         */
        @JvmStatic
        private external fun launchChatNative(
            chatbot: ChatGPTBot,
            requestBody: String,
            model: ChatModelV2Data,
            callback: ChatCallback
        )


        @JvmStatic
        private external  fun startChatNative(question:String,bot:ChatGPTBot,
                                     requestModelName:String,
                                     model:ChatModelV2Data,callback:ChatCallback,stream:Boolean )

    }


}
