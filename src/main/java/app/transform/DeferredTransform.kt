package app.transform

import kotlinx.coroutines.Deferred

/**
 * Pairs a deferred value with the transform to apply to its result.
 */
data class DeferredTransform<T: Any, R>(
    val deferred: Deferred<T?>,
    val block: (T) -> R
)
