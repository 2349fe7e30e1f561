/* Stand-in for EasyFloat (JitPack, not served), minified package o00o00oo: when the floating window shows.
 * ALL_TIME = a system overlay window that stays over every app (needs the overlay permission). */
package o00o00oo;

public enum Oooo000_2 {
    ALL_TIME
}
