/*
 * Appends four strings in argument order to a raw ArrayList, so callers can fill long lists in
 * fewer lines.
 */
package com.galravan.tools.helper;

import java.util.ArrayList;

public final class ListUtils {

    public static void addAll(ArrayList arrayList, String item1, String item2, String item3, String item4) {
        arrayList.add(item1);
        arrayList.add(item2);
        arrayList.add(item3);
        arrayList.add(item4);
    }
}
