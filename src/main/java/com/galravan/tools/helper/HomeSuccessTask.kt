/*
 * Runs on the UI thread with a parsed home response: code 200 sends the today list to onSuccess,
 * and any other code sends the server message to onError.
 */
package com.galravan.tools.helper

import com.calvevan.yfoo.appso.http.ApiClient
import com.calvevan.yfoo.appso.http.ApiResponse
import com.calvevan.yfoo.appso.http.AppInfo
import com.calvevan.yfoo.appso.http.HomeData
import com.calvevan.yfoo.appso.http.setupNetwork

class HomeSuccessTask(
                val response: ApiResponse,
                val onError: (String) -> Unit,
                val onSuccess: (List<AppInfo>) -> Unit
) : Runnable { override fun run() { if (response.code == 200) {
                        val homeData = response.data as HomeData
                        // Needs a non-empty today list; failures here throw on the UI thread
                        // rather than reaching onError.
                        if (!ApiClient.debug_enabled) setupNetwork(homeData.hosts, homeData.today[0].host)
                        val apps = homeData.today.toList(); onSuccess(apps) } else { onError(response.message) } } }
