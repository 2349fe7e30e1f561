/*
 * Hosts a three-page swipeable share screen: a ViewPager holds two ShareSubFragment lists and one
 * ShareSub2Fragment list, and a row of three tab layouts mirrors the selected page. Tab clicks
 * only move the pager, and the pager's page-change callback repaints the tab backgrounds, so all
 * highlighting flows through setTabIndext. After every edit, the search box text is pushed to all
 * three child pages through their filter methods. Views are bound in createView before any setup
 * runs and unbound in onDestroyView. The two icon buttons open the issue popup or the user's own
 * list.
 */
package com.galravan.tools.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galravan.tools.R;
import com.galravan.tools.helper.ShareIssueHelper;
import com.galravan.tools.manager.ThemeManager;
import com.galravan.tools.manager.ThemeStyleManager;
import com.galravan.tools.ui.activity.SelfSkillActivity;
import com.galravan.tools.ui.adapter.ViewPagerFragmentAdapter;
import com.galravan.tools.ui.base.BaseImmersionFrgament;
import com.galravan.tools.utils.ViewHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * Implements StyleListener so the theme code can call applyNormalStyle or applyNewSpringStyle to
 * restyle the icons and labels.
 */
public class ShareFragment extends BaseImmersionFrgament implements ThemeStyleManager.StyleListener {

    @BindView(R.id.search)
    public ShapeEditText search;

    @BindView(R.id.issue)
    public ImageView issue;

    @BindView(R.id.myIssue)
    public ImageView myIssue;

    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    @BindView(R.id.tab_web)
    public ShapeLinearLayout tab_web;

    @BindView(R.id.tab_hot)
    public ShapeLinearLayout tab_hot;

    @BindView(R.id.tab_my)
    public ShapeLinearLayout tab_my;

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which nulls every
     * bound view field.
     */
    private Unbinder mUnbinder;
    private View mView;
    private String TAG = "ShareFragment";
    private static final String[] CHANNELS = new String[]{"网页分享", "热门分享", "我的添加"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Page 0 of the pager, created with TYPE_OTHER.
     */
    private ShareSubFragment shareSubFragment;
    /**
     * Page 1, created with TYPE_TOP.
     */
    private ShareSubFragment shareSubFragment1;
    private ShareSub2Fragment shareSub2Fragment;

    /**
     * Index of the page last chosen, written by tab clicks, setTabIndext and setSelectIndex.
     */
    private int selectIndex = 0;

    @Override
    public void setImmersionBar() {
        super.setImmersionBar();
        // Sets the status bar and navigation bar colors; fitsSystemWindows keeps the layout below
        // the status bar.
        ImmersionBar.with(ShareFragment.this)
                .fitsSystemWindows(true)
                .statusBarColor("#F5F5F5")
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_share, container, false);
        // Binding must happen before initView, which dereferences the bound search, tab and pager
        // fields.
        mUnbinder = ButterKnife.bind(this, mView);

        initView();
        initData();
        return mView;
    }

    private void initData() {
    }

