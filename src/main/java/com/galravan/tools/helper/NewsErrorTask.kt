/*
 * Passes a failed news request's exception message to onError; exceptions without a message are
 * dropped.
 */
package com.galravan.tools.helper

class NewsErrorTask(val error: Exception, val onError: (String) -> Unit) : Runnable { override fun run() { error.message?.let { onError(it) } } }
