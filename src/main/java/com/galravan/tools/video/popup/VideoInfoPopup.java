/*
 * Bottom sheet that shows one block of text, capped at 90% of the app height.
 */
package com.galravan.tools.video.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galravan.tools.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class VideoInfoPopup extends BottomPopupView implements View.OnClickListener {

    private String TAG = "ViewoInfoPopup";
    private String mInfo = "";

    public VideoInfoPopup(@NonNull Context context, String info) {
        super(context);

        // The text is only stored here. It reaches the TextView in onCreate, once the layout's
        // views can be found.
        mInfo = info;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_video_info;
    }

    @Override
    public int getMaxHeight() {
        // The height cap is 0.9 times the value of XPopupUtils.getAppHeight, truncated.
        return (int)(XPopupUtils.getAppHeight(getContext())*0.9f);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // mInfo has no setter, so the text shown is the one given to the constructor.
        TextView tvInfo = (TextView)findViewById(R.id.info);
        tvInfo.setText(mInfo);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

    }
}
