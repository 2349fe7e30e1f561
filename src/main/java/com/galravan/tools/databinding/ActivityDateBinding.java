/*
 * Binds the activity_date layout. Its root is a GridLayout holding text views and two edit fields,
 * with text views named in pairs for year, month, day, hour and minute. The inflate overloads
 * build the tree and hand it to bind. bind checks fourteen child ids in field order and uses the
 * root itself as gridlayout1 instead of looking it up. A missing id ends the search and throws a
 * NullPointerException with that id's resource name; otherwise the private constructor stores the
 * root and all fifteen references.
 */
package com.galravan.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galravan.tools.R;

public final class ActivityDateBinding implements ViewBinding {
  /**
   * Root of the layout. The same object is also exposed as gridlayout1.
   */
  @NonNull
  private final GridLayout rootView;

  @NonNull
  public final TextView dayShow;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final EditText editText1;

  @NonNull
  public final EditText editText2;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot() return the
   * same GridLayout.
   */
  @NonNull
  public final GridLayout gridlayout1;

  @NonNull
  public final TextView hourShow;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView minuteShow;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView monthShow;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView yearShow;

  @NonNull
  public final TextView yearText;

  private ActivityDateBinding(@NonNull GridLayout rootView, @NonNull TextView dayShow,
      @NonNull TextView dayText, @NonNull EditText editText1, @NonNull EditText editText2,
      @NonNull GridLayout gridlayout1, @NonNull TextView hourShow, @NonNull TextView hourText,
      @NonNull TextView minuteShow, @NonNull TextView minuteText, @NonNull TextView monthShow,
      @NonNull TextView monthText, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView yearShow, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.dayShow = dayShow;
    this.dayText = dayText;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.gridlayout1 = gridlayout1;
    this.hourShow = hourShow;
    this.hourText = hourText;
    this.minuteShow = minuteShow;
    this.minuteText = minuteText;
    this.monthShow = monthShow;
    this.monthText = monthText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.yearShow = yearShow;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. Attaching happens below, and
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // Ids here use underscores, as in day_show, while the fields use camel case. A lookup that
      // finds nothing breaks out with id still set.
      id = R.id.day_show;
      TextView dayShow = ViewBindings.findChildViewById(rootView, id);
      if (dayShow == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.editText1;
      EditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      EditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById never returns rootView itself, so the root is
      // used directly. This cast throws ClassCastException for a non-GridLayout root, but only
      // after the four lookups above have passed.
      GridLayout gridlayout1 = (GridLayout) rootView;

      id = R.id.hour_show;
      TextView hourShow = ViewBindings.findChildViewById(rootView, id);
      if (hourShow == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.minute_show;
      TextView minuteShow = ViewBindings.findChildViewById(rootView, id);
      if (minuteShow == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.month_show;
      TextView monthShow = ViewBindings.findChildViewById(rootView, id);
      if (monthShow == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.year_show;
      TextView yearShow = ViewBindings.findChildViewById(rootView, id);
      if (yearShow == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so the first argument and gridlayout1 refer
      // to the same object.
      return new ActivityDateBinding((GridLayout) rootView, dayShow, dayText, editText1, editText2,
          gridlayout1, hourShow, hourText, minuteShow, minuteText, monthShow, monthText, textView1,
          textView2, yearShow, yearText);
    }
    // After a break, id is the last one assigned. With hour_show and year_text both missing,
    // hour_show is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
