/*
 * Describes one creation model, parsed by Gson from JSON using the snake_case keys in the
 * annotations, and also storable through LitePal.
 */
package com.belnofen.chatgpt.model.create

import com.google.gson.annotations.SerializedName
import org.litepal.crud.LitePalSupport

/**
 * time has no key annotation, so Gson matches it by its own field name.
 */
data class CreateModelData(
        val id: Long,
        @SerializedName("category_id")
        val categoryId: Int,
        @SerializedName("content")
        var content: String,
        @SerializedName("model_id")
        var modelId: Int,
        @SerializedName("image")
        val image: String,
        @SerializedName("is_collect")
        var isCollect: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("tips")
        val tips: String,
        var time:Long
): LitePalSupport()
