/*
 * Abstract Fragment base that subclasses complete by giving a layout id, initView and initData.
 * Resource, handler, bundle, keyboard and click calls are one-line forwards to static helpers in
 * the action package, each handed this fragment as its host. Lifecycle callbacks, view lookup, key
 * handling, finishing and result-returning activity starts are native methods, so their bodies are
 * not in Java. The type parameter A types the attached activity that getAttachActivity returns, so
 * callers get their own BaseActivity subclass without casting.
 */
package com.belnofen.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nmmedit.protect.NativeUtil;
import com.belnofen.base.action.ActivityNavigator;
import com.belnofen.base.action.BaseAccessor;
import com.belnofen.base.action.BundleHelper;
import com.belnofen.base.action.ViewAccessor;
import com.belnofen.base.action.ViewClickHelper;
import com.belnofen.base.action.HandlerHelper;
import com.belnofen.base.action.ViewStateHelper;
import com.belnofen.base.action.TaskRunner;
import com.belnofen.base.action.ParamReader;
import com.belnofen.base.action.StringAccessor;
import com.belnofen.base.action.ResourceHelper;
import com.belnofen.base.action.ResourceHost;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 简化Fragment的创建
 */
public abstract class BaseFragment<A extends BaseActivity> extends Fragment
        implements BaseAccessor,
        ResourceHost, TaskRunner,
        ViewAccessor, ParamReader, StringAccessor {

    /**
     * 根布局
     */
    private View mRootView;

    /**
     * 是否看到加载过了
     */
    private boolean mLoading;

    /**
     * 附加的Activity
     */
    private A mActivity;

    static {
        // Runs once when the class is initialized, before any instance exists, so it comes before
        // every call to the native methods below.
        NativeUtil.classes4Init0(66);
    }

    @Override
    public Drawable getDrawable(int id) {
        // Resource lookups go to ResourceHelper with this fragment as host, which resolves the id
        // against it; getColor and getSystemService take the same route.
        return ResourceHelper.getDrawable(this, id);
    }

    @Override
    public Object getSystemService(Class serviceClass) {
        return ResourceHelper.getSystemService(this, serviceClass);
    }

    @Override
    public boolean post(Runnable runnable) {
        // Task posting goes through HandlerHelper with this fragment passed in, and post,
        // postDelayed and postAtTime differ only in the helper method chosen and its timing
        // argument.
        return HandlerHelper.post(this, runnable);
    }

    @Override
    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return HandlerHelper.postDelayed(this, runnable, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable runnable) {
        // Removes one given runnable; the no-argument overload further down passes no runnable,
        // leaving to the helper what it clears for this host.
        HandlerHelper.removeCallbacks(this, runnable);
    }

    @Override
    public long getLong(String name, int defaultValue) {
        // The default is declared int, so a long default outside the int range cannot be given
        // through this overload.
        return BundleHelper.getLong(this, name, defaultValue);
    }

    @Override
    public int getColor(int id) {
        return ResourceHelper.getColor(this, id);
    }

    @Override
    public boolean getBoolean(String name) {
        // Single-argument getters leave the result for a missing key to BundleHelper, while the
        // two-argument forms let the caller pick it.
        return BundleHelper.getBoolean(this, name);
    }

    @Override
    public long getLong(String name) {
        return BundleHelper.getLong(this, name);
    }

    @Override
    public boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HandlerHelper.postAtTime(this, runnable, uptimeMillis);
    }

    @Override
    public double getDouble(String name, int defaultValue) {
        // As with getLong, the default is an int, so a fractional default such as 0.5 cannot be
        // passed here.
        return BundleHelper.getDouble(this, name, defaultValue);
    }

    @Override
    public ArrayList getIntegerArrayList(String name) {
        return BundleHelper.getIntegerArrayList(this, name);
    }

    @Override
    public int getInt(String name) {
        return BundleHelper.getInt(this, name);
    }

    @Override
    public void showKeyboard(View view) {
        // Keyboard calls hand both the fragment and the target view to ViewStateHelper;
        // showKeyboard, hideKeyboard and toggleSoftInput differ only in the helper method they
        // call.
        ViewStateHelper.showKeyboard(this, view);
    }

    @Override
    public String getString(String name) {
        return BundleHelper.getString(this, name);
    }

    @Override
    public void hideKeyboard(View view) {
        ViewStateHelper.hideKeyboard(this, view);
    }

    @Override
    public Serializable getSerializable(String name) {
        return BundleHelper.getSerializable(this, name);
    }

    @Override
    public double getDouble(String name) {
        return BundleHelper.getDouble(this, name);
    }

    @Override
    public float getFloat(String name, int defaultValue) {
        return BundleHelper.getFloat(this, name, defaultValue);
    }

    @Override
    public void setOnClickListener(View... views) {
        // Without an explicit listener the helper receives only this fragment, whose onClick below
        // forwards taps on to ViewClickHelper.onClick.
        ViewClickHelper.setOnClickListener(this, views);
    }

    @Override
    public void setOnClickListener(int... ids) {
        // The int form passes raw view ids, not views, to the helper.
        ViewClickHelper.setOnClickListener(this, ids);
    }

    @Override
    public void toggleSoftInput(View view) {
        ViewStateHelper.toggleSoftInput(this, view);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener, View... views) {
        // Overloads taking a listener pass that listener to the helper together with the views or
        // ids.
        ViewClickHelper.setOnClickListener(this, listener, views);
    }

    @Override
    public ArrayList getStringArrayList(String name) {
        return BundleHelper.getStringArrayList(this, name);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        ViewClickHelper.setOnClickListener(this, listener, ids);
    }

    @Override
    public Parcelable getParcelable(String name) {
        return BundleHelper.getParcelable(this, name);
    }

    @Override
    public float getFloat(String name) {
        return BundleHelper.getFloat(this, name);
    }

    @Override
    public void removeCallbacks() {
        HandlerHelper.removeCallbacks(this);
    }

    @Override
    public native <V extends View> V findViewById(int id);

    @Override
    public boolean getBoolean(String name, boolean defaultValue) {
        return BundleHelper.getBoolean(this, name, defaultValue);
    }

    @Override
    public Handler getHandler() {
        return HandlerHelper.getHandler(this);
    }

    @Override
    public int getInt(String name, int defaultValue) {
        return BundleHelper.getInt(this, name, defaultValue);
    }

    @Override
    public void onClick(View v) {
        // Click dispatch is left to ViewClickHelper, so a subclass that overrides onClick without
        // calling super bypasses it.
        ViewClickHelper.onClick(this, v);
    }

    @Override
    public native void onAttach(@NonNull Context context);

    @Override
    public native void onDetach();

    @Nullable
    @Override
    public native View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public native void onCreateViewListener(@NonNull View rootView);

    public native void onFragmentResume(boolean isResume);

    public native void onActivityResume();


    @Override
    public native void onResume();


    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * Subclasses return the layout resource for this fragment as an int id.
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据结果
     */
    public abstract void initData();

    @Override
    public native void onDestroy();

    @Override
    public native void onDestroyView();

    public native void onDestroyViewListener();


    @Override
    @NonNull
    public native View getView();


    /**
     * Fragment has no key callbacks of its own, so these run only when other code hands key events
     * to the fragment.
     */
    public native boolean dispatchKeyEvent(KeyEvent event);

    public native boolean onKeyDown(int keyCode, KeyEvent event);

    public native boolean onKeyUp(int keyCode, KeyEvent event);

    public native void finish();

    public native Application getApplication();

    public native A getAttachActivity();

    @Override
    public native Bundle getBundle();

    /**
     * Starts that return a result take a BaseActivity.OnActivityCallback instead of a request
     * code.
     */
    public native void startActivityForResult(Intent intent, Bundle options, BaseActivity.OnActivityCallback l);

    public native void startActivityForResult(Intent intent, BaseActivity.OnActivityCallback l);

    @Override
    public void startActivity(Class activityClass) {
        // The class-only start goes through ActivityNavigator, while the class form with a
        // callback below is native.
        ActivityNavigator.startActivity(this, activityClass);
    }

    public native void startActivityForResult(Class<? extends Activity> activityClass, BaseActivity.OnActivityCallback l);

    public native boolean isLoading();
}
