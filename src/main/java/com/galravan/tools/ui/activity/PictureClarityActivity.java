package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.manager.ImageAiManager;
import com.galravan.tools.manager.VipFunctionManager;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import callbacks.Callback;

/**
 * 图片清晰度提升: picks a picture (button1), sends it for definition enhancement through ImageAiManager
 * ("图像清晰度增强", button2), shows the returned picture in imageview1 and saves it from the menu.
 * PictureColoringActivity is the same screen with another tool title and AI task.
 */
public class PictureClarityActivity extends AppCompatActivity {

    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    @BindView(R.id.card)
    public MaterialCardView card;
    @BindView(R.id.card1)
    public MaterialCardView card1;
    @BindView(R.id.lj)
    public TextView lj;
    @BindView(R.id.imageview1)
    public ImageView imageview1;

    private String path = "";
    private Bitmap result;

    /** The tool's title (toolbar and save folder). */
    protected String toolTitle() {
        return "图片清晰度提升";
    }

    /** The ImageAiManager task that processes the picture. */
    protected String aiTask() {
        return "图像清晰度增强";
    }

    protected int layout() {
        return R.layout.activity_picture_clarity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ButterKnife.bind(this);
        PictureToolKit.setupBar(this, toolbar, toolTitle());

        button1.setOnClickListener(v -> PictureToolKit.pick(this, "image/*", PictureToolKit.REQ_CD_IMAGE));
        button2.setOnClickListener(v -> process());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PictureToolKit.REQ_CD_IMAGE || resultCode != RESULT_OK) {
            return;
        }
        String picked = PictureToolKit.pickedPath(this, data);
        if (picked == null) {
            return;
        }
        path = picked;
        AutoTransitionHelper.beginAutoTransition(root);
        card.setVisibility(View.VISIBLE);
        lj.setText(picked);
    }

    private void process() {
        if (TextUtils.isEmpty(path)) {
            PictureToolKit.alertNoPicture(this);
            return;
        }
        if (!VipFunctionManager.getInstance().requireLogin(this)) {
            return;
        }
        DialogUtils.showLoadingDialog(this);
        ImageAiManager.getInstance().processImage(aiTask(), path, new Callback<Bitmap>() {
            @Override
            public void onFailure(String error) {
                DialogUtils.dismissCurrentDialog();
                ToastUtils2.showDefault("处理失败，失败原因：" + error);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                DialogUtils.dismissCurrentDialog();
                if (bitmap == null) {
                    ToastUtils2.showDefault("处理失败，失败原因：bitmap == null");
                    return;
                }
                result = bitmap;
                AutoTransitionHelper.beginAutoTransition(root);
                card1.setVisibility(View.VISIBLE);
                imageview1.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_water, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            if (result == null) {
                ToastUtils2.showDefault("请先处理图片");
            } else {
                PictureToolKit.save(this, result, toolTitle());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
