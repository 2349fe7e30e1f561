package com.belnofen.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.nmmedit.protect.NativeUtil

// Registers the native methods of this file
private val nativeInit = NativeUtil.classes4Init0(300)

/**
 * Launches an asynchronous operation with retry logic and correct main-thread execution
 * @param retries Maximum number of retry attempts before giving up (default: 3)
 * @param delayMillis Milliseconds to wait between retries (default: 1000)
 * @param block The suspending operation to execute
 */
external fun safeLaunch(
    retries: Int = 3,
    delayMillis: Long = 1000,
    block: suspend () -> Unit,
)

/**
 * Launches an asynchronous operation with retry logic and correct main-thread execution
 * from an Activity context (AppCompatActivity).
 * @param activity The Activity where the operation is launched.
 * @param retries Maximum number of retry attempts before giving up (default: 3)
 * @param delayMillis Milliseconds to wait between retries (default: 1000)
 * @param block The suspending operation to execute
 */
external fun safeLaunch(
    activity: AppCompatActivity,
    retries: Int = 3,
    delayMillis: Long = 1000,
    block: suspend () -> Unit,
)

/**
 * Launches an asynchronous operation with retry logic and correct main-thread execution
 * from a Fragment.
 */
external fun safeLaunch(
    fragment: Fragment,
    retries: Int = 3,
    delayMillis: Long = 1000,
    block: suspend () -> Unit,
)

external fun safeLaunchFromActivityJava(
    activity: AppCompatActivity,
    block: suspend () -> Unit,
)

/**
 * Java-facing form of safeLaunch(block). It takes no retry count or delay parameters.
 */
external fun safeLaunchJava(block: suspend () -> Unit)

/**
 * Fragment counterpart of safeLaunchFromActivityJava, likewise taking only the fragment and the
 * block.
 */
external fun safeLaunchFromFragmentJava(
    fragment: Fragment,
    block: suspend () -> Unit,
)

/**
 * Launches an asynchronous operation with retry logic and correct main-thread execution,
 */
external fun countLaunchFromJava(
    activity: AppCompatActivity,
    retries: Int = 3,
    delayMillis: Long = 1000,
    block: Runnable
)

/**
 * Launches an asynchronous operation with retry logic and correct main-thread execution,
 */
external fun countLaunchFromJava(
    fragment: Fragment, retries: Int = 3, delayMillis: Long = 1000,
    block: Runnable
)
