/*
 * Base activity that builds the ViewBinding named by the subclass's generic argument, makes its
 * root the content view, then calls initActivity, so subclasses can use binding and context from
 * there on.
 */
package com.galravan.tools.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public T binding;
    public Context context;

    public abstract void initActivity(Bundle savedInstanceState);

    @Override
    public void onBackPressed() {
        // Back press ends this activity directly instead of using the default handling.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() is the concrete subclass, so it must extend BaseActivity<SomeBinding>
        // directly for its binding type to be found.
        binding = ViewBindingInflater.inflate(getClass(), LayoutInflater.from(this));
        setContentView(binding.getRoot());
        context = this;
        initActivity(savedInstanceState);
    }
}
