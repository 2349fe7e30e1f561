/*
 * Shows a bottom sheet with a photo loaded from a file path and the landmark name from a detection
 * result, plus a button that closes it. The constructor only stores the path and the result.
 * onCreate, which the popup library runs when it builds the sheet, reads them to fill the layout.
 * getMaxHeight and getMinimumHeight return the same value, so both limits sit at 0.8 of the app
 * height.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.LandmarkDetectResultModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 地标识别结果弹窗
 */
public class LandmarkResultPopup extends BottomPopupView {
    /**
     * Read only in onCreate, so it must be set before the popup is built; changing it later does
     * not reload the image.
     */
    public String mImagePath;
    public LandmarkDetectResultModel mLandmarkDetectResultModel;

    public LandmarkResultPopup(@NonNull Context context, String imagePath, LandmarkDetectResultModel landmarkDetectResultModel) {
        super(context);
        mImagePath=imagePath;
        mLandmarkDetectResultModel=landmarkDetectResultModel;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_landmark_result;
    }

    @Override
    public int getMaxHeight() {
        // The cap is 0.8 of XPopupUtils.getAppHeight(getContext()), cut to an int. For example, 2001
        // gives 1600.8, which becomes 1600.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .8);
    }

    /**
     * Uses the same formula as getMaxHeight, so the lower and upper bounds are equal.
     */
    @Override
    public int getMinimumHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * .8);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatTextView name = findViewById(R.id.name);
        findViewById(R.id.dismiss).setOnClickListener((v)->{
            dismiss();
        });
        // Any exception from the Glide setup or the text update is printed and swallowed, so the
        // sheet still opens with whatever was set before the failure.
        try {
            // The crop runs before the corner rounding, so the corners are cut on the already
            // cropped image; the int cast truncates the dimension to whole pixels.
            Glide.with(this).load(mImagePath)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                    .into((ImageView) findViewById(R.id.image));
            // With a null result, the name view keeps its layout text.
            if(mLandmarkDetectResultModel != null){
                name.setText("地标："+mLandmarkDetectResultModel.getLandmark());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
