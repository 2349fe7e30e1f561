/*
 * Final class whose only constructor is private, so it can't be instantiated.
 */
package drawable;

public final class ClassHolder {
    private ClassHolder() {
    }
}
