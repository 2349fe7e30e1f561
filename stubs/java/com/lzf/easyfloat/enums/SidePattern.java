/* Stand-in for EasyFloat (com.lzf.easyfloat, JitPack, not served), its enum SidePattern: how the floating
 * window behaves when dragged. DEFAULT = it stays where it is dropped. */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT
}
