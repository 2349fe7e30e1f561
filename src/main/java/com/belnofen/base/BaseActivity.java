package com.belnofen.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

/**
 * Base screen: sets the layout named by {@link #getLayoutId()}, then runs {@link #initView()} and
 * {@link #initData()}; also starts activities for a result with a callback instead of a request code.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Answers a started activity's result. */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    private final SparseArray<OnActivityCallback> mActivityCallbacks = new SparseArray<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivity();
    }

    protected void initActivity() {
        initLayout();
        initView();
        initData();
    }

    /** The screen's layout resource; 0 or less means the screen sets its own content. */
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public void initLayout() {
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            setContentViewListener();
        }
    }

    /** Called right after the layout has been set. */
    public void setContentViewListener() {
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /** The root of the layout set by this screen. */
    public ViewGroup getContentView() {
        return findViewById(Window.ID_ANDROID_CONTENT);
    }

    public String getString(TextView view) {
        return view == null ? "" : view.getText().toString();
    }

    public void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<? extends Activity> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), null, callback);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        startActivityForResult(intent, null, callback);
    }

    public void startActivityForResult(Intent intent, @Nullable Bundle options, OnActivityCallback callback) {
        // A random request code below 2^16 (what FragmentActivity accepts) keeps calls apart.
        int requestCode = new Random().nextInt((int) Math.pow(2, 16));
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode, options);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        OnActivityCallback callback = mActivityCallbacks.get(requestCode);
        if (callback != null) {
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
