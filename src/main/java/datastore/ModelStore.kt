/*
 * Keeps CreateModelData rows in LitePal keyed by modelId and lists them oldest first; each method
 * logs any exception and returns an empty list or false.
 */
package datastore

import com.belnofen.chatgpt.model.create.CreateModelData
import org.litepal.LitePal

object ModelStore {
    fun listModels(): List<CreateModelData> {
        return try {
            LitePal.where()
                .order("time asc")
                .find(CreateModelData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun saveModel(model: CreateModelData): Boolean {
        // Reset the row id so that save() inserts a new record
        model.assignBaseObjId(0L)
        model.time = System.currentTimeMillis()
        return try {
            model.save()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Replaces by delete then insert, not update, so the row gets a new id and time and moves to
     * the end of the oldest-first order; a failed insert leaves no row for that modelId.
     */
    fun replaceModel(model: CreateModelData): Boolean {
        if (existsModel(model)) {
            deleteModel(model)
        }
        return saveModel(model)
    }

    fun deleteModel(model: CreateModelData): Boolean {
        return try {
            // Removes every row sharing this modelId, not only the row behind this object.
            LitePal.deleteAll(CreateModelData::class.java, "modelid = ?", model.modelId.toString()) != 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun existsModel(model: CreateModelData): Boolean {
        return try {
            LitePal.where("modelid = ?", model.modelId.toString())
                .find(CreateModelData::class.java).isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
