/*
 * Builds an explicit intent for cls that carries value as a string extra under key, without
 * starting it, so callers can add flags or start it themselves.
 */
package com.galravan.tools.helper;

import android.content.Context;
import android.content.Intent;

public final class ExtraIntentFactory {
    public static Intent createExtraIntent(Context context, Class cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        return intent;
    }
}
