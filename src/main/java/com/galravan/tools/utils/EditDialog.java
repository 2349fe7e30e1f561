/*
 * Shows a bottom-sheet text input with a title, description, hint and a paste-from-clipboard end
 * icon, and validates the text when the confirm button is pressed. The constructor taking
 * maxLineCount checks multi-line input and passes the lines to InputCallback.onLinesConfirmed. The
 * shorter constructor checks one short entry and calls onTextConfirmed. Invalid input shows an
 * error on the TextInputLayout, and valid input calls back without dismissing the sheet. Any
 * exception while building the sheet is printed, and no sheet appears.
 */
package com.galravan.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.galravan.tools.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lxj.xpopup.util.KeyboardUtils;

public class EditDialog {
    
    public InputCallback listener;
    
    public EditDialog(final Context mContext, final String title, final String des,
                      final String hint, final int maxLineCount,
                      final InputCallback callback) {
        try {
            // The sheet is built on the Activity that ActivityFinder resolves from the given
            // Context, and it uses that Activity's inflater and window.
            final Activity activity = ActivityFinder.findActivity(mContext);
    
            final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog1) {
                    // Hides the soft keyboard whenever the sheet closes, whether from the cancel
                    // button, a back press or a swipe.
                    KeyboardUtils.hideSoftInput(dialog.getWindow());
                }
            });
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_edit3, null);
            AppCompatTextView titleTextView = view.findViewById(R.id.title);
            AppCompatTextView subTitleTextView = view.findViewById(R.id.title1);
            final TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            final TextInputLayout inputLayout = view.findViewById(R.id.textInputLayout);
            titleTextView.setText(title);
            subTitleTextView.setText(des);
            textInputEditText.setHint(hint);
            dialog.setContentView(view);
            // Clears the default background of the bottom sheet container so only the inflated
            // layout's own background is visible.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
            MaterialButton cancel = view.findViewById(R.id.button1);
            MaterialButton sure = view.findViewById(R.id.button2);
            cancel.setOnClickListener(v -> dismissDialog(dialog, v));
            sure.setOnClickListener(v -> checkMultiLineInput(textInputEditText, inputLayout, maxLineCount, callback, v));
            inputLayout.setEndIconOnClickListener(v -> pasteClipboard(textInputEditText, activity, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds the same sheet and layout as the other constructor, but confirm runs the single-entry
     * check and calls onTextConfirmed instead of onLinesConfirmed.
     */
    public EditDialog(final Context mContext, String title, String des,
                      String hint, final InputCallback callback) {
        try {
            final Activity activity = ActivityFinder.findActivity(mContext);

            final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetEdit);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog1) {
                    KeyboardUtils.hideSoftInput(dialog.getWindow());
                }
            });
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_edit3, null);
            AppCompatTextView titleTextView = view.findViewById(R.id.title);
            AppCompatTextView subTitleTextView = view.findViewById(R.id.title1);
            final TextInputEditText textInputEditText = view.findViewById(R.id.textInputEditText);
            final TextInputLayout inputLayout = view.findViewById(R.id.textInputLayout);
            titleTextView.setText(title);
            subTitleTextView.setText(des);
            textInputEditText.setHint(hint);
            dialog.setContentView(view);
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            dialog.show();
            ((MaterialButton) view.findViewById(R.id.button1)).setOnClickListener(v -> dismissSheet(dialog, v));
            ((MaterialButton) view.findViewById(R.id.button2)).setOnClickListener(v -> checkSingleLineInput(textInputEditText, inputLayout, callback, v));
            inputLayout.setEndIconOnClickListener(v -> pasteClipboardText(textInputEditText, activity, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Both checks run, and each failure overwrites the error text, so when there are too many
     * lines and a line is too long, the per-line message is the one shown. For example, with
     * maxLineCount 2, the text "abc", a newline, then "defghijkl" splits into two lines and fails
     * only because the second line has 9 characters.
     */
    private static void checkMultiLineInput(TextInputEditText inputEditText, TextInputLayout textInputLayout,
                                           int maxLineCount, InputCallback callback, View view) {
        KeyboardUtils.hideSoftInput(view);
        if (TextUtils.isEmpty(inputEditText.getText())) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError("输入不能为空");
        } else {
            // String.split drops trailing empty strings, so trailing newlines do not count as
            // lines: "ab" followed by two newlines yields just one line.
            String[] texts = inputEditText.getText().toString().split("\n");
            boolean flag = true;
            if (texts.length > maxLineCount) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError("只支持最多" + maxLineCount + "行文字");
                flag = false;
            }
            for (String text : texts) {
                // Length is counted in Java chars, so each CJK character counts as one.
                if (text.length() > 7) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError("每行不能超过7位文字");
                    flag = false;
                }
            }
            if (flag) {
                textInputLayout.setErrorEnabled(false);
                // Only reached when every check passed; the callback gets the split lines, not the
                // raw text.
                callback.onLinesConfirmed(texts);
            } else {
                textInputLayout.setErrorEnabled(true);
            }
        }
    }
    
    private static void dismissDialog(BottomSheetDialog dialog, View view) {
        KeyboardUtils.hideSoftInput(view);
        dialog.dismiss();
    }
    
    private static void pasteClipboard(TextInputEditText inputEditText, Activity activity, View view) {
        // Replaces, rather than appends to, the field's text with whatever
        // DialogUtils.getClipboardText returns for the activity.
        inputEditText.setText(DialogUtils.getClipboardText(activity));
    }
    
    private static void dismissSheet(BottomSheetDialog dialog, View view) {
        KeyboardUtils.hideSoftInput(view);
        dialog.dismiss();
    }
    
    private static void checkSingleLineInput(TextInputEditText inputEditText, TextInputLayout textInputLayout,
                                             InputCallback callback, View view) {
        KeyboardUtils.hideSoftInput(view);
        // Rejects empty text and anything longer than 3 chars with one combined message. For
        // example, "abcd" fails while "abc" goes to onTextConfirmed.
        if (TextUtils.isEmpty(inputEditText.getText()) || inputEditText.getText().length() > 3) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError("输入不能为空/仅支持三长度以内的文字");
        } else {
            textInputLayout.setErrorEnabled(false);
            callback.onTextConfirmed(inputEditText.getText().toString());
        }
    }
    
    private static void pasteClipboardText(TextInputEditText inputEditText, Activity activity, View view) {
        inputEditText.setText(DialogUtils.getClipboardText(activity));
    }
    
    public void setListener(InputCallback listener) {
        this.listener = listener;
    }
    
    /**
     * Each constructor invokes only one of these two methods, so an implementation used with one
     * constructor sees only that method called.
     */
    public interface InputCallback {
        
        void onTextConfirmed(String input);
        
        void onLinesConfirmed(String[] lines);
    }
}
