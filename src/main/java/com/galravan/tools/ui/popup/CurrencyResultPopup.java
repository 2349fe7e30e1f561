/*
 * Bottom sheet that shows a currency-detection result: the photo at mImagePath and the name, code,
 * denomination and year from the model. getMaxHeight and getMinimumHeight return the same value,
 * which pins the sheet at 80% of the app height.
 */
package com.galravan.tools.ui.popup;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galravan.tools.R;
import com.galravan.tools.entity.detect.CurrencyDetectResultModel;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CurrencyResultPopup extends BottomPopupView {
    public String mImagePath;
    public CurrencyDetectResultModel mCurrencyDetectResultModel;

    public CurrencyResultPopup(@NonNull Context context, String path, CurrencyDetectResultModel model) {
        super(context);
        this.mImagePath = path;
        this.mCurrencyDetectResultModel = model;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_currency_result;
    }

    @Override
    public int getMaxHeight() {
        // For an app height of 2000 px this gives 1600 px, with the fraction truncated by the int
        // cast.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.8);
    }

    @Override
    public int getMinimumHeight() {
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.8);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The views are looked up after super.onCreate, once the layout set by getImplLayoutId is
        // in place.
        AppCompatTextView name = findViewById(R.id.name);
        AppCompatTextView code = findViewById(R.id.code);
        AppCompatTextView denomination = findViewById(R.id.denomination);
        AppCompatTextView year = findViewById(R.id.year);
        findViewById(R.id.dismiss).setOnClickListener(v->{
            dismiss();
        });
        // Any exception in this block, such as a null model, is printed. Labels after the failing
        // step are left unset, and a failure in the Glide call skips all four labels.
        try {
            Glide.with(this).load(mImagePath)
                    .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10))))
                    .into(((ImageView) findViewById(R.id.image)));
            name.setText("名称："+mCurrencyDetectResultModel.getCurrencyName());
            code.setText("代码："+mCurrencyDetectResultModel.getCurrencyCode());
            denomination.setText("面值："+mCurrencyDetectResultModel.getCurrencyDenomination());
            year.setText("年份："+mCurrencyDetectResultModel.getYear());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
