package com.galravan.tools.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galravan.tools.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 关于: shows the app's icon, name and version name.
 */
public class AboutActivity extends AppCompatActivity {

    public static void startSeif(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("关于");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        ImageView icon = findViewById(R.id.icon);
        TextView name = findViewById(R.id.appName);
        TextView version = findViewById(R.id.version);
        icon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        name.setText(getApplicationInfo().loadLabel(getPackageManager()));
        version.setText("版本 " + versionName());
    }

    private String versionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
