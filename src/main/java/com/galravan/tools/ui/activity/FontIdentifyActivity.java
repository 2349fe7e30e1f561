/*
 * Lets the user take a photo, uploads it through FontApi, and shows the returned text in a
 * ConfirmTextPopup. The camera result writes the photo's path into both imagePath and lj. The
 * upload button checks lj to decide whether a photo exists and then reads the file at imagePath,
 * so the two must always be set together. A loading popup stays open until either upload callback
 * runs. Both callbacks post their UI work through MainThreadUtils.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ResourceUtils;
import com.galravan.tools.R;
import com.galravan.tools.fontidentify.ui.popup.ConfirmTextPopup;
import com.galravan.tools.fontidentify.ui.popup.MessageHelper;
import com.galravan.tools.helper.PictureSelectorHelper;
import com.galravan.tools.utils.ImageUtils2;
import com.galravan.tools.utils.MainThreadUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tapadoo.alerter.Alerter;

import java.util.ArrayList;

import callbacks.Callback;
import app.font.api.FontApi;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class FontIdentifyActivity extends AppCompatActivity {

  /**
   * Path of the most recent photo; it stays null until the camera returns a non-empty result.
   */
  private String imagePath;
  private static String TAG = com.galravan.tools.ui.activity.FontIdentifyActivity.class.getSimpleName();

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

  /**
   * Must run after ButterKnife.bind, since every listener below is set on a bound field.
   */
  private void initView() {
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
    toolbar.setTitle("截图搜字体");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());

    button1.setOnClickListener(v -> {
      // 打开拍照界面
      PictureSelectorHelper.openCamera(FontIdentifyActivity.this, new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
          PictureSelectorHelper.fillMediaInfo(FontIdentifyActivity.this, result);
          // An empty result leaves imagePath, the card and lj unchanged, so any earlier photo
          // stays selected.
          if (result.size() > 0) {
            // 拿到选择的相片
            LocalMedia media = result.get(0);
            // Only the first item of the result is used.
            imagePath = PictureSelectorHelper.getAvailablePath(media);
            AutoTransitionHelper.beginAutoTransition(root);
            card.setVisibility(View.VISIBLE);
            lj.setText(imagePath);
          }
        }

        @Override
        public void onCancel() {
          // 取消打开摄像头
        }
      });
    });

    //上传
    button2.setOnClickListener(v -> {
      //先检验下有没有图片
      if (TextUtils.isEmpty(lj.getText().toString())) {
        // With no path in lj, an error-coloured alert is shown and nothing is uploaded.
        Alerter.create(this).setTitle(R.string.温馨提示).setText(R.string.请先选择图片).setBackgroundColorInt(getResources().getColor(R.color.error)).show();
      } else {
        // The loading popup is kept in popupView so that both callbacks below can close it.
        BasePopupView popupView = new XPopup.Builder(this).asLoading("正在上传图片中...").show();

        // The photo taken is what gets recognised.
        String base64 = ImageUtils2.fileToBase64(imagePath);
        // The whole image travels as one base64 string, which is about a third larger than the
        // file itself.
        FontApi.getInstance().upload(base64, new Callback<String>() {
          @Override
          public void onFailure(String errorMsg) {
            MainThreadUtils.post(() -> {
              // isShow is checked before dismiss because the popup may already be closed by the
              // time the reply arrives.
              if (popupView.isShow()) {
                popupView.dismiss();
              }
              // The error text from the callback is passed on as the message detail.
              MessageHelper.showMessage("上传图片失败，", errorMsg);
            });
          }

          @Override
          public void onSuccess(String result) {
            MainThreadUtils.post(() -> {
              if (popupView.isShow()) {
                popupView.dismiss();
              }
              ToastUtils2.showDefault("上传图片成功");
              // The string returned by the upload is handed unchanged to ConfirmTextPopup for
              // display.
              new XPopup.Builder(FontIdentifyActivity.this).OoooOoo(true).asCustom(new ConfirmTextPopup(FontIdentifyActivity.this, result)).show();
            });
          }
        });
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflation and binding come before initView, which reads the bound views.
    setContentView(R.layout.activity_font_identify);
    ButterKnife.bind(this);
    initView();
  }
}
