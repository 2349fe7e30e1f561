/*
 * Base result type whose getName returns the public baseName field; several subclasses override
 * it.
 */
package com.galravan.tools.entity.detect;

public class DetectResultModel {
    public String baseName;

    public String getName() {
        return baseName;
    }
}
