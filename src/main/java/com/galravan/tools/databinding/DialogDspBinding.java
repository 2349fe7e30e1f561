/*
 * Binds the dialog_dsp layout, whose LinearLayoutCompat root holds five MaterialCardViews and four
 * AppCompatTextViews. inflate builds the views from the layout and passes the root to bind. bind
 * resolves the nine children by ID one after another and returns a binding only when all are
 * present, so every public field refers to a view found in the tree.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogDspBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView copy;

  @NonNull
  public final AppCompatTextView cover;

  /**
   * This field is separate from cover. coverLayout is a MaterialCardView found under the ID
   * coverLayout, while cover is an AppCompatTextView under the ID cover.
   */
  @NonNull
  public final MaterialCardView coverLayout;

  @NonNull
  public final MaterialCardView downImg;

  @NonNull
  public final MaterialCardView downVideo;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView video;

  /**
   * Likewise separate from video: this is the MaterialCardView with ID videoLayout, and video is
   * the AppCompatTextView with ID video.
   */
  @NonNull
  public final MaterialCardView videoLayout;

  private DialogDspBinding(@NonNull LinearLayoutCompat rootView, @NonNull MaterialCardView copy,
      @NonNull AppCompatTextView cover, @NonNull MaterialCardView coverLayout,
      @NonNull MaterialCardView downImg, @NonNull MaterialCardView downVideo,
      @NonNull AppCompatTextView text, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView video, @NonNull MaterialCardView videoLayout) {
    this.rootView = rootView;
    this.copy = copy;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.downImg = downImg;
    this.downVideo = downVideo;
    this.text = text;
    this.title = title;
    this.video = video;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, since attachToRoot is false. The root is added
    // by hand when attachToParent is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_dsp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDspBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    // The nine IDs are checked in the order copy, cover, coverLayout, down_img, down_video, text,
    // title, video, videoLayout, and the first absent one ends the block. With text and video both
    // missing, the message names text. The IDs down_img and down_video map to the camel-case
    // fields downImg and downVideo.
    missingId: {
      id = R.id.copy;
      MaterialCardView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatTextView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      MaterialCardView coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.down_img;
      MaterialCardView downImg = ViewBindings.findChildViewById(rootView, id);
      if (downImg == null) {
        break missingId;
      }

      id = R.id.down_video;
      MaterialCardView downVideo = ViewBindings.findChildViewById(rootView, id);
      if (downVideo == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      AppCompatTextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      MaterialCardView videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Any other root type makes this cast throw
      // ClassCastException after all nine lookups have succeeded.
      return new DialogDspBinding((LinearLayoutCompat) rootView, copy, cover, coverLayout, downImg,
          downVideo, text, title, video, videoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
