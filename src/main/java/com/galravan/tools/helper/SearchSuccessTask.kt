/*
 * Delivers a search response on the UI thread: code 200 expects a SearchResult and copies its
 * search entries into a list for onSuccess, and other codes pass the server message to onError.
 */
package com.galravan.tools.helper

import com.calvevan.yfoo.appso.http.ApiResponse
import com.calvevan.yfoo.appso.http.AppInfo
import com.calvevan.yfoo.appso.http.SearchResult

class SearchSuccessTask(
                val response: ApiResponse,
                val onError: (String) -> Unit,
                val onSuccess: (List<AppInfo>) -> Unit
) : Runnable { override fun run() { if (response.code == 200) {
                        val searchResult = response.data as SearchResult
                        val apps = searchResult.search.toList(); onSuccess(apps) } else { onError(response.message) } } }
