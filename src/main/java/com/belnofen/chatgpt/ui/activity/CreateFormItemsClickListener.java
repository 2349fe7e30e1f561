/*
 * A click listener that captures a list, a CreateModelData and the CreateFormActivity together, so
 * that its native onClick sees all three as they were when the listener was made. The static block
 * calls NativeUtil.classes4Init0.
 */
package com.belnofen.chatgpt.ui.activity;

import android.view.View;

import com.nmmedit.protect.NativeUtil;
import com.belnofen.chatgpt.model.create.CreateModelData;

import java.util.List;

public final class CreateFormItemsClickListener implements View.OnClickListener {
    public final CreateFormActivity activity;
    public final List items;
    public final CreateModelData model;

    @Override
    public final native void onClick(View view);

    /**
     * The arguments come in the order list, model, activity, which differs from the order the
     * fields are declared. Callers must pass them in the order of this signature.
     */
    public CreateFormItemsClickListener(List list, CreateModelData createModelData, CreateFormActivity createFormActivity) {
        this.items = list;
        this.model = createModelData;
        this.activity = createFormActivity;
    }

    static {
        NativeUtil.classes4Init0(53);
    }
}
