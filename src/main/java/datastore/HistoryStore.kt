/*
 * Lists, inserts and deletes CreateHistoryData rows through LitePal, newest first per model; each
 * method logs any exception and returns an empty list or false instead of throwing.
 */
package datastore

import com.belnofen.chatgpt.model.create.CreateHistoryData
import org.litepal.LitePal

object HistoryStore {
    fun listByModelId(modelId: Int): List<CreateHistoryData> {
        return try {
            LitePal.where("modelid = ?", modelId.toString())
                .order("time desc")
                .find(CreateHistoryData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun saveHistory(model: CreateHistoryData): Boolean {
        // Reset the row id so that save() inserts a new record
        model.assignBaseObjId(0L)
        // This timestamp is what listByModelId's "time desc" sorts on, so a just-saved entry comes
        // first.
        model.time = System.currentTimeMillis()
        return try {
            model.save()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun deleteHistory(model: CreateHistoryData): Boolean {
        return try {
            // deleteAll returns the number of removed rows, so an id with no row yields false.
            LitePal.deleteAll(CreateHistoryData::class.java, "id = ?", model.id.toString()) != 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
