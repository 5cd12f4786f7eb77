/*
 * Binds the item_setting_option layout: a ConstraintLayout root holding an AppCompatRadioButton
 * and a title TextView. The inflate overloads produce the root view and hand it to bind, which
 * resolves radioButton, then tvTitle, and builds the binding only when both exist.
 */
package com.example.st.sudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.st.sudoku.R;

public final class ItemSettingOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this reference; any checked state lives in the radio button itself.
   */
  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton radioButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only supplies layout params; the explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.radioButton;
      // The generic lookup casts to AppCompatRadioButton at this assignment, so a different widget
      // class under this id throws ClassCastException rather than the missing-view error.
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSettingOptionBinding((ConstraintLayout) rootView, radioButton, tvTitle);
    }
    // Names radioButton if it is absent, since the lookups stop there; tvTitle is reported only
    // when the radio button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
