/*
 * Hosts the avatar categories as six swipeable tabs. Each Txdq fragment is one page of a
 * ViewPager2 fed by TxdqPagerAdapter, and TabLayoutMediator labels each tab from titleList by its
 * position. The fragment list and titleList are matched only by index, so adding, removing or
 * reordering a category means changing both lists in the same order.
 */
package com.galravan.tools.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.galravan.tools.ui.adapter.TxdqPagerAdapter;
import com.galravan.tools.ui.fragment.Txdq1Fragment;
import com.galravan.tools.ui.fragment.Txdq2Fragment;
import com.galravan.tools.ui.fragment.Txdq3Fragment;
import com.galravan.tools.ui.fragment.Txdq4Fragment;
import com.galravan.tools.ui.fragment.Txdq5Fragment;
import com.galravan.tools.ui.fragment.Txdq6Fragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class AvatarActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        // Unlike the category screen, the title is fixed, taken from the 头像大全 string resource.
        toolbar.setTitle(getString(R.string.头像大全));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // With six pages, a limit of 6 on each side keeps every page within range of any other.
        // Swiping between tabs therefore does not remove a page from the pager.
        viewPager.setOffscreenPageLimit(6);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Txdq1Fragment());
        fragments.add(new Txdq2Fragment());
        fragments.add(new Txdq3Fragment());
        fragments.add(new Txdq4Fragment());
        fragments.add(new Txdq5Fragment());
        fragments.add(new Txdq6Fragment());

        // The adapter takes the fragment instances in this order; page position n shows
        // fragments.get(n).
        TxdqPagerAdapter adapter = new TxdqPagerAdapter(this, fragments);
        viewPager.setAdapter(adapter);

        List<String> titleList = new ArrayList<>();
        titleList.add("情侣");
        titleList.add("男生");
        titleList.add("女生");
        titleList.add("卡通动漫");
        titleList.add("欧美");
        titleList.add("微信");
        // attach() requires the pager to have an adapter already, which is why it comes after
        // setAdapter. titleList.get(position) throws if the pager reports more pages than there
        // are titles.
        new TabLayoutMediator(tabs, viewPager, (tab, position) -> tab.setText(titleList.get(position))).attach();

    }
}
