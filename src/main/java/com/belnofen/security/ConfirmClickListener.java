/*
 * Answers a click on a dialog button: the dialog calls onClick with itself and the id of the
 * button pressed. The listener keeps the SecurityGuard, the Context and the Callback2 that its
 * creator hands in, so onClick can reach them. The class is package-private, so only code in
 * com.belnofen.security can construct it.
 */
package com.belnofen.security;

import android.content.Context;
import android.content.DialogInterface;

import com.nmmedit.protect.NativeUtil;

import app.callback.Callback2;

/**
 * 点击确定时触发的动作。
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final Callback2 appStoreOpener;
    public final SecurityGuard guard;

    static {
        NativeUtil.classes4Init0(91);
    }

    /**
     * All three references are stored as given, with no null checks.
     */
    public ConfirmClickListener(SecurityGuard guard, Context context, Callback2 appStoreOpener) {
        this.guard = guard;
        this.context = context;
        this.appStoreOpener = appStoreOpener;
    }

    /**
     * For a dialog's buttons, buttonId is a DialogInterface constant such as BUTTON_POSITIVE.
     */
    @Override
    public native void onClick(DialogInterface dialog, int buttonId);
}
