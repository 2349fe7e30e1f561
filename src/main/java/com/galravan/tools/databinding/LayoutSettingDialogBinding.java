/*
 * Wraps the layout_setting_dialog layout, exposing a LinearLayout root and eleven child views:
 * three buttons, an edit field, a close image, a radio group with two radio buttons, a seek bar, a
 * nested LinearLayout and a font-size label. inflate creates the root and calls bind. bind
 * resolves every id in a fixed order and builds the binding only when all are present. The first
 * absent view stops the search and is named in the thrown exception.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class LayoutSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBackColor;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btTextColor;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final RadioButton radioRainbow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout textColorSet;

  @NonNull
  public final TextView tvFontSize;

  /**
   * Private, so instances come only from bind, which has already confirmed that none of these
   * views is null.
   */
  private LayoutSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btBackColor,
      @NonNull Button btSubmit, @NonNull Button btTextColor, @NonNull EditText editText,
      @NonNull ImageView imgCloseDialog, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNormal, @NonNull RadioButton radioRainbow,
      @NonNull SeekBar seekBar, @NonNull LinearLayout textColorSet, @NonNull TextView tvFontSize) {
    this.rootView = rootView;
    this.btBackColor = btBackColor;
    this.btSubmit = btSubmit;
    this.btTextColor = btTextColor;
    this.editText = editText;
    this.imgCloseDialog = imgCloseDialog;
    this.radioGroup = radioGroup;
    this.radioNormal = radioNormal;
    this.radioRainbow = radioRainbow;
    this.seekBar = seekBar;
    this.textColorSet = textColorSet;
    this.tvFontSize = tvFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_setting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Each step writes the id it is about to search for into id before looking it up. A break
    // therefore leaves id naming the exact view that was absent.
    missingId: {
      id = R.id.bt_back_color;
      Button btBackColor = ViewBindings.findChildViewById(rootView, id);
      if (btBackColor == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bt_text_color;
      Button btTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btTextColor == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not from radioGroup. They are accepted
      // wherever they sit beneath the root, whether inside the group or elsewhere.
      id = R.id.radio_normal;
      RadioButton radioNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioNormal == null) {
        break missingId;
      }

      id = R.id.radio_rainbow;
      RadioButton radioRainbow = ViewBindings.findChildViewById(rootView, id);
      if (radioRainbow == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_color_set;
      LinearLayout textColorSet = ViewBindings.findChildViewById(rootView, id);
      if (textColorSet == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeeded. The constructor arguments follow
      // the same order as the lookups above.
      return new LayoutSettingDialogBinding((LinearLayout) rootView, btBackColor, btSubmit,
          btTextColor, editText, imgCloseDialog, radioGroup, radioNormal, radioRainbow, seekBar,
          textColorSet, tvFontSize);
    }
    // Only the first missing view is reported. For example, if both seek_bar and tv_font_size are
    // absent, the message ends in id/seek_bar, because seek_bar is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
