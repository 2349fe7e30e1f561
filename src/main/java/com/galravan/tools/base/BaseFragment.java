/*
 * Base fragment that inflates the ViewBinding named by the subclass's generic argument once, keeps
 * that view for later onCreateView calls, and calls lazyLoad on the first resume only.
 */
package com.galravan.tools.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public View mRootView;
    public FragmentActivity context;
    /**
     * Cleared after the first onResume; it lives with the fragment instance, not with its view.
     */
    private boolean isFirstLoad = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding and its root view are kept across view recreation, so onInitView runs only
        // once per fragment instance.
        if (mRootView == null) {
            binding = ViewBindingInflater.inflateInGroup(getClass(), inflater, container);
            mRootView = binding.getRoot();
            context = requireActivity();
            onInitView(savedInstanceState, binding, context);
        }
        // Refreshed on every call, because the fragment may be attached to a new activity while
        // its cached view is reused.
        context = requireActivity();
        return mRootView;
    }

    public abstract void onInitView(Bundle savedInstanceState, T binding, FragmentActivity context);

    public abstract void lazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        // Only the first onResume triggers lazyLoad, so data loading runs once even when the
        // fragment is resumed many times.
        if (isFirstLoad) {
            lazyLoad();
            isFirstLoad = false;
        }
    }
}
