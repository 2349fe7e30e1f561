/*
 * Final class whose only constructor is private, so it can't be instantiated.
 */
package config;

public final class UtilityHolder {
    private UtilityHolder() {
    }
}
