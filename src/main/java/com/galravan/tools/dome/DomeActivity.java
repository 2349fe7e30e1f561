/*
 * Screen that styles the system bars through ImmersionBar and installs the binding's toolbar as
 * the action bar with a back arrow. Pressing that arrow runs the normal back handling.
 */
package com.galravan.tools.dome;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.galravan.tools.R;
import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityDomeBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Objects;

public class DomeActivity extends BaseActivity<ActivityDomeBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // fitsSystemWindows keeps content out from under the status bar. autoDarkModeEnable lets
        // the library adjust bar styling for dark mode.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();

        binding.toolbar.setTitle("测试窗口");
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // requireNonNull throws right away if no action bar was installed, instead of failing
        // later on a null call.
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
