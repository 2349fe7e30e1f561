/*
 * Wraps a title and VIP flag in VipFunctionData and stores it in the caller's map.
 */
package com.galravan.tools.manager;

import com.galravan.tools.entity.VipFunctionData;

import java.util.Map;

public final class VipFunctionRegistry {
    public static void putVipFunction(String title, boolean isVip, Map<String, VipFunctionData> map, String key) {
        // An existing entry under the same key is replaced.
        map.put(key, new VipFunctionData(title, isVip));
    }
}
