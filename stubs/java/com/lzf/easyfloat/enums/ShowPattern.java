/* Stand-in for EasyFloat (com.lzf.easyfloat, JitPack, not served), its enum ShowPattern: when the floating
 * window shows. ALL_TIME = a system overlay window that stays over every app (needs the overlay permission). */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
