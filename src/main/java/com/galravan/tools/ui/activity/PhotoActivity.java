/*
 * Shows one image, loaded by Glide as a bitmap from the "url" string extra of the launching
 * intent, in the layout's image view. onCreate inflates the view binding and sets it as content
 * before calling initView, because the Glide callback writes into binding.linear.
 */
package com.galravan.tools.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galravan.tools.databinding.ActivityPhotoBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;

public class PhotoActivity extends AppCompatActivity {

    private ActivityPhotoBinding binding;
    private AgentWeb mAgentWeb;

    private void initView() {
        // Status bar text and icons are drawn dark.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getStringExtra("url"))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            binding.linear.setImageBitmap(resource);
                        } catch (Exception e) {
                        }
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView, whose callback reads binding.linear.
        binding = ActivityPhotoBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

    }

}
