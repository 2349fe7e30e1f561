/*
 * Fetches app lists from a remote API for the home feed, a paged keyword search and a paged news
 * list. Each call builds a request with ApiClient and runs it synchronously on a new background
 * thread. It parses the body with Gson into ApiResponse and posts a per-screen Runnable through
 * runOnUiThread, so both callbacks run on the UI thread. Any exception during the call or parsing
 * posts the matching error task instead.
 */
package com.galravan.tools.helper

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnofen.security.SecurityGuard
import com.calvevan.yfoo.appso.http.ApiClient
import com.calvevan.yfoo.appso.http.ApiResponse
import com.calvevan.yfoo.appso.http.AppInfo
import java.net.URLEncoder

object AppListLoader {
    @JvmStatic
    fun loadHomeApps(activity: Activity, onSuccess: (List<AppInfo>) -> Unit, onError: (String) -> Unit) {
        val req = ApiClient.request("home")
        // A missing body makes the !! throw, which the catch below turns into an onError call.
        Thread { try { val res = ApiClient.client.newCall(req.toRequestBuilder().build()).execute()
                val json = res.body!!.string()
                println(json)
                // The TypeToken gives Gson the target type; the success task later casts data to
                // this endpoint's shape.
                val apiResponse = Gson().fromJson<ApiResponse>(json, object : TypeToken<ApiResponse>() {}.type)
                activity.runOnUiThread(HomeSuccessTask(apiResponse, onError, onSuccess)) }
            catch (e: Exception) { activity.runOnUiThread(HomeErrorTask(e, onError)) } }.start()
    }

    @JvmStatic
    fun searchApps(activity: Activity, page: Int, keyword: String, onSuccess: (List<AppInfo>) -> Unit, onError: (String) -> Unit) {
        // The keyword is encrypted by the SecurityGuard store, then URL-encoded, so the query
        // carries only the encoded ciphertext.
        val req = ApiClient.request("searchApp?page=${page}&order=1&arrow=1&keyword=${URLEncoder.encode(SecurityGuard.getInstance().getStore().encrypt(keyword))}")
        Thread { try { val res = ApiClient.client.newCall(req.toRequestBuilder().build()).execute()
                val json = res.body!!.string()
                println(json)
                val apiResponse = Gson().fromJson<ApiResponse>(json, object : TypeToken<ApiResponse>() {}.type)
                activity.runOnUiThread(SearchSuccessTask(apiResponse, onError, onSuccess)) }
            catch (e: Exception) { activity.runOnUiThread(SearchErrorTask(e, onError)) } }.start()
    }

    @JvmStatic
    fun loadNewsList(activity: Activity, page: Int, onSuccess: (List<AppInfo>) -> Unit, onError: (String) -> Unit) {
        val req = ApiClient.request("listView?cate=news&page=${page}")
        Thread { try { val res = ApiClient.client.newCall(req.toRequestBuilder().build()).execute()
                val json = res.body!!.string()
                println(json)
                val apiResponse = Gson().fromJson<ApiResponse>(json, object : TypeToken<ApiResponse>() {}.type)
                activity.runOnUiThread(NewsSuccessTask(apiResponse, onError, onSuccess)) }
            catch (e: Exception) { activity.runOnUiThread(NewsErrorTask(e, onError)) } }.start()
    }
}
