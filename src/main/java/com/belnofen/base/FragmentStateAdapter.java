/*
 * ViewPager2 adapter built from a host activity and a list of fragments, with page creation and
 * item count done natively.
 */
package com.belnofen.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nmmedit.protect.NativeUtil;

import java.util.List;

public class FragmentStateAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    /**
     * Stored by reference, not copied, so later changes to the caller's list are seen by this
     * adapter.
     */
    private List<Fragment> mFragments;

    static {
        NativeUtil.classes4Init0(61);
    }

    public FragmentStateAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public native Fragment createFragment(int position);

    @Override
    public native int getItemCount();
}
