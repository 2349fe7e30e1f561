/*
 * Lets the user pick one of five system font scales and write the chosen one to the global
 * font-scale setting, which needs the WRITE_SETTINGS permission. onCreate binds views, preselects
 * the toggle button that matches the current setting, and wires the buttons. The toggle listener
 * stores the picked scale in the one-element fontScale array, which button2 later writes. The
 * permission card is hidden once the permission is held, and both write buttons check the
 * permission again on each tap, showing an alert instead of writing when it is missing.
 */
package com.galravan.tools.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tapadoo.alerter.Alerter;

import java.util.List;

public class FontSizeActivity extends AppCompatActivity {
    @BindView(R.id.root)
    public ViewGroup root;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.toggle)
    public MaterialButtonToggleGroup toggle;
    @BindView(R.id.qx_card)
    public MaterialCardView qx_card;
    @BindView(R.id.qx)
    public MaterialButton qx;
    @BindView(R.id.button1)
    public MaterialButton button1;
    @BindView(R.id.button2)
    public MaterialButton button2;
    /**
     * One-element array so the lambdas can change the chosen scale. It starts at 1.0 and takes
     * the preselected button's scale, so button2 before any tap writes the scale shown.
     */
    private Float[] fontScale = {1.0F};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_font_size);
        // Must run after setContentView, since the binding looks up the annotated views in the
        // inflated layout; every bound field used below is null before this call.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        toolbar.setTitle(getString(R.string.系统字体大小调节));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // The card holding the grant button stays visible only while the permission is missing;
        // this check runs once here, and onGranted hides the card after a later grant.
        if (XXPermissions.isGranted(this,
                Manifest.permission.WRITE_SETTINGS)) {
            qx_card.setVisibility(View.GONE);
        }
        // Only checks update the scale; unchecking a button leaves fontScale at its last value.
        // Each id maps to a fixed scale, for example b4 gives 1.15.
        toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 && isChecked) {
                fontScale[0] = 0.7F;
            }
            if (checkedId == R.id.b2 && isChecked) {
                fontScale[0] = 0.85F;
            }
            if (checkedId == R.id.b3 && isChecked) {
                fontScale[0] = 1.0F;
            }
            if (checkedId == R.id.b4 && isChecked) {
                fontScale[0] = 1.15F;
            }
            if (checkedId == R.id.b5 && isChecked) {
                fontScale[0] = 1.3F;
            }
        });

        // Settings.System.getFloat without a default throws when FONT_SCALE is unset; the catch
        // then leaves no button checked and fontScale at 1.0.
        try {
            // Exact float comparison, so a scale set elsewhere, such as 1.1, matches no button.
            // The listener is already attached, so this preselection sets fontScale to the
            // scale shown.
            if (android.provider.Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE) == 0.7F) {
                toggle.check(R.id.b1);
            }
            if (android.provider.Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE) == 0.85F) {
                toggle.check(R.id.b2);
            }
            if (android.provider.Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE) == 1.0F) {
                toggle.check(R.id.b3);
            }
            if (android.provider.Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE) == 1.15F) {
                toggle.check(R.id.b4);
            }
            if (android.provider.Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE) == 1.3F) {
                toggle.check(R.id.b5);
            }
        } catch (Exception ignore) {

        }

        // The card stays visible until the grant callback reports that all requested permissions
        // were granted.
        qx.setOnClickListener(v -> XXPermissions.with(FontSizeActivity.this).permission(Manifest.permission.WRITE_SETTINGS).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // When the denial is marked permanent, the user is sent to the permission settings
                // page; a plain denial does nothing more.
                if (never) {
                    XXPermissions.startPermissionActivity(FontSizeActivity.this, permissions);
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Hides the card with an animated layout change of root.
                if (all) {
                    TransitionManager.beginDelayedTransition(root);
                    qx_card.setVisibility(View.GONE);
                }
            }
        }));

        // Writes 1.0 no matter which toggle button is checked, and fontScale is left unchanged; a
        // failed write is swallowed with no message to the user.
        button1.setOnClickListener(view -> {
            if (XXPermissions.isGranted(this,
                    Manifest.permission.WRITE_SETTINGS)) {
                try {
                    android.provider.Settings.System.putFloat(getContentResolver(), Settings.System.FONT_SCALE, 1.0F);
                } catch (Exception ignore) {
                }
            } else {
                // Shown when the permission is missing; nothing is written in that case.
                Alerter.create(FontSizeActivity.this)
                        .setTitle(R.string.温馨提示)
                        .setText(R.string.请授予相关权限后才能够使用)
                        .setBackgroundColorInt(getResources().getColor(R.color.error))
                        .show();
            }
        });

        // Writes the scale last picked on the toggle, or the preselected one; for example, after
        // tapping b2 this writes 0.85. If no button was ever checked, it writes 1.0.
        button2.setOnClickListener(view -> {
            if (XXPermissions.isGranted(this,
                    Manifest.permission.WRITE_SETTINGS)) {
                try {
                    android.provider.Settings.System.putFloat(getContentResolver(), Settings.System.FONT_SCALE, fontScale[0]);
                } catch (Exception ignore) {

                }
            } else {
                Alerter.create(FontSizeActivity.this)
                        .setTitle(R.string.温馨提示)
                        .setText(R.string.请授予相关权限后才能够使用)
                        .setBackgroundColorInt(getResources().getColor(R.color.error))
                        .show();
            }
        });


    }
}
