package kotlin.reflect.jvm.internal.impl.descriptors;

/**
 * The app's own compiler-generated class, placed in this package by the compiler. It holds
 * OooO00o_3, a type-token base: an anonymous subclass ({@code new OooO00o_3<Foo>() {}}) keeps its
 * type argument in its generic superclass.
 */
public final class OooO00o_2 {
    private OooO00o_2() {
    }

    public abstract static class OooO00o_3<T> {
        protected OooO00o_3() {
        }
    }
}
