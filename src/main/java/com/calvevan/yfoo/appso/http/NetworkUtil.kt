package com.calvevan.yfoo.appso.http

import okhttp3.OkHttpClient

fun setupNetwork(values: Array<String>, value: String) {
    // Passes both arguments unchanged to the private applyNetwork.
    applyNetwork(values, value)
}

private external fun applyNetwork(values: Array<String>, value: String)

external fun configureNetwork(values: Array<String>, value: String)

/**
 * The nullable receiver lets this be called on a null String.
 */
external fun String?.transformUrl(): String

private external fun buildClient(clientLazy: Lazy<OkHttpClient>): OkHttpClient

external fun String?.transformHost(): String
