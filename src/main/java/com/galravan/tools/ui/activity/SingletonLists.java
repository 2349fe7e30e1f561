/*
 * Returns a read-only one-element list; a null element throws NullPointerException.
 */
package com.galravan.tools.ui.activity;

import java.util.List;

public final class SingletonLists {

    public static<E extends Object> List<E> singletonList(E element) {
        return UnmodifiableLists.toUnmodifiableList((E[]) new Object[]{element});
    }
}
