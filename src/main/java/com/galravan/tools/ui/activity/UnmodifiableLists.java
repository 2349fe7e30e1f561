/*
 * Copies an array into a new read-only list and throws on any null element. An empty array gives
 * an empty list, and later array changes do not show.
 */
package com.galravan.tools.ui.activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UnmodifiableLists {

    public static<E extends Object> List<E> toUnmodifiableList(E[] array) {
        ArrayList<E> list = new ArrayList<>(array.length);
        for (E e : array) {
            Objects.requireNonNull(e);
            list.add(e);
        }
        return Collections.unmodifiableList(list);
    }
}
