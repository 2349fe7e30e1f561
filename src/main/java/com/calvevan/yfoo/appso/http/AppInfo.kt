package com.calvevan.yfoo.appso.http

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and keys missing from the JSON
 * stay "" or 0.
 */
data class AppInfo(
    @SerializedName("id") var id: String = "",
    @SerializedName("app_id") var app_id: String = "",
    @SerializedName("app_name") var appName: String = "",
    @SerializedName("size") var size: String = "",
    @SerializedName("down") var down: Int = 0,
    @SerializedName("date") var date: String = "",
    @SerializedName("time") var time: String = "",
    @SerializedName("app_icon") var appIcon: String = "",
    /** Path of the package file, relative to [ApiClient.baseUrl]. */
    @SerializedName("download_path") var downloadPath: String = "",
    /** Host that serves this app's files; the home answer's first app names the host to use. */
    @SerializedName("host") var host: String = ""
)
