package app.reflect;

import kotlin.reflect.jvm.internal.impl.descriptors.OooO00o_2;

import androidx.annotation.NonNull;

public final class TypeTokens {

    /**
     * An anonymous subclass, so its generic superclass keeps the Object type argument.
     */
    @NonNull
    private static final OooO00o_2.OooO00o_3<Object> TYPE_TOKEN = new OooO00o_2.OooO00o_3<Object>() {
    };

    /**
     * Every call returns the same shared instance.
     */
    @NonNull
    public static final OooO00o_2.OooO00o_3<Object> getTypeToken() {
        return TYPE_TOKEN;
    }

}