    private void initView() {
        initViewPager();

        // Registering here lets ThemeStyleManager call back into the two style methods at the end
        // of this class.
        ThemeStyleManager.getInstance().addListener(this);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same query goes to all three pages, so each list is already filtered by the
                // current search when the user switches tabs.
                ShareFragment.getShareSubFragment(ShareFragment.this).filter(s.toString());
                ShareFragment.getSecondShareSubFragment(ShareFragment.this).filter(s.toString());
                ShareFragment.getShareSub2Fragment(ShareFragment.this).filter(s.toString());
            }
        });

        tab_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the page changes here; the ViewPager then calls onPageSelected, which
                // repaints the tabs. Tapping the tab of the page already shown fires no page
                // change, so nothing is repainted.
                viewpager.setCurrentItem(0);
                selectIndex = 0;
            }
        });

        tab_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
                selectIndex = 1;
            }
        });

        tab_my.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(2);
                selectIndex = 2;
            }
        });

    }

    private void initViewPager() {
        ArrayList<Fragment> list = new ArrayList<>();

        shareSubFragment = ShareSubFragment.newInstance(ShareSubFragment.TYPE_OTHER);
        shareSubFragment1 = ShareSubFragment.newInstance(ShareSubFragment.TYPE_TOP);
        shareSub2Fragment = new ShareSub2Fragment();

        list.add(shareSubFragment);
        list.add(shareSubFragment1);
        list.add(shareSub2Fragment);

        // Fragments are added in the order the tabs map to positions: web is 0, hot is 1, my is 2.
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), 0, list);
        viewpager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page within reach of the current one, so no
        // child view is destroyed while swiping between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The single place where swipes and tab clicks turn into tab highlighting.
                setTabIndext(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static ShareFragment newInstance() {
        ShareFragment shareFragment = new ShareFragment();
        return shareFragment;
    }

    // Highlights the background of the selected tab and clears the others
        private void setTabIndext(int position) {

        // Each ShapeLinearLayout exposes a builder for its background drawable; colors set on it
        // take effect only when intoBackground is called below.
        ShapeDrawableBuilder webBuilder=tab_web.getShapeDrawableBuilder();
        ShapeDrawableBuilder hotBuilder=tab_hot.getShapeDrawableBuilder();
        ShapeDrawableBuilder myBuilder=tab_my.getShapeDrawableBuilder();

        // The selected tab gets the light fill and the other two a fully transparent fill. A
        // position outside 0 to 2 changes no color and leaves selectIndex as it was, though the
        // backgrounds are still reapplied.
        if (position == 0) {
            webBuilder.setSolidColor(Color.parseColor("#E7EDFF"));
            hotBuilder.setSolidColor(Color.parseColor("#00FFFFFF"));
            myBuilder.setSolidColor(Color.parseColor("#00FFFFFF"));
            selectIndex = 0;
        } else if (position == 1) {
            webBuilder.setSolidColor(Color.parseColor("#00FFFFFF"));
            hotBuilder.setSolidColor(Color.parseColor("#E7EDFF"));
            myBuilder.setSolidColor(Color.parseColor("#00FFFFFF"));
            selectIndex = 1;
        } else if (position == 2) {
            webBuilder.setSolidColor(Color.parseColor("#00FFFFFF"));
            hotBuilder.setSolidColor(Color.parseColor("#00FFFFFF"));
            myBuilder.setSolidColor(Color.parseColor("#E7EDFF"));
            selectIndex = 2;
        }
        webBuilder.intoBackground();
        hotBuilder.intoBackground();
        myBuilder.intoBackground();
    }

    @OnClick(R.id.issue)
    public void upload() {
        ShareIssueHelper.showShareIssue(getContext());
    }

    @OnClick(R.id.myIssue)
    public void myIssue() {
        SelfSkillActivity.startSelf(getContext());
    }

    /**
     * These static accessors hand back the child pages; they return null until initViewPager has
     * run.
     */
    public static ShareSubFragment getShareSubFragment(ShareFragment shareFragment) {
        return shareFragment.shareSubFragment;
    }

    public static ShareSub2Fragment getShareSub2Fragment(ShareFragment shareFragment) {
        return shareFragment.shareSub2Fragment;
    }

    public static ShareSubFragment getSecondShareSubFragment(ShareFragment shareFragment) {
        return shareFragment.shareSubFragment1;
    }

    /**
     * Changes only the stored index, without moving the pager or repainting the tabs.
     */
    public static void setSelectIndex(ShareFragment shareFragment, int position) {
        shareFragment.selectIndex = position;
    }

    /**
     * Repaints the tabs for position without changing the page the ViewPager shows.
     */
    public static void selectTab(ShareFragment shareFragment, int position) {
        shareFragment.setTabIndext(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so nothing may touch them until createView
        // binds again.
        mUnbinder.unbind();
    }

    @Override
    public void applyNormalStyle() {
        // The applier has an empty apply body; the visible effect comes from registering the two
        // icons for tinting below.
        ThemeManager.getInstance().applyAndRegister(new ThemeManager.ThemeApplier() {
            @Override
            public void apply() {

            }
        });

        ThemeManager.getInstance().registerTintView(issue);
        ThemeManager.getInstance().registerTintView(myIssue);
    }

    @Override
    public void applyNewSpringStyle() {
        // Tints both icon buttons with one color and sets the text color of the labels textview1
        // and textview2 inside this fragment's view.
        ThemeStyleManager.getInstance().applyTintToViews(Color.parseColor("#FFA600"), issue, myIssue);
        ViewHelper.wrap(mView)
                .setTextColor2(R.id.textview1, Color.parseColor("#FDD466"))
                .setTextColor2(R.id.textview2, Color.parseColor("#FDD466"))
        ;
    }
}
