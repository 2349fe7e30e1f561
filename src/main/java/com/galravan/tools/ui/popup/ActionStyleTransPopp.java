/*
 * Shows a bottom popup with a group of radio buttons and turns the chosen button's label into an
 * option string through ActionStyleMapper. onCreate wires the group listener, preselects radio1,
 * and hooks the confirm and cancel buttons. Both buttons dismiss the popup before calling the
 * listener given to the constructor.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.galravan.tools.R;
import com.lxj.xpopup.core.BottomPopupView;

import mapper.ActionStyleMapper;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class ActionStyleTransPopp extends BottomPopupView {
    public OnConfirmListener mOnConfirmListener;
    /**
     * Holds the mapped value of the last checked button; it stays null if mapping never succeeded.
     */
    public String mOption;

    public ActionStyleTransPopp(@NonNull Context context, OnConfirmListener onConfirm) {
        super(context);
        mOnConfirmListener = onConfirm;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_action_style_trans;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RadioGroupPlus mRadioGroupPlus = (RadioGroupPlus) findViewById(R.id.radioGroupPlus);

        // The id passed to the listener is looked up on the popup, and the button's visible text
        // is the key given to the mapper.
        mRadioGroupPlus.setOnCheckedChangeListener((group, i) -> {
            try {
                RadioButton radioButton = (RadioButton) findViewById(i);
                String nickName = radioButton.getText().toString();
                mOption = ActionStyleMapper.map(nickName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mRadioGroupPlus.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });

        // The group listener is registered first, so this initial check goes through the same
        // mapping and mOption starts with radio1's value.
        RadioButton radioButton = (RadioButton) findViewById(R.id.radio1);
        radioButton.setChecked(true);

        findViewById(R.id.confirm).setOnClickListener(v -> {
            dismiss();
            // The listener is read into a local and null-checked, so a popup built with a null
            // listener still dismisses without error.
            OnConfirmListener listener = mOnConfirmListener;
            if (listener != null) {
                listener.onConfirm(mOption);
            }
        });

        findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
            OnConfirmListener listener = mOnConfirmListener;
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm(String nickName);

        void cancel();
    }
}
