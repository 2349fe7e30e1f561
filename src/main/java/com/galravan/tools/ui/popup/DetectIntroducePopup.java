/*
 * Bottom sheet that introduces a detection feature by name, with its description taken from
 * DetectHelper.getDescription(mName). The close button dismisses it. The start button dismisses it
 * and then notifies the OnDetectListener.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.galravan.tools.R;
import com.galravan.tools.helper.DetectHelper;
import com.lxj.xpopup.core.BottomPopupView;

public class DetectIntroducePopup extends BottomPopupView {

    public String mName;
    public OnDetectListener mOnDetectListener;
    public DetectIntroducePopup(@NonNull Context context,String name,OnDetectListener onDetectListener) {
        super(context);
        this.mName = name;
        this.mOnDetectListener = onDetectListener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_detect_introduce;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatTextView name = findViewById(R.id.name);
        AppCompatTextView desc = findViewById(R.id.desc);
        name.setText(mName);
        desc.setText(DetectHelper.getDescription(mName));
        findViewById(R.id.close).setOnClickListener(v->{
            dismiss();
        });
        findViewById(R.id.start).setOnClickListener(v->{
            // With a null listener the start button does nothing and the sheet stays open.
            if (mOnDetectListener != null){
                dismiss();
                mOnDetectListener.onDetect();
            }
        });
    }

    /**
     * Callback run after the sheet is dismissed, when the user taps start.
     */
    public interface OnDetectListener{
        void onDetect();
    }
}
