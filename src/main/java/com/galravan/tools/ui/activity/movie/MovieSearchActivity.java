package com.galravan.tools.ui.activity.movie;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityMovieSearchBinding;
import com.galravan.tools.ui.adapter.LanZouViewPager2Adapter;
import com.galravan.tools.ui.fragment.MovieSearchFragment;
import com.galravan.tools.utils.DialogUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 *  搜索
 */
public class MovieSearchActivity extends BaseActivity<ActivityMovieSearchBinding> {

    private List<Fragment> fragments = new ArrayList<>();
    private MovieSearchFragment movieSearchFragment1, movieSearchFragment2, movieSearchFragment3;
    /**
     * Each entry is "label|api url". The tab shows the part before '|', and the fragment receives
     * the part after.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * ViewUtils is a restricted library class.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("影视搜索");
        binding.ctl.setSubtitle("搜索观看电影电视剧等");
        binding.toolbar.setNavigationOnClickListener(v->onBackPressed());

        // The bottom margin is the system bottom inset plus 20dp. For example, a 48 px inset at
        // density 2 gives 48 + 40 = 88 px, with 40 px on the other sides.
        ViewUtils.doOnApplyWindowInsets(binding.fab,
                (v, insetType, padding) -> {
                    (((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()))
                            .setMargins(
                                    (int) ViewUtils.dpToPx(context, 20),
                                    (int) ViewUtils.dpToPx(context, 20),
                                    (int) ViewUtils.dpToPx(context, 20),
                                    insetType.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
                    return insetType;
                }
        );

        // The search field hides once the app bar has collapsed by 90 px or more.
        binding.appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= 90) {
                binding.textInputLayout.setVisibility(View.INVISIBLE);
            }else{
                binding.textInputLayout.setVisibility(View.VISIBLE);
            }
        });

        titles.add("量子|https://cj.lziapi.com/api.php/provide/vod/");
        titles.add("非凡|http://www.ffzy.tv/api.php/provide/vod/");
        titles.add("新浪|https://api.xinlangapi.com/xinlangapi.php/provide/vod/");
        titles.add("49|https://49zyw.com/api.php/provide/vod/");
        titles.add("索尼|https://suoniapi.com/api.php/provide/vod/");
        titles.add("夸克|http://kuakezy1.com/api.php/provide/vod/");

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears the empty-input error.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.fab.setOnClickListener(v->{//搜索按钮
            // Only text that is exactly empty is rejected; whitespace-only input goes ahead.
            if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // The search runs only while no VPN is active. Otherwise the tap does nothing.
                if (!DialogUtils.isVpnActive(context)) {
                    DialogUtils.hideKeyboard(context , v);
                    // The old adapter was handed this same list, so it is detached before the list
                    // is cleared and refilled.
                    binding.viewpager.setAdapter(null);
                    fragments.clear();
                    for (int i = 0; i < titles.size(); i++) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url" , DialogUtils.extractBetween(context, titles.get(i), "|", ""));
                        // Every source receives the same query text under "string".
                        bundle.putString("string" , String.valueOf(binding.textInputEditText.getText()));
                        Fragment fragment = new MovieSearchFragment();
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    LanZouViewPager2Adapter adapter = new LanZouViewPager2Adapter(this, fragments);
                    // Keeps up to two pages on each side alive, so not all six sources load at
                    // once.
                    binding.viewpager.setOffscreenPageLimit(2);
                    binding.viewpager.setAdapter(adapter);
                    TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                            binding.tab,
                            binding.viewpager,
                            (tab, position) -> tab.setText(DialogUtils.extractBetween(context, titles.get(position), "", "|"))
                    );
                    tabLayoutMediator.attach();
                }
            }else{
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("输入不能为空");
            }
        });
    }
}
