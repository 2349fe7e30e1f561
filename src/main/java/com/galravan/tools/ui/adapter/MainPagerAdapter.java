/*
 * Backs a tabbed pager with fragments created on demand. The page count is the tabCount the caller
 * passes, and each position builds a fresh fragment, which FragmentStatePagerAdapter keeps or
 * restores through saved state.
 */
package com.galravan.tools.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galravan.tools.ui.fragment.CollectFragment;
import com.galravan.tools.ui.fragment.NewHomeFragment;
import com.galravan.tools.ui.fragment.ShareFragment;
import com.galravan.tools.ui.fragment.UserFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public Context context;
    public int tabCount;

    public MainPagerAdapter(Context c, FragmentManager fm, int tabCount) {
        super(fm);
        context = c;
        this.tabCount = tabCount;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map in order to the home, collect, share and user fragments, with a new
        // instance made on each call.
        if (position == 0) {
            return new NewHomeFragment();
        } else if (position == 1) {
            return new CollectFragment();
        } else if (position == 2) {
            return new ShareFragment();
        } else if (position == 3) {
            return new UserFragment();
        } else {
            return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page title is supplied by this adapter.
        return null;
    }
}
