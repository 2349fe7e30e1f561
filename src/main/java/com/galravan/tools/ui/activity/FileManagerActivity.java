package com.galravan.tools.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.galravan.tools.R;
import com.galravan.tools.databinding.FragmentFileManagerBinding;
import com.galravan.tools.ui.adapter.FragmentPagerAdapter;
import com.galravan.tools.ui.fragment.RecentFileFragment;
import com.galravan.tools.utils.FileUtils;
import com.gyf.immersionbar.ImmersionBar;

import filetype.FileExtensions;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 文件管理: tabs of the newest files on the storage (all, pictures, audio, video); the more
 * button opens the storage's folders in FileActivity.
 */
public class FileManagerActivity extends AppCompatActivity {
    static final String[] TABS = {"最近", "图片", "音频", "视频"};
    public FragmentFileManagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentFileManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titlebar);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        binding.ivFinish.setOnClickListener(view -> finish());
        binding.ivMore.setOnClickListener(view -> FileActivity.start(this, FileUtils.getStorageRoot()));

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(this);
        adapter.addFragment(RecentFileFragment.newInstance(null));
        adapter.addFragment(RecentFileFragment.newInstance(FileExtensions.IMAGE));
        adapter.addFragment(RecentFileFragment.newInstance(FileExtensions.AUDIO));
        adapter.addFragment(RecentFileFragment.newInstance(FileExtensions.VIDEO));
        binding.viewPager.setAdapter(adapter);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dpToPx(context, 3));
                indicator.setLineWidth(UIUtil.dpToPx(context, 20));
                indicator.setColors(getResources().getColor(R.color.zts));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(getResources().getColor(R.color.zts));
                titleView.setText(TABS[index]);
                titleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        FragmentContainerHelper helper = new FragmentContainerHelper(binding.magicIndicator);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });
    }
}
