/*
 * Abstract fragment base that builds its view once through createView, keeps it in rootView and
 * binds ButterKnife to it each time the framework asks for a view. Every instance is registered
 * with the default EventBus between onCreate and onDestroy. onCreateView also stores the context
 * and activity in static fields shared by all BaseFragment instances, and the static toast helper
 * reads them. The parent link is an optional plain reference, set either by the constructor or by
 * setParent.
 */
package com.galravan.tools.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galravan.tools.entity.TestEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    /**
     * Static, so whichever BaseFragment ran onCreateView last overwrites it for all instances.
     */
    public static Context mContext;
    public static Activity mActivity;
    public BaseFragment parentFragment;
    private String TAG = "BaseImmersionFrgament";
    private Unbinder mUnbinder;
    /**
     * Kept after the view is destroyed, so a later onCreateView returns this same view instead of
     * inflating again.
     */
    public View rootView;

    public boolean mIsActivityCreated;

    public BaseFragment() {
    }


    public BaseFragment(BaseFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * Posts to the UI thread of the static activity, so it can be called from any thread. At least
     * one BaseFragment must have run onCreateView first, or mActivity is still null.
     */
    public static void toast(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Subclasses inflate and return their layout here; it is called only while rootView is still
     * null.
     */
    public abstract View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                    @Nullable Bundle savedInstanceState);

    public BaseFragment getParent() {
        return parentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        mActivity = getActivity();
        // Both branches bind ButterKnife, because onDestroyView unbinds on every view teardown
        // even though rootView itself survives.
        if (rootView != null) {
            mUnbinder = ButterKnife.bind(this, rootView);
        } else {
            rootView = createView(inflater, container, savedInstanceState);
            mUnbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set mUnbinder; the view fields bound by ButterKnife are
        // released here.
        mUnbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTestEvent(TestEvent event) {

    }

    public void setParent(BaseFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

}
