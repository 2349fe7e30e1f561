package com.galravan.tools.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;

/**
 * 隐藏图制作: combines two pictures into one semi-transparent PNG that shows the outer picture on
 * a white background (as in a chat thumbnail) and the hidden picture on a black background (when
 * opened full screen). Both previews are shown; the result is saved as PNG.
 */
public class PictureHideActivity extends AppCompatActivity {

    static final int REQ_OUTER = 201;
    static final int REQ_INNER = 202;

    private ImageView imgOuter;
    private ImageView imgInner;
    private ImageView resultWhite;
    private ImageView resultBlack;
    private View resultCard;
    private Bitmap outer;
    private Bitmap inner;
    private Bitmap result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_hide);
        Toolbar toolbar = findViewById(R.id.toolbar);
        imgOuter = findViewById(R.id.img_outer);
        imgInner = findViewById(R.id.img_inner);
        resultWhite = findViewById(R.id.result_white);
        resultBlack = findViewById(R.id.result_black);
        resultCard = findViewById(R.id.result_card);
        MaterialButton button1 = findViewById(R.id.button1);
        MaterialButton button2 = findViewById(R.id.button2);
        MaterialButton button3 = findViewById(R.id.button3);
        MaterialButton button4 = findViewById(R.id.button4);
        PictureToolKit.setupBar(this, toolbar, "隐藏图制作");

        button1.setOnClickListener(v -> PictureToolKit.pick(this, "image/*", REQ_OUTER));
        button2.setOnClickListener(v -> PictureToolKit.pick(this, "image/*", REQ_INNER));
        button3.setOnClickListener(v -> make());
        button4.setOnClickListener(v -> {
            if (result == null) {
                ToastUtils2.showDefault("请先生成隐藏图");
                return;
            }
            PictureToolKit.save(this, result, "隐藏图");
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || (requestCode != REQ_OUTER && requestCode != REQ_INNER)) {
            return;
        }
        Bitmap bitmap = PictureToolKit.pickedBitmap(this, data, 1280);
        if (bitmap == null) {
            return;
        }
        if (requestCode == REQ_OUTER) {
            outer = bitmap;
            imgOuter.setImageBitmap(bitmap);
        } else {
            inner = bitmap;
            imgInner.setImageBitmap(bitmap);
        }
    }

    private void make() {
        if (outer == null || inner == null) {
            ToastUtils2.showDefault("请先选择表图和里图");
            return;
        }
        DialogUtils.showLoadingDialog(this);
        final Bitmap a = outer;
        final Bitmap b = inner;
        new Thread(() -> {
            Bitmap made = combine(a, b);
            runOnUiThread(() -> {
                DialogUtils.dismissCurrentDialog();
                result = made;
                resultCard.setVisibility(View.VISIBLE);
                resultWhite.setImageBitmap(made);
                resultBlack.setImageBitmap(made);
            });
        }).start();
    }

    /**
     * Output size is the outer picture's; the hidden one is scaled to it. With grey values mapped
     * to L1 = 128 + g1/2 (outer) and L2 = g2/2 (hidden), alpha = 255 - (L1 - L2) and grey
     * c = 255 * L2 / alpha give c*alpha + 255*(1-alpha) = L1 over white and c*alpha = L2 over black.
     */
    static Bitmap combine(Bitmap outer, Bitmap hidden) {
        int w = outer.getWidth();
        int h = outer.getHeight();
        Bitmap scaled = PictureToolKit.scaleRegion(hidden, 0, 0, hidden.getWidth(), hidden.getHeight(), w, h);
        int[] top = new int[w * h];
        int[] bottom = new int[w * h];
        outer.getPixels(top, 0, w, 0, 0, w, h);
        scaled.getPixels(bottom, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int i = 0; i < out.length; i++) {
            int l1 = 128 + grey(top[i]) / 2;
            int l2 = grey(bottom[i]) / 2;
            int alpha = 255 - (l1 - l2);
            int c = alpha == 0 ? 0 : Math.min(255, Math.round(255f * l2 / alpha));
            out[i] = (alpha << 24) | (c << 16) | (c << 8) | c;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static int grey(int p) {
        return (int) (0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff) + 0.5);
    }
}
