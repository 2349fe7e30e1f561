/*
 * Shows a screen with a toolbar titled "系统信息" above a text view filled with the report from
 * DeviceInfo2. onCreate sets the layout, binds the toolbar field, styles the status and navigation
 * bars, and installs the toolbar as the action bar with an up arrow that goes back. Only then does
 * it put the report text in the view.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.utils.DeviceInfo2;
import com.gyf.immersionbar.ImmersionBar;

public class SystemInfoActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info);

        // Binding must come after setContentView because the toolbar is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle("系统信息");
        setSupportActionBar(toolbar);

        // getSupportActionBar returns this toolbar only because setSupportActionBar ran just
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        String deviceReport = DeviceInfo2.getDeviceReport(this);
        TextView textView = findViewById(R.id.info);
        textView.setText(deviceReport);
    }
}
