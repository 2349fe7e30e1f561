package com.galravan.tools.video.waijudi.http;

/**
 * Receives the answer of a VideoApi request: the decoded body on success, or the reason it
 * failed.
 */
public interface ResponseCallback {
    void onSuccess(String body);

    void error(String message);
}
