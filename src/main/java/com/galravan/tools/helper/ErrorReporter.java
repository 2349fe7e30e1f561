package com.galravan.tools.helper;

/**
 * Reports an exception thrown while a KfcApi request was being built to that request's callback.
 */
final class ErrorReporter {
    private ErrorReporter() {
    }

    static void reportError(Exception e, KfcApi.ResultCallback resultCallback) {
        e.printStackTrace();
        KfcApi.notifyFailure(resultCallback, e.toString());
    }
}
