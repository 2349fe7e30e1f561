/*
 * Fragment base that applies an ImmersionBar status bar setup with soft keyboard handling, but
 * only after the host activity exists and while the fragment is marked visible. onActivityCreated
 * sets the flag and makes the first attempt, and each later setUserVisibleHint call tries again.
 */
package com.galravan.tools.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseImmersionFrgament extends BaseFragment {

    /**
     * False until onActivityCreated runs; it gates setImmersionBar.
     */
    public boolean mIsActivityCreated;
    private String TAG = "BaseImmersionFrgament";


    public BaseImmersionFrgament() {
    }


    public BaseImmersionFrgament(BaseFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIsActivityCreated = true;
        setImmersionBar();
    }


    // Only applies once the activity is created and the fragment is visible
    public void setImmersionBar() {
        if (mIsActivityCreated && getUserVisibleHint()) {
            ImmersionBar.with(this).keyboardEnable(true).init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints can arrive before the activity is created, when ImmersionBar cannot be
        // set up yet.
        if (mIsActivityCreated) {
            setImmersionBar();
        }
    }
}
