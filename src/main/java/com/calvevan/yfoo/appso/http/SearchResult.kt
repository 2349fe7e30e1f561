package com.calvevan.yfoo.appso.http

import com.google.gson.annotations.SerializedName

/**
 * The "data" object of a search answer: the apps found for the keyword on the asked page.
 */
data class SearchResult(
    @SerializedName("search") var search: Array<AppInfo> = emptyArray()
)
