/*
 * Passes a failed search request's exception message to onError; exceptions without a message are
 * dropped.
 */
package com.galravan.tools.helper

class SearchErrorTask(val error: Exception, val onError: (String) -> Unit) : Runnable { override fun run() { error.message?.let { onError(it) } } }
