/*
 * Supplies a fixed list of fragments to a pager: getCount is the list size, and getItem returns
 * the fragment stored at that index. The behavior value goes straight to FragmentPagerAdapter.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Starts empty, so an adapter built without a list shows no pages until setFragments is
     * called.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fm, int behavior,List<Fragment>fragments) {
        super(fm, behavior);
        // The list is kept by reference, and a null list would make getCount throw.
        this.mFragments=fragments;
    }



    @Override
    public int getCount() {
        return mFragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    public void setFragments(List<Fragment> mFragments) {
        // Only swaps the reference. The caller must call notifyDataSetChanged, and fragments that
        // FragmentPagerAdapter has already added for a position are reused instead of being
        // fetched again.
        this.mFragments = mFragments;
    }
}
