/*
 * Gson-mapped record pairing an id and name with an optional FunctionData list.
 */
package com.galravan.tools.entity

import com.google.gson.annotations.SerializedName

data class AiData(
    @SerializedName("id") val id: Int,
    @SerializedName("model") val model: ArrayList<FunctionData>? = null,
    @SerializedName("name") val name: String
)
