/* Stand-in for PRDownloader (com.downloader), which no registry serves: why a download failed.
 * getServerErrorMessage() is the server's (or the connection's) error message, the only member the code reads. */
package com.downloader;

public class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final String message;
    private final int responseCode;

    Error(boolean serverError, boolean connectionError, String message, int responseCode) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.message = message;
        this.responseCode = responseCode;
    }

    /** The error message: the HTTP status line for a server error, the exception text otherwise. */
    public String getServerErrorMessage() {
        return message;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return message;
    }
}
