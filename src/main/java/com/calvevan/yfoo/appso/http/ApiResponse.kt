package com.calvevan.yfoo.appso.http

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * One answer of the app-list service: {"code":200,"message":"...","data":...}. Code 200 means
 * success. [data] is read by its shape: a list of apps (ArrayList<AppInfo>), an object with
 * "search" ([SearchResult]) or an object with "today"/"hosts" ([HomeData]); anything else stays
 * its JSON text.
 */
@JsonAdapter(ApiResponse.Deserializer::class)
class ApiResponse(
    var code: Int = 0,
    var message: String = "",
    var data: Any? = null
) {
    class Deserializer : JsonDeserializer<ApiResponse> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ApiResponse {
            val obj = json.asJsonObject
            val codeElement = obj.get("code")
            val code = if (codeElement != null && codeElement.isJsonPrimitive) codeElement.asString.toDoubleOrNull()?.toInt() ?: 0 else 0
            val messageElement = obj.get("message") ?: obj.get("msg")
            val message = if (messageElement != null && messageElement.isJsonPrimitive) messageElement.asString else ""
            val dataElement = obj.get("data")
            val data: Any? = when {
                dataElement == null || dataElement.isJsonNull -> null
                dataElement.isJsonArray ->
                    ArrayList(context.deserialize<Array<AppInfo>>(dataElement, Array<AppInfo>::class.java).asList())
                dataElement.isJsonObject && dataElement.asJsonObject.has("search") ->
                    context.deserialize<SearchResult>(dataElement, SearchResult::class.java)
                dataElement.isJsonObject && (dataElement.asJsonObject.has("today") || dataElement.asJsonObject.has("hosts")) ->
                    context.deserialize<HomeData>(dataElement, HomeData::class.java)
                else -> dataElement.toString()
            }
            return ApiResponse(code, message, data)
        }
    }
}
