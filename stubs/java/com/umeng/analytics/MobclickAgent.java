/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.umsdk:common): no analytics service
 * exists here, so nothing is recorded.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
