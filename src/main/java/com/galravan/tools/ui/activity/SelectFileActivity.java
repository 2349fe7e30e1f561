/*
 * Shows a tabbed file browser whose pages are FileFragment instances and hands the chosen path
 * back to whatever listener was passed to start(). start() puts the extension filters in the
 * launch intent and stores the listener in a static field that later pages read. onCreate binds
 * views first and then runs initView, which chooses between twelve fixed category pages or a
 * single page for the caller's filters. Tab titles in the MagicIndicator and pages in the
 * ViewPager are matched by index, so the two lists must stay in the same order.
 */
package com.galravan.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galravan.tools.R;
import com.galravan.tools.helper.ListUtils;
import com.galravan.tools.ui.adapter.FragmentPagerAdapter;
import com.galravan.tools.ui.fragment.FileFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import fileselect.OnFileSelectListener;

import filetype.FileExtensions;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class SelectFileActivity extends AppCompatActivity implements OnFileSelectListener {
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Intent extra key for the String[] of extensions passed to start() and read back in initView.
     */
    private static final String INTENT_KEY_IN_FILTERS = "filters";

    /**
     * Static, so it is shared by every instance and survives only as long as the process. start()
     * sets it before launching, and initView passes it to each page.
     */
    private static OnFileSelectListener sOnSelectFileListener;

    /**
     * Builds one tab title per entry in titles and keeps the indicator's selected tab in step with
     * the ViewPager. It needs mViewPager to be bound already, because it attaches a page listener
     * to it.
     */
    private void initMagicIndicator(final List<String> titles) {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        // The filtered single-page mode passes null here, so the tab strip is hidden rather than
        // left empty.
        if (titles == null || titles.size() == 0) {
            magicIndicator.setVisibility(View.GONE);
            return;
        }
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Sizes are given in dp and converted, so the 3dp by 20dp underline, with its 1dp
                // corner radius, keeps its size across screen densities.
                indicator.setLineHeight(UIUtil.dpToPx(context, 3));
                indicator.setLineWidth(UIUtil.dpToPx(context, 20));
                indicator.setRoundRadius(UIUtil.dpToPx(context, 1));
                indicator.setColors(getResources().getColor(R.color.zts));
                // Passed as a raw value, not run through dpToPx like the sizes above.
                indicator.setYOffset(10);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(getResources().getColor(R.color.zts));
                titleView.setText(titles.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects the page with the same index, which is why the
                        // title list and the adapter's fragment list must line up.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Dividers are shown between titles, but this drawable reports a width of 0dp, so no gap
        // is added.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dpToPx(SelectFileActivity.this, 0);
            }
        });

        // The helper animates the indicator only when it is told a page was selected, using an
        // overshoot curve with tension 2.0 over 300 ms.
        final FragmentContainerHelper magicHelper = new FragmentContainerHelper(magicIndicator);
        magicHelper.setInterpolator(new OvershootInterpolator(2.0f));

        magicHelper.setDuration(300);
        // Forwards each ViewPager selection, whether from a swipe or a title tap, to the helper so
        // the indicator moves to that tab.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicHelper.handlePageSelected(position);
            }
        });
    }

    public static void start(Context context, String[] filters, OnFileSelectListener onSelectFileListener) {
        Intent starter = new Intent(context, SelectFileActivity.class);
        // Starting an activity from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK or the platform throws.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra(INTENT_KEY_IN_FILTERS, filters);
        // Stored before startActivity so the listener is already set when the new activity's
        // onCreate builds its pages.
        sOnSelectFileListener = onSelectFileListener;
        context.startActivity(starter);
    }

    public void initData() {
    }

    public void initView() {
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });
        SelectFileActivity that = this;
        ImmersionBar.setTitleBar(that, findViewById(R.id.titlebar));
        ImmersionBar.with(that).statusBarDarkFont(false).init();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(that);
        String[] filters = getIntent().getStringArrayExtra(INTENT_KEY_IN_FILTERS);
        // With no filters the full category set is shown. Any non-empty array instead gives a
        // single page limited to those extensions.
        if (filters == null || filters.length == 0) {
            ArrayList<String> titles = new ArrayList<>();
            titles.add("全部");
            titles.add("Pdf");
            titles.add("Word");
            titles.add("Excel");
            titles.add("Ppt");
            ListUtils.addAll(titles, "Html", "Txt", "Epub", "图片");
            titles.add("音频");
            titles.add("视频");
            titles.add("其他");

            // The titles are added in the same order as the fragments below. For example, index 2
            // is "Word" in both lists, so tapping it shows the doc/docx page.
            initMagicIndicator(titles);
            // The first and last pages both pass null extensions. They differ only in the title
            // each page receives.
            adapter.addFragment(FileFragment.newInstance("全部", null, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("Pdf", new String[]{"pdf"}, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("Word", new String[]{"doc", "docx"}, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("Excel", new String[]{"xls", "xlsx"}, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("Ppt", new String[]{"ppt", "pptx"}, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("Html", new String[]{"htm", "html"}, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("Txt", new String[]{"txt"}, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("Epub", new String[]{"epub"}, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("图片", FileExtensions.IMAGE, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("音频", FileExtensions.AUDIO, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("视频", FileExtensions.VIDEO, sOnSelectFileListener));
            adapter.addFragment(FileFragment.newInstance("其他", null, sOnSelectFileListener));
        } else {
            initMagicIndicator(null);
            // Only one page with an empty title, since the tab strip is hidden in this mode.
            adapter.addFragment(FileFragment.newInstance("", filters, sOnSelectFileListener));
        }

        //viewPaper 缓存界面数量
        mViewPager.setAdapter(adapter);
        // With twelve pages and a limit of 10, a user on page 0 keeps pages 1 to 10 alive, while
        // page 11 may be destroyed and rebuilt. In the single-page mode the limit has no effect.
        mViewPager.setOffscreenPageLimit(10);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_file);
        // Must run before initView, because initView and initMagicIndicator use mViewPager, which
        // is null until bound.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /** A page restored after the screen is recreated reports through here to the listener of start(). */
    @Override
    public void onFileSelected(String path) {
        // The null check covers the case where the activity was created without going through
        // start(), for example after the process was restarted, leaving the static field empty.
        if (sOnSelectFileListener != null) {
            sOnSelectFileListener.onFileSelected(path);
        }
    }

    /**
     * Reached through the debounced click listener that SelectFileActivity_ViewBinding sets on the
     * rightText view. The body does nothing.
     */
    @OnClick(R.id.rightText)
    public void rightText() {
    }
}
