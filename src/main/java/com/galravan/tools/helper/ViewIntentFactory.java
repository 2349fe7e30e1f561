/*
 * Creates an implicit intent with the given action and data URI, leaving the system to choose the
 * activity that handles it.
 */
package com.galravan.tools.helper;

import android.content.Intent;
import android.net.Uri;

public final class ViewIntentFactory {
    public static Intent createViewIntent(String action, Uri uri) {
        Intent intent = new Intent(action);
        intent.setData(uri);
        return intent;
    }
}
