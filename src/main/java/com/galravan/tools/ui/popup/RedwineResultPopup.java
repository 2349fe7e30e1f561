/*
 * Shows a tall bottom sheet with a captured image and the wine details detected from it. The
 * constructor stores the image path and the result model, and only onCreate reads them. onCreate
 * loads the image with Glide and writes labelled lines into five text views. For each named field
 * the Chinese value is shown when present, and the English one otherwise.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.RedwineDetectResultModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class RedwineResultPopup extends BottomPopupView {

    public String mImagePath;
    public RedwineDetectResultModel mRedwineDetectResultModel;

    public RedwineResultPopup(@NonNull Context context, String imagePath, RedwineDetectResultModel redwineDetectResultModel) {
        super(context);
        mImagePath = imagePath;
        mRedwineDetectResultModel = redwineDetectResultModel;
    }

    @Override
    public int getMaxHeight() {
        // Max and minimum both use 0.8, so the sheet has a fixed height. If getAppHeight returns 2000,
        // both are 1600.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.8);
    }

    @Override
    public int getMinimumHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.8);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_redwine_result;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppCompatTextView titleTextView = (AppCompatTextView) findViewById(R.id.name);
        AppCompatTextView nationTextView = (AppCompatTextView)findViewById(R.id.nation);
        AppCompatTextView outputTextView = (AppCompatTextView) findViewById(R.id.output);
        AppCompatTextView chateauTextView = (AppCompatTextView) findViewById(R.id.chateau);
        AppCompatTextView sugarTextView = (AppCompatTextView)findViewById(R.id.sugar);
        findViewById(R.id.dismiss).setOnClickListener(v -> dismiss());

        // Everything from the image load to the last label sits in one try block. An exception
        // prints its trace and leaves any fields not yet set showing their layout text.
        try {
            // MultiTransformation applies in order: CenterCrop first, then corners rounded by
            // dp_10.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this)
                    .load(mImagePath)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))));
            requestBuilder.into((ImageView) findViewById(R.id.image));

            // With a null model the text views keep their layout text, and only the image is
            // loaded.
            if(mRedwineDetectResultModel != null) {
                // TextUtils.isEmpty treats null and "" alike. If getWineNameCn returns "" and
                // getWineNameEn returns "Margaux", the line reads the label followed by "Margaux".
                // The English value is used as it is, so if both values are null the line ends in
                // the text null.
                titleTextView.setText("名称：" + (TextUtils.isEmpty(mRedwineDetectResultModel.getWineNameCn()) ? mRedwineDetectResultModel.getWineNameEn() : mRedwineDetectResultModel.getWineNameCn()));
                nationTextView.setText("国家：" + (TextUtils.isEmpty(mRedwineDetectResultModel.getCountryCn()) ? mRedwineDetectResultModel.getCountryEn() : mRedwineDetectResultModel.getCountryCn()));
                outputTextView.setText("产区：" + (TextUtils.isEmpty(mRedwineDetectResultModel.getRegionCn()) ? mRedwineDetectResultModel.getRegionEn() : mRedwineDetectResultModel.getRegionCn()));
                chateauTextView.setText("酒庄：" + (TextUtils.isEmpty(mRedwineDetectResultModel.getWineryCn()) ? mRedwineDetectResultModel.getWineryEn() : mRedwineDetectResultModel.getWineryCn()));
                // Sugar has no fallback and is appended exactly as getClassifyBySugar returns it.
                sugarTextView.setText("糖分：" + mRedwineDetectResultModel.getClassifyBySugar());
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }
}
