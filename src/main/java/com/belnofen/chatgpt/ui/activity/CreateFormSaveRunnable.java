/*
 * A Runnable that carries a CreateFormActivity, two booleans and two strings into its native run
 * method. The static block calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import com.nmmedit.protect.NativeUtil;

public final class CreateFormSaveRunnable implements Runnable {
    public final CreateFormActivity activity;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final String textOne;
    public final String textTwo;

    @Override
    public final native void run();

    /**
     * All five values are copied into final fields here. run therefore sees the values captured
     * when the task was created, even if it executes later or on another thread.
     */
    public CreateFormSaveRunnable(CreateFormActivity createFormActivity, boolean flagOne, boolean flagTwo, String textOne, String textTwo) {
        this.activity = createFormActivity;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    static {
        NativeUtil.classes4Init0(230);
    }
}
