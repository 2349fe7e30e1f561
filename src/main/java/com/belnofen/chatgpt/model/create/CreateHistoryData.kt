/*
 * LitePal-stored record of a created text, holding its title and model id, timestamped in
 * milliseconds when constructed.
 */
package com.belnofen.chatgpt.model.create

import org.litepal.crud.LitePalSupport

class CreateHistoryData(
        val id: Long = 0,
        val modelId: Int,
        val title: String,
        val text: String,
        var time: Long = System.currentTimeMillis()
) : LitePalSupport()
