/*
 * Pager with a fixed page count given at construction. getItem returns a new Home2Fragment for
 * every position, so all pages are the same fragment type.
 */
package com.galravan.tools.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galravan.tools.ui.fragment.Home2Fragment;

public class HomePagerAdapter extends FragmentStatePagerAdapter {

    public int mCount;
    public Context mContext;

    public HomePagerAdapter(@NonNull FragmentManager fm, int behavior, Context context, int count) {
        super(fm, behavior);
        mContext = context;
        mCount = count;
    }

    public HomePagerAdapter(@NonNull FragmentManager fm, Context context, int count) {
        // Uses FragmentStatePagerAdapter's single-argument constructor, which keeps the default
        // behavior instead of the one the other constructor takes.
        super(fm);
        mContext = context;
        mCount = count;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new Home2Fragment();
    }

}
