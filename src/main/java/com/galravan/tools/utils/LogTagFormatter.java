package com.galravan.tools.utils;

import timber.log.Timber;

/**
 * Timber tree that logs like DebugTree, with a tag naming where the log call is:
 * "(File.java:line)#method", which IDE consoles turn into a link to the line.
 */
public class LogTagFormatter extends Timber.DebugTree {

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        return "(" + element.getFileName() + ":" + element.getLineNumber() + ")#" + element.getMethodName();
    }
}
