/*
 * Supplies a pager with up to four fragments and their tab titles, chosen by position. The caller
 * fixes the page count at construction. Each getItem call creates a new fragment, and getPageTitle
 * returns the label for the same index.
 */
package com.galravan.tools.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galravan.tools.ui.fragment.Bj1Fragment;
import com.galravan.tools.ui.fragment.Bj2Fragment;
import com.galravan.tools.ui.fragment.Bj3Fragment;
import com.galravan.tools.ui.fragment.Bj4Fragment;

public class BjszAdapter extends FragmentStatePagerAdapter {
    public Context context;
    /**
     * This is the page count that getCount returns. Only positions 0 to 3 have fragments, so a
     * count above 4 leads getItem to return null for the extra pages.
     */
    public int tabCount;

    public BjszAdapter(Context c, FragmentManager fm, int count) {
        super(fm);
        context = c;
        tabCount = count;
    }

    @Override
    public int getCount() {
        return tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0)
            return new Bj1Fragment();
        else if (position == 1)
            return new Bj2Fragment();
        else if (position == 2)
            return new Bj3Fragment();
        else if (position == 3)
            return new Bj4Fragment();
        else
            return null;
    }

    /**
     * Titles follow the same index order as getItem, so the label at position 2 belongs to the
     * page holding Bj3Fragment.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return "推荐壁纸";
        else if (position == 1)
            return "推荐色块";
        else if (position == 2)
            return "自定义壁纸";
        else if (position == 3)
            return "自定义色块";
        else
            return null;
    }
}
