/*
 * Supplies a ViewPager2 with a list of ready-made fragments that the caller owns. createFragment
 * hands back the listed instance at a position, and the item count follows the list's size.
 * getItemId and containsItem key each page by its fragment's hash code.
 */
package com.galravan.tools.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class LanZouViewPager2Adapter extends FragmentStateAdapter {
    private List<Fragment> mFragments;

    public LanZouViewPager2Adapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // This replaces the default position-based id, so an id follows its fragment if the list
        // is reordered. The int hash widens to long, so the int-to-long comparison in containsItem
        // matches it exactly.
        return mFragments.get(position).hashCode();
    }

    /** Item ids are the fragments' hash codes, so an id is present while its fragment is listed. */
    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : mFragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
