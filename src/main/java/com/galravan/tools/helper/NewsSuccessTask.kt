/*
 * Delivers a news response on the UI thread: code 200 casts data to an AppInfo list for onSuccess,
 * otherwise the server message goes to onError.
 */
package com.galravan.tools.helper

import com.calvevan.yfoo.appso.http.ApiResponse
import com.calvevan.yfoo.appso.http.AppInfo

class NewsSuccessTask(
                val response: ApiResponse,
                val onError: (String) -> Unit,
                val onSuccess: (List<AppInfo>) -> Unit
) : Runnable { override fun run() { if (response.code == 200) {
                        val newsList = response.data as ArrayList<AppInfo>; onSuccess(newsList) } else { onError(response.message) } } }
