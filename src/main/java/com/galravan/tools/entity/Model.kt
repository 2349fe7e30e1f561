/*
 * Gson-mapped record whose fields bind to snake_case JSON keys such as category_id and model_id;
 * isCollect keeps the raw integer value.
 */
package com.galravan.tools.entity

import com.google.gson.annotations.SerializedName

data class Model(
    @SerializedName("category_id") val categoryId: Int,
    @SerializedName("content") val content: String,
    @SerializedName("id") val id: Int,
    @SerializedName("image") val image: String,
    @SerializedName("is_collect") val isCollect: Int,
    @SerializedName("model_id") val modelId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("tips") val tips: String
)
