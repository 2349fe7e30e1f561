package com.galravan.tools.helper;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows the server notice dialog (HTML message, "copy account" button) when run; posted to the
 * main thread by {@link ServerHelper#showInitErrorDialog}.
 */
public final class ShowDialogTask implements Runnable {
    private final AlertDialog.Builder builder;
    private final String html;
    private final Context context;
    private final String account;

    public ShowDialogTask(AlertDialog.Builder builder, String html, Context context, String account) {
        this.builder = builder;
        this.html = html;
        this.context = context;
        this.account = account;
    }

    @Override
    public void run() {
        ServerHelper.showDialog(builder, html, context, account);
    }
}
