/*
 * Gson model of the home answer, with keys mapped one to one: a host, a hosts list, and AppInfo
 * arrays for today, hot, advert and recommend.
 */
package com.calvevan.yfoo.appso.http

import com.google.gson.annotations.SerializedName

data class HomeData(
    @SerializedName("host") var host: String,
    @SerializedName("hosts") var hosts: Array<String>,
    @SerializedName("today") var today: Array<AppInfo>,
    @SerializedName("hot") var hot: Array<AppInfo>,
    @SerializedName("advert") var advert: Array<AppInfo>,
    @SerializedName("recommend") var recommend: Array<AppInfo>
)
