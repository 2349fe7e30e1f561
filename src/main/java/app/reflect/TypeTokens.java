/*
 * Holds one shared Gson TypeToken for Object, created once and returned by getTypeToken.
 */
package app.reflect;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

public final class TypeTokens {

    @NonNull
    private static final TypeToken<Object> TYPE_TOKEN = new TypeToken<Object>() {
    };

    @NonNull
    public static final TypeToken<Object> getTypeToken() {
        return TYPE_TOKEN;
    }

}
