/*
 * Connects each recognition tile in the detect layout to its click handler on DetectFragment. It
 * keeps every found view so that unbind can detach it later. The constructor must run against an
 * inflated view tree that contains all eleven ids, because every lookup is a required one. unbind
 * reverses the wiring and may be called only once per binding.
 */
package com.galravan.tools.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravan.tools.R;

public class DetectFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private DetectFragment target;
    /**
     * Each view field holds its found view only so that unbind can later remove its listener.
     */
    private View animalLayout;
    private View fruitsLayout;
    private View vegetableLayout;
    private View currencyLayout;
    private View automobileLayout;
    private View botanyLayout;
    private View logoLayout;
    private View ocrLayout;
    private View redwineLayout;
    private View landmarkLayout;
    private View advancedGeneralLayout;

    @UiThread
    public DetectFragment_ViewBinding(final DetectFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is absent, and names the bound method in its
        // message. Every later lookup in this constructor behaves the same way.
        view = Utils.findRequiredView(source, R.id.animalLayout, "method 'animal'");
        animalLayout = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the current one. A quick double tap therefore starts one login check and popup chain,
        // not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.animal();
            }
        });
        view = Utils.findRequiredView(source, R.id.fruitsLayout, "method 'fruits'");
        fruitsLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fruits();
            }
        });
        view = Utils.findRequiredView(source, R.id.vegetableLayout, "method 'vegetable'");
        vegetableLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.vegetable();
            }
        });
        view = Utils.findRequiredView(source, R.id.currencyLayout, "method 'currency'");
        currencyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.currency();
            }
        });
        view = Utils.findRequiredView(source, R.id.automobileLayout, "method 'automobile'");
        automobileLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.automobile();
            }
        });
        view = Utils.findRequiredView(source, R.id.botanyLayout, "method 'botany'");
        botanyLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.botany();
            }
        });
        view = Utils.findRequiredView(source, R.id.logoLayout, "method 'logo'");
        logoLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ocrLayout, "method 'ocr'");
        ocrLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ocr();
            }
        });
        view = Utils.findRequiredView(source, R.id.redwineLayout, "method 'redwine'");
        redwineLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.redwine();
            }
        });
        view = Utils.findRequiredView(source, R.id.landmarkLayout, "method 'landmark'");
        landmarkLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.landmark();
            }
        });
        // The id here is advancedGeneral, without the Layout suffix the other ids carry, while the
        // field that stores it keeps the suffix.
        view = Utils.findRequiredView(source, R.id.advancedGeneral, "method 'advancedGeneral'");
        advancedGeneralLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.advancedGeneral();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetectFragment target = this.target;
        // A second call throws, so whoever owns this binding must unbind it exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes the check above fail on every later call. Removing each
        // listener then drops the anonymous listener objects, which capture the fragment.
        this.target = null;
        animalLayout.setOnClickListener(null);
        animalLayout = null;
        fruitsLayout.setOnClickListener(null);
        fruitsLayout = null;
        vegetableLayout.setOnClickListener(null);
        vegetableLayout = null;
        currencyLayout.setOnClickListener(null);
        currencyLayout = null;
        automobileLayout.setOnClickListener(null);
        automobileLayout = null;
        botanyLayout.setOnClickListener(null);
        botanyLayout = null;
        logoLayout.setOnClickListener(null);
        logoLayout = null;
        ocrLayout.setOnClickListener(null);
        ocrLayout = null;
        redwineLayout.setOnClickListener(null);
        redwineLayout = null;
        landmarkLayout.setOnClickListener(null);
        landmarkLayout = null;
        advancedGeneralLayout.setOnClickListener(null);
        advancedGeneralLayout = null;
    }
}
