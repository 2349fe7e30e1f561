/*
 * A final class with no members, so it adds no behaviour and cannot be subclassed.
 */
package com.galravan.tools.utils;

public final class EmptyUtils {
}
