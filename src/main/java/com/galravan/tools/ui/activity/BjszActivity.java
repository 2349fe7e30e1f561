/*
 * Shows a screen with tabbed pages. After ButterKnife binds root and toolbar, onCreate styles the
 * system bars, sets up the toolbar's back navigation, and then connects a BjszAdapter to the
 * ViewPager and the TabLayout, so tabs and pages follow each other.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.ui.adapter.BjszAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class BjszActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bjsz);
        // Must follow setContentView, since binding searches the views already placed in the
        // window.
        ButterKnife.bind(this);
        com.gyf.immersionbar.ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.appbarColor).navigationBarColor(R.color.backgroundColor).autoDarkModeEnable(true).init();
        this.toolbar.setTitle("主页背景");
        setSupportActionBar(this.toolbar);
        // The action bar was set by the line above; requireNonNull fails at once if it is missing.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        ViewPager viewPager = findViewById(R.id.view_pager);
        // The adapter gets the application context, the fragment manager and the value 4.
        BjszAdapter myPagerAdapter = new BjszAdapter(getApplicationContext(), getSupportFragmentManager(), 4);
        viewPager.setAdapter(myPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        viewPager.setOffscreenPageLimit(2);
    }
}
