/*
 * Shows an image and the text recognised from it, both passed in the launching Intent. start packs
 * the image path and the text into extras. onCreate sets the layout, binds the two views, applies
 * bar styling in initView and then fills the views in initData.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galravan.tools.R;
import com.galravan.tools.ui.widget.AutoScaleWidthImageView;
import com.gyf.immersionbar.ImmersionBar;

public class OrcResultActivity extends AppCompatActivity {
    /**
     * Equal to the literal keys that start writes and initData reads; the two sides must stay the
     * same.
     */
    private static final String INTENT_KEY_IN_DETECT_RESUL = "detect_result";
    private static final String INTENT_KEY_IN_IMAGE_PATH = "image_path";
    @BindView(R.id.edit)
    public AppCompatEditText mEditView;
    @BindView(R.id.image)
    public AutoScaleWidthImageView mImageView;

    /**
     * imagePath is the image path and detectResult the detected text.
     */
    public static void start(Context context, String imagePath, String detectResult) {
        Intent intent = new Intent(context, OrcResultActivity.class);
        // a new task is required when not started from an activity
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // These keys must match those read in initData, or the screen shows no image and empty
        // text.
        intent.putExtra("image_path", imagePath);
        intent.putExtra("detect_result", detectResult);
        context.startActivity(intent);
    }

    public void initData() {
        this.mImageView.setVisibility(View.VISIBLE);
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped image.
        // The radius is the dp_10 dimension in pixels, truncated to an int.
        Glide.with(this).load(getIntent().getStringExtra("image_path")).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_10)))).into(this.mImageView);
        // A missing extra yields null, which the edit view shows as empty text.
        this.mEditView.setText(getIntent().getStringExtra("detect_result"));
    }

    public void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ocr_result);
        // Must follow setContentView and precede initData, which uses both bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }
}
