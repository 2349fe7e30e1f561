package com.belnofen.chatgpt.model

/**
 * The apps a text can be forwarded to: the chat apps the share sheet offers first.
 */
class ForwardAppData {

    /** One forwarding target; onlyText marks apps that take plain text directly. */
    data class Target(val name: String, val packageName: String, val onlyText: Boolean)

    private val targets = listOf(
        Target("微信", "com.tencent.mm", true),
        Target("QQ", "com.tencent.mobileqq", true),
        Target("TIM", "com.tencent.tim", true),
        Target("钉钉", "com.alibaba.android.rimet", true),
        Target("微博", "com.sina.weibo", false),
        Target("备忘录", "com.miui.notes", false)
    )

    /** With isOnlyType true only the apps that take plain text directly, else all of them. */
    fun getIsOnlyTypeList(isOnlyType: Boolean): List<Target> =
        if (isOnlyType) targets.filter { it.onlyText } else targets
}
