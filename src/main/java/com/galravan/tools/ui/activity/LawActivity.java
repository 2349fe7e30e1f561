/*
 * Displays the user agreement text read from the asset law.txt, under a toolbar whose back arrow
 * acts like the back button. startSeif is the static way in and launches the screen through
 * ActivityLauncher from any Context.
 */
package com.galravan.tools.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ResourceUtils;
import com.galravan.tools.R;
import com.galravan.tools.helper.ActivityLauncher;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class LawActivity extends AppCompatActivity {
    private static String TAG = "LawActivity";
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public static void startSeif(Context context) {
        ActivityLauncher.launchActivity(context, LawActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_law);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        this.toolbar.setTitle("用户协议");
        setSupportActionBar(this.toolbar);
        // Fails fast with a NullPointerException if no action bar was installed, before the two
        // calls that use it.
        Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // Read as UTF-8 on the main thread during onCreate, so the whole file is loaded before the
        // screen first draws.
        String lawText = ResourceUtils.readAssets2String("law.txt", "utf-8");
        this.content.setText(lawText);
    }
}
