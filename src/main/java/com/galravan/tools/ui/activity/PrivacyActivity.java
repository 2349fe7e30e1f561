/*
 * Screen that shows the privacy agreement text from the app's assets under a toolbar with a back
 * arrow. onCreate sets the layout, binds the view fields, styles the status and navigation bars
 * with dark-mode support, and wires the toolbar as the action bar. Then it reads the asset into
 * the TextView. The order matters: binding needs the layout in place, and the action bar calls
 * need the toolbar field.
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

public class PrivacyActivity extends AppCompatActivity {

    private static String TAG = "PrivacyActivity";

    @BindView(R.id.root)
    public ViewGroup root;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.content)
    public TextView content;

    /**
     * Entry point for other screens; opening this activity is delegated to ActivityLauncher.
     */
    public static void startSeif(Context context) {
        ActivityLauncher.launchActivity(context, PrivacyActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        // Must follow setContentView, because the required root, toolbar and content views are
        // looked up in the window.
        ButterKnife.bind(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        toolbar.setTitle("隐私协议");
        setSupportActionBar(toolbar);
        // After setSupportActionBar the action bar should exist; requireNonNull turns an
        // unexpected null into an immediate exception.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Tapping the toolbar's up arrow behaves like the system back action.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The whole asset file is read as one UTF-8 string on the main thread before being shown.
        String str_content = ResourceUtils.readAssets2String("privacy.txt", "utf-8");

        content.setText(str_content);
    }
}
