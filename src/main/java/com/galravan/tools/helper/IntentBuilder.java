package com.galravan.tools.helper;

import android.content.Intent;

/**
 * Builds intents that carry two string extras, without a target: the caller binds the target with
 * setClass (in practice BrowserActivity, which reads the page address under 网址 and the page title
 * under 名称) and starts it.
 */
public final class IntentBuilder {

    private IntentBuilder() {
    }

    /**
     * Intents for the in-app browser. createIntent, create and build all give the same result: a new
     * intent with key1=value1 and key2=value2.
     */
    public static final class BrowserIntentBuilder {

        private BrowserIntentBuilder() {
        }

        public static Intent create(String key1, String value1, String key2, String value2) {
            Intent intent = new Intent();
            intent.putExtra(key1, value1);
            intent.putExtra(key2, value2);
            return intent;
        }

        public static Intent createIntent(String key1, String value1, String key2, String value2) {
            return create(key1, value1, key2, value2);
        }

        public static Intent build(String key1, String value1, String key2, String value2) {
            return create(key1, value1, key2, value2);
        }
    }

    /**
     * Same two-extra intent, used by the branches that open a page under the tool's own name.
     */
    public static final class ExtrasIntentBuilder {

        private ExtrasIntentBuilder() {
        }

        public static Intent build(String key1, String value1, String key2, String value2) {
            return BrowserIntentBuilder.create(key1, value1, key2, value2);
        }
    }
}
