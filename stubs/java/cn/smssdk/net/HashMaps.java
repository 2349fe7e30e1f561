/* Stand-in for the R8 outline helpers that sit in SMSSDK's package (cn.smssdk.net): HashMaps.of builds a
 * HashMap from alternating keys and values. */
package cn.smssdk.net;

import java.util.HashMap;

public final class HashMaps {
    private HashMaps() {
    }

    public static HashMap<Object, Object> of(Object... keysAndValues) {
        HashMap<Object, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
