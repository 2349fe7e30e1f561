/* Stand-in for an R8 outline helper that sits in SMSSDK's package (cn.smssdk.net): builds a HashMap from
 * alternating keys and values. */
package cn.smssdk.net;

import java.util.HashMap;

public final class OooO0O0_2 {
    private OooO0O0_2() {
    }

    public static HashMap<Object, Object> OooO00o(Object... keysAndValues) {
        HashMap<Object, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
