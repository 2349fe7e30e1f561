package com.calvevan.yfoo.appso.http

import okhttp3.OkHttpClient

fun setupNetwork(values: Array<String>?, value: String?) {
    // Passes both arguments unchanged to the private applyNetwork.
    applyNetwork(values, value)
}

/**
 * Points [ApiClient.baseUrl] at the host the home answer names: [value] (the host of the first
 * app of the day) when given, else the first of the listed hosts [values]. With neither, the
 * address stays as it is.
 */
private fun applyNetwork(values: Array<String>?, value: String?) {
    val host = if (!value.isNullOrBlank()) value else values?.firstOrNull { it.isNotBlank() }
    if (host != null) ApiClient.baseUrl = host.transformHost()
}

external fun configureNetwork(values: Array<String>, value: String)

/**
 * The nullable receiver lets this be called on a null String.
 */
fun String?.transformUrl(): String {
    val path = this?.trim().orEmpty()
    if (path.startsWith("http://") || path.startsWith("https://")) return path
    return ApiClient.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
}

private external fun buildClient(clientLazy: Lazy<OkHttpClient>): OkHttpClient

/**
 * A host as a base address: "https://" is put before a bare host name and trailing slashes are
 * dropped ("mirror.example/app/" gives "https://mirror.example/app"); null gives "".
 */
fun String?.transformHost(): String {
    val host = this?.trim().orEmpty()
    if (host.isEmpty()) return ""
    val withScheme = if (host.startsWith("http://") || host.startsWith("https://")) host else "https://$host"
    return withScheme.trimEnd('/')
}
