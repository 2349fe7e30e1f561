/* Stand-in for EasyFloat (JitPack, not served), minified package o00o00oo: how the floating window behaves
 * when dragged. DEFAULT = it stays where it is dropped. */
package o00o00oo;

public enum Oooo0_2 {
    DEFAULT
}
