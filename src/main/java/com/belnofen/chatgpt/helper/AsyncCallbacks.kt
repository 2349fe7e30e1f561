package com.belnofen.chatgpt.helper

import android.content.Context
import com.nmmedit.protect.NativeUtil
import kotlin.jvm.internal.Lambda

object AsyncCallbacks {

    init {
        NativeUtil.classes4Init0(220)
    }

    /**
     * Results arrive only through onSuccess or onError. Each callback takes a String and returns
     * UInt.
     */
    @JvmStatic
    external fun fetch(
        context: Context,
        url: String,
        onSuccess: (String) -> UInt,
        onError: (String) -> UInt
    )

    /**
     * Lambda arity 1 must match invoke's single String parameter. The callback carries $start
     * alongside the wrapped onError.
     */
    private class ErrorCallback(
        @JvmField val `$start`: Long,
        @JvmField val `$onError`: (String) -> UInt
    ) : Lambda<UInt>(1), (String) -> UInt {
        external override fun invoke(result: String): UInt

        companion object {
            init {
                NativeUtil.classes4Init0(95)
            }
        }
    }

    /**
     * Has the same layout as ErrorCallback, but wraps onSuccess.
     */
    private class SuccessCallback(
        @JvmField val `$start`: Long,
        @JvmField val `$onSuccess`: (String) -> UInt
    ) : Lambda<UInt>(1), (String) -> UInt {
        external override fun invoke(result: String): UInt

        companion object {
            init {
                NativeUtil.classes4Init0(173)
            }
        }
    }
}
