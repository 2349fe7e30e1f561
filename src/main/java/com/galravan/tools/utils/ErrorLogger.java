/*
 * Contract for reporting a message, or an error with its exception, each paired with a link
 * string.
 */
package com.galravan.tools.utils;

public interface ErrorLogger {

    void log(String message, String link);
    void error(String message, String link, Exception e);

}
