package com.belnofen.chatgpt.chat;

/**
 * Hears how one request to the chat bot goes: text as it streams in (onMessage), the final result,
 * completion, a timeout or an error.
 */
public interface ChatCallback {
    /**
     * @param isSuccess   whether an answer came back
     * @param isNetEnable whether the network was reachable
     * @param msg         the answer, or the reason it failed
     */
    void onResult(boolean isSuccess, boolean isNetEnable, String msg);

    void onMessage(String message);

    void onComplete();

    void timeout();

    void onError();
}
