/*
 * Screen that replaces every occurrence of one string with another inside an input text and shows
 * the result with a copy action. initActivity styles the bars and toolbar, adjusts the button for
 * insets, and registers two click handlers. The fab handler reads the three input fields and
 * writes the result to textview, and the copy handler puts textview's current text on the
 * clipboard.
 */
package com.galravan.tools.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.galravan.tools.base.BaseActivity;
import com.galravan.tools.databinding.ActivityTextReplaceBinding;
import com.galravan.tools.utils.DialogUtils;
import com.galravan.tools.utils.ToastUtils2;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;

public class TextReplaceActivity extends BaseActivity<ActivityTextReplaceBinding> {

    @SuppressLint("RestrictedApi")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // uiMode 33: night mode with the normal UI type
        ImmersionBar.with(this)
                .transparentBar()
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != 33)
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33)
                .init();

        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("文本替换");
        binding.ctl.setSubtitle("替换文本中的某些字符串");

        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        DialogUtils.applyBottomInsets(binding.linear,10);

        // keep the button above the navigation bar
        ViewUtils.doOnApplyWindowInsets(
                binding.fab, (v, insets, initialPadding) -> {
                    ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams())
                            .setMargins(
                                    (int) ViewUtils.dpToPx(context, 20),
                                    (int) ViewUtils.dpToPx(context, 20),
                                    (int) ViewUtils.dpToPx(context, 20),
                                    insets.getSystemWindowInsetBottom() + (int) ViewUtils.dpToPx(context, 20));
                    // The insets are returned unconsumed so they still reach other views.
                    return insets;
                });


        binding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager manager = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever textview currently shows, which is the last replacement result
                // or the layout's initial text.
                ClipData clipData = ClipData.newPlainText("clipboard", binding.textview.getText().toString());
                manager.setPrimaryClip(clipData);
                ToastUtils2.showDefault("复制成功");
            }
        });

        binding.fab.setOnClickListener(view -> {

            // Starting the transition before setText animates the layout change caused by the new
            // text.
            TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

            // String.replace swaps all literal matches, with no regex, so "a.b" with "." → "-"
            // gives "a-b". An empty search string inserts the replacement around every character,
            // so "ab" becomes "-a-b-".
            binding.textview.setText(String.valueOf(binding.textInputEditText1.getText()).replace(String.valueOf(binding.textInputEditText2.getText()), String.valueOf(binding.textInputEditText3.getText())));
            Toast.makeText(context, "替换成功", Toast.LENGTH_SHORT).show();
        });

    }


}
