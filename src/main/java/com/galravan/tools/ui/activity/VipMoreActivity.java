/*
 * Shows an entry's name, card text and circle-cropped icon, all read from intent extras. The copy
 * button puts the card text on the clipboard. The download button opens the "download" extra as a
 * URI through an ACTION_VIEW intent. onCreate sets the layout before calling initData, because
 * initData looks its views up by id.
 */
package com.galravan.tools.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.galravan.tools.R;
import com.galravan.tools.ui.base.BaseActivity;
import com.galravan.tools.utils.ToastUtils2;
import com.gyf.immersionbar.ImmersionBar;

public class VipMoreActivity extends BaseActivity {

    public void initData(){
        Intent intent = getIntent();
        ((TextView)findViewById(R.id.app_name)).setText(intent.getStringExtra("name"));
        ((TextView)findViewById(R.id.app_card)).setText(intent.getStringExtra("card"));
        Glide.with(this)
                .load(intent.getStringExtra("icon"))
                .circleCrop()
                .into((ImageView)findViewById(R.id.app_icon));
        findViewById(R.id.copy).setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
            // The clip has an empty label and carries only the card text.
            cmb.setPrimaryClip(ClipData.newPlainText("", intent.getStringExtra("card")));
            ToastUtils2.showShort("已复制到剪贴板，请妥善保管尽快使用！");
        });
        findViewById(R.id.down).setOnClickListener(view -> {
            // Any exception while parsing or launching the URI, such as no app being able to
            // handle it, shows a failure toast instead of crashing.
            try {
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//为Intent设置FLAG_ACTIVITY_NEW_TASK
                intent2.setData(Uri.parse(intent.getStringExtra("download")));
                startActivity(intent2);
            }catch (Exception e){
                ToastUtils2.showShort("下载失败，请联系客服下载");
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to precede initData, whose findViewById calls would otherwise find no views.
        setContentView(R.layout.activity_vip_more);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        initData();
    }

}
