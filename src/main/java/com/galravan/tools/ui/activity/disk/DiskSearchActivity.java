/*
 * Hosts a disk search screen: a ViewPager2 holds three result fragments under three tabs, and the
 * floating button sends the typed keyword to all of them at once. The activity itself never
 * fetches anything; each fragment's refresh stores the keyword and starts its own pull-to-refresh
 * load. The activity only checks that the input is non-empty and gates the search on
 * DialogUtils.isVpnActive.
 */
package com.galravan.tools.ui.activity.disk;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityDiskSearchBinding;
import com.galravan.tools.ui.adapter.LanZouViewPager2Adapter;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class DiskSearchActivity extends BaseActivity<ActivityDiskSearchBinding> {

    /**
     * fragments and titles are filled in the same order, so TabLayoutMediator labels page i with
     * titles.get(i); adding to one list without the other shifts every later label.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Kept as typed fields so the button handler can call refresh on the same instances that are
     * handed to the adapter.
     */
    private PanTwoFragment panTwoFragment;
    private PanThreeFragment panThreeFragment;
    private PanFourFragment panFourFragment;

    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle bundle) {
        // 33 is night mode combined with the normal UI type
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("网盘搜索器");
        binding.ctl.setSubtitle("阿里百度夸克网盘资源搜索");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Runs on each insets dispatch. It keeps a 20dp margin on every side and adds the system
        // bottom inset under the fab, so it stays above the navigation bar. The insets are passed
        // on unchanged.
        ViewUtils.doOnApplyWindowInsets(binding.fab,((view, windowInsetsCompat, paddingInfo) -> {
            ((CoordinatorLayout.LayoutParams)binding.fab.getLayoutParams()).setMargins((int)ViewUtils.dpToPx(context,20),
                    (int)ViewUtils.dpToPx(context,20),
                    (int)ViewUtils.dpToPx(context,20),
                    windowInsetsCompat.getSystemWindowInsetBottom() + (int)ViewUtils.dpToPx(context,20));
            return windowInsetsCompat;
        }));
        titles.add("阿里云盘");
        titles.add("百度云盘");
        titles.add("夸克网盘");
        panTwoFragment = new PanTwoFragment();
        panThreeFragment = new PanThreeFragment();
        panFourFragment = new PanFourFragment();
        fragments.add(panTwoFragment);
        fragments.add(panThreeFragment);
        fragments.add(panFourFragment);
        LanZouViewPager2Adapter viewPager2Adapter = new LanZouViewPager2Adapter(DiskSearchActivity.this,fragments);
        // With three pages, a limit of 2 keeps both neighbours alive from any position, so once
        // laid out all three fragments stay created while the user switches tabs.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(viewPager2Adapter);
        new TabLayoutMediator(binding.tab, binding.viewpager, (tab, position) -> tab.setText(titles.get(position))).attach();

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any keystroke clears the error set by the empty-input branch below.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.fab.setOnClickListener(view -> {
            // Only non-empty input starts a search. When DialogUtils.isVpnActive returns true the
            // click does nothing here and shows no message.
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText())) ) {
                if (!DialogUtils.isVpnActive(context)) {
                    panTwoFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                    panThreeFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                    panFourFragment.refresh(String.valueOf(binding.textInputEditText.getText()));
                }
            } else {
                // The error stays visible until the next text change turns it off.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });
    }

}
