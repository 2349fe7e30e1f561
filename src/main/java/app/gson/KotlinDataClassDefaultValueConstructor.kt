/*
 * Builds an instance of a Kotlin class through its primary constructor without input data, giving
 * each required parameter a zero-like value and leaving optional parameters to their declared
 * defaults. construct() fills one slot per parameter: a sentinel for optional parameters, null for
 * nullable types, and otherwise a value from defaultValueOf, which asks the supplied factory for
 * other types. When any parameter is optional, the array is wrapped in DefaultValueMap for callBy;
 * otherwise call receives the array as is.
 */
package app.gson

import com.google.gson.Gson
import com.google.gson.internal.ObjectConstructor
import com.google.gson.reflect.TypeToken
import java.util.AbstractMap
import kotlin.reflect.KParameter
import kotlin.reflect.KType
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaType

/**
 * Create an instance of the main constructor by reflecting the default value
 */
class KotlinDataClassDefaultValueConstructor<T : Any>(
    private val mainConstructor: ObjectConstructorFactory,
    private val gson: Gson, private val rawType: Class<*>
):
    ObjectConstructor<T> {

    /**
     * Map view over the parameter array that leaves out slots still holding EMPTY_PARAMETER.
     * Lookups index the array by key.index, so parameterKeys must be in constructor parameter
     * order.
     */
    class DefaultValueMap(
        private val parameterKeys: List<KParameter>,
        parameterValues: Array<Any?>
    ) : AbstractMutableMap<KParameter, Any?>() {

        private val parameterValues: Array<Any?> = parameterValues

        override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
            get() = this.parameterKeys
                .mapIndexed { index, key -> AbstractMap.SimpleEntry(key, this.parameterValues[index]) }
                .filterNot { it.value === EMPTY_PARAMETER }
                .toMutableSet<MutableMap.MutableEntry<KParameter, Any?>>()

        /**
         * Writes are ignored and null is returned, so the map never changes parameterValues.
         */
        override fun put(key: KParameter, value: Any?): Any? = null

        fun hasValue(key: KParameter): Boolean = parameterValues[key.index] !== EMPTY_PARAMETER
        fun resolveValue(key: KParameter): Any? = parameterValues[key.index].let {
            if (it === EMPTY_PARAMETER) null else it
        }

        fun getOrDefaultValue(key: KParameter, defaultValue: Any?): Any? = super.getOrDefault(key, defaultValue)
        fun removeValue(key: KParameter): Any? = super.remove(key)
        fun removeValueIf(key: KParameter, value: Any?): Boolean = super.remove(key, value)

        override fun containsKey(key: KParameter): Boolean = hasValue(key)
        override fun get(key: KParameter): Any? = resolveValue(key)
        override fun getOrDefault(key: KParameter, defaultValue: Any?): Any? = getOrDefaultValue(key, defaultValue)
        override fun remove(key: KParameter): Any? =removeValue(key)
        override fun remove(key: KParameter, value: Any?): Boolean = removeValueIf(key, value)
    }

    companion object {
        /**
         * Identity sentinel for an unassigned slot. It is compared with ===, so no real argument
         * can match it.
         */
        private val EMPTY_PARAMETER = Any()
    }

    /**
     * String and the primitive classifiers get fixed zero-like values. Any other type is built by
     * mainConstructor from its Java type, and the result is null if the factory returns no
     * constructor.
     */
    private fun defaultValueOf(type: KType): Any? {
        return when (type.classifier) {
            String::class -> ""
            Boolean::class -> false
            Int::class -> 0
            Long::class -> 0L
            Float::class -> 0f
            Double::class -> 0.0
            Short::class -> 0.toShort()
            Byte::class -> 0.toByte()
            Char::class -> 0.toChar()
            else -> mainConstructor.create(gson, TypeToken.get(type.javaType))?.construct()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun construct(): T? {
        val constructor = rawType.kotlin.primaryConstructor
        if (constructor == null) return null
        constructor.isAccessible = true
        val parameters = constructor.parameters
        val parameterSize = parameters.size
        val assignParameters = Array<Any?>(parameterSize) { EMPTY_PARAMETER }
        var shouldCallBy = false
        for (index in 0 until parameterSize) {
            if (assignParameters[index] !== EMPTY_PARAMETER) {
                continue
            }
            val parameter = parameters[index]
            if (parameter.isOptional) {
                shouldCallBy = true
                continue
            }
            val parameterType = parameter.type
            // Example: for (id: Int, name: String?, tags: List<String>) the array becomes [0,
            // null, whatever mainConstructor builds for List<String>].
            assignParameters[index] = if (parameterType.isMarkedNullable) null else defaultValueOf(parameterType)
        }
        return (if (shouldCallBy) {
            // callBy is needed here because optional parameters must be absent from the map for
            // their defaults to apply.
            constructor.callBy(DefaultValueMap(parameters, assignParameters))
        } else {
            constructor.call(*assignParameters)
        }) as T
    }
}
