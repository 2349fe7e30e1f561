/*
 * Immutable value pair of a package name and a window name, compared by value.
 */
package com.galravan.tools.entity

data class HistoryBean(
    val packageName: String,
    val windowName: String,
)
