/*
 * Hosts a NoScrollViewPager filled by HomePagerAdapter with swiping turned off, and recolours its
 * header when ThemeStyleManager calls applyNewSpringStyle. createView inflates, binds with
 * ButterKnife, then calls initData, initView and setListener in that order; initView needs the
 * bound mViewPager. initView also registers the fragment as a style listener. applyNewSpringStyle
 * reads mView, so a style can only be applied after createView.
 */
package com.galravan.tools.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.manager.ThemeStyleManager;
import com.galravan.tools.ui.adapter.HomePagerAdapter;
import com.galravan.tools.ui.base.BaseImmersionFrgament;
import com.galravan.tools.ui.widget.NoScrollViewPager;
import com.galravan.tools.utils.ViewHelper;
import com.gyf.immersionbar.ImmersionBar;

public class NewHomeFragment extends BaseImmersionFrgament implements ThemeStyleManager.StyleListener {

    /**
     * Root view from createView, kept so style callbacks can look up views later.
     */
    private View mView;
    @BindView(R.id.viewPager)
    public NoScrollViewPager mViewPager;

    private String TAG = NewHomeFragment.class.getSimpleName();


    private void setListener() {
    }

    private void initData() {

    }

    private void initView() {
        //不可以滑动切换
        mViewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), getContext(), 1));
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setScrollable(false);
        ThemeStyleManager.getInstance().addListener(this);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_new_home, container, false);
        // Must run before initView, which dereferences mViewPager.
        ButterKnife.bind(this, mView);
        initData();
        initView();
        setListener();
        return mView;
    }

    @Override
    public void setImmersionBar() {
        // fitsSystemWindows pads the content below the status bar, and autoDarkModeEnable lets
        // ImmersionBar choose the icon colour for the white bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColorInt(Color.parseColor("#FFFFFF"))
                .navigationBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .init();
    }

    @Override
    public void applyNewSpringStyle() {
            mView.findViewById(R.id.new_spring_image_1).setVisibility(View.VISIBLE);
            // ViewHelper.wrap returns a chainable helper; each call tints one id inside mView.
            ViewHelper.wrap(mView)
                    .setTextColor2(R.id.textview1, Color.parseColor("#FDD466"))
                    .setTextColor2(R.id.textview2, Color.parseColor("#FDD466"))
                    .setImageTint(R.id.menu, Color.parseColor("#FDD466"))
                    .setImageTint(R.id.search, Color.parseColor("#FDD466"))
                    .setImageTint(R.id.settings, Color.parseColor("#FDD466")); // 设置文本颜色
    }

    @Override
    public void applyNormalStyle() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
