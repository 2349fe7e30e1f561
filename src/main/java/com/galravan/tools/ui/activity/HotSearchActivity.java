/*
 * Shows hot-search rankings from six sources as tabs under a collapsing toolbar. Each tab is a
 * HotSearchFragment built with one endpoint from url. A TabLayoutMediator labels the ViewPager2
 * pages from a title list in the same order.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityHotSearchBinding;
import com.galravan.tools.ui.adapter.LanZouViewPager2Adapter;
import com.galravan.tools.ui.fragment.HotSearchFragment;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class HotSearchActivity extends BaseActivity<ActivityHotSearchBinding> {

    /**
     * Index i here feeds the tab titled titleArrayList.get(i), so both lists must keep the same
     * order and length. Reordering one of them mislabels the tabs.
     */
    private String[] url = {
            "https://api.mse.360.cn/seaword/catrgory?ptag=%E5%BE%AE%E5%8D%9A&n=40&s=1&m=hotcate&m2=66666666666666666666666666666666&bid=b8f734fa34f9fc120c631b19fd715711&_zkt=3",
            "https://tenapi.cn/v2/zhihuhot",
            "https://api.mse.360.cn/seaword/catrgory?ptag=%E5%BE%AE%E4%BF%A1&n=40&s=1&m=hotcate&m2=66666666666666666666666666666666&bid=81df28fbe9a3faecf386d5ef1edcaf2a&_zkt=3",
            "https://api.mse.360.cn/seaword/catrgory?ptag=B%E7%AB%99&n=40&s=1&m=hotcate&m2=66666666666666666666666666666666&bid=e204e18e7e9e8260f8e5ab22f7d462ad&_zkt=3",
            "https://tenapi.cn/v2/baiduhot",
            "https://tenapi.cn/v2/douyinhot"
    };

    @Override
    public void initActivity(Bundle bundle) {
        // Status bar font and navigation icons are set dark whenever uiMode is anything other than
        // 33. Both use the same test, so they always switch together.
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("热搜榜单");
        binding.ctl.setSubtitle("多个平台热门搜索排行榜");
        // The toolbar's navigation icon behaves exactly like the system back button.
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        ArrayList<String> titleArrayList = new ArrayList<>();
        titleArrayList.add("微博");
        titleArrayList.add("知乎");
        titleArrayList.add("微信");
        titleArrayList.add("哔哩哔哩");
        titleArrayList.add("百度");
        titleArrayList.add("抖音");
        // Each fragment receives the url entry at its own tab position.
        fragmentArrayList.add(new HotSearchFragment(url[0]));
        fragmentArrayList.add(new HotSearchFragment(url[1]));
        fragmentArrayList.add(new HotSearchFragment(url[2]));
        fragmentArrayList.add(new HotSearchFragment(url[3]));
        fragmentArrayList.add(new HotSearchFragment(url[4]));
        fragmentArrayList.add(new HotSearchFragment(url[5]));

        LanZouViewPager2Adapter adapter = new LanZouViewPager2Adapter(this, fragmentArrayList);
        binding.viewPager.setAdapter(adapter);
        // Up to two pages on each side of the current one are kept. From tab 0, tabs 1 and 2 stay
        // alive and tabs 3 to 5 are created when reached.
        binding.viewPager.setOffscreenPageLimit(2);
        // The mediator sets each tab's text by position from titleArrayList. attach must run after
        // the adapter is set, because the mediator throws IllegalStateException when ViewPager2
        // has no adapter.
        new TabLayoutMediator(binding.tab, binding.viewPager,
                (tab, position) -> tab.setText(titleArrayList.get(position))).attach();
    }
}
