package app.gson

import com.google.gson.Gson
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken

/**
 * Makes the object constructor Gson should use for a type, or null when it has none; the
 * data-class constructor asks it for the values of parameters that have no default.
 */
fun interface ObjectConstructorFactory {
    fun create(gson: Gson, type: TypeToken<*>): ObjectConstructor<*>?
}
