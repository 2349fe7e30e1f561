/*
 * Gives typed access to the dialog_music layout: a LinearLayout root with two MaterialButtons, an
 * LrcView, two TextViews and an AppCompatSeekBar. inflate inflates the layout, optionally adds it
 * to a parent, and passes it to bind. bind finds the six children by ID one after another and
 * constructs the binding only once all are found; a missing child ends binding with a
 * NullPointerException that names its resource.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.button.MaterialButton;

import me.wcy.lrcview.LrcView;

public final class DialogMusicBinding implements ViewBinding {
  /**
   * Root passed to bind; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  /**
   * LrcView comes from the me.wcy.lrcview library; the view with this ID must be of that class for
   * bind's assignment to succeed.
   */
  @NonNull
  public final LrcView lrcview;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TextView singer;

  private DialogMusicBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull LrcView lrcview, @NonNull TextView name,
      @NonNull AppCompatSeekBar seekbar, @NonNull TextView singer) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.lrcview = lrcview;
    this.name = name;
    this.seekbar = seekbar;
    this.singer = singer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and attaching by hand below means the root gets parent's
    // layout params either way.
    View root = inflater.inflate(R.layout.dialog_music, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block turns any failed lookup into a jump to the code after it, with id naming
    // the lookup that failed.
    missingId: {
      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.lrcview;
      LrcView lrcview = ViewBindings.findChildViewById(rootView, id);
      if (lrcview == null) {
        break missingId;
      }

      // name and singer are both TextViews; because lookups run in order, a missing name is
      // reported even if singer is also absent.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.singer;
      TextView singer = ViewBindings.findChildViewById(rootView, id);
      if (singer == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new DialogMusicBinding((LinearLayout) rootView, button1, button2, lrcview, name,
          seekbar, singer);
    }
    // Maps the ID to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
