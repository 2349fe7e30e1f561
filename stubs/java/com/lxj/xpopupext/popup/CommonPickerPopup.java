/* Stand-in for XPopupExt (com.lxj.xpopupext), which no registry serves: a bottom popup with a wheel
   (android.widget.NumberPicker) over a list of strings and cancel / confirm buttons, laid out in code. A
   button closes the popup, then calls the listener. */
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopupext.listener.OnPickListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends BottomPopupView {
    private final List<String> data = new ArrayList<>();
    private int currentItem;
    private OnPickListener listener;
    private NumberPicker picker;

    public CommonPickerPopup(@NonNull Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        return this;
    }

    public CommonPickerPopup setCurrentItem(int position) {
        currentItem = position;
        if (picker != null && position >= 0 && position < data.size()) {
            picker.setValue(position);
        }
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View onCreateContentView(ViewGroup container) {
        Context c = getContext();
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        float r = popupInfo.borderRadius;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(XPopupUtils.createDrawable(Color.WHITE, r, r, 0, 0));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout bar = new LinearLayout(c);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(c, "取消", 0xFF666666, pad);
        TextView confirm = button(c, "确定", 0xFF3F51B5, pad);
        View space = new View(c);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        picker = new NumberPicker(c);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!data.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(data.size() - 1);
            picker.setDisplayedValues(data.toArray(new String[0]));
            picker.setValue(Math.max(0, Math.min(currentItem, data.size() - 1)));
        }
        picker.setWrapSelectorWheel(false);
        LinearLayout.LayoutParams pickerLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerLp.bottomMargin = pad;
        root.addView(picker, pickerLp);

        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null && !data.isEmpty()) {
                int position = picker.getValue();
                listener.onItemPicked(position, data.get(position));
            }
        });
        return root;
    }

    private static TextView button(Context c, String text, int color, int pad) {
        TextView b = new TextView(c);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        b.setGravity(Gravity.CENTER);
        b.setPadding(pad, pad, pad, pad);
        b.setClickable(true);
        return b;
    }
}
