package intents;

import android.content.Intent;

/**
 * Makes a target-less intent holding two string extras; the caller sets the class and starts it.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    public static Intent withExtras(String key1, String value1, String key2, String value2) {
        Intent intent = new Intent();
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        return intent;
    }
}
