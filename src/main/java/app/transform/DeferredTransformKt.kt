/*
 * Pairs a nullable deferred value with its transform in a DeferredTransform.
 */
package app.transform

import kotlinx.coroutines.Deferred

fun <T: Any, R> Deferred<T?>.deferredTransform(block: (T) -> R): DeferredTransform<T, R> {
    return DeferredTransform(
        deferred = this,
        block = block
    )
}
