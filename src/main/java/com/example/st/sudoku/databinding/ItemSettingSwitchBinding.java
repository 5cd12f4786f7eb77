/*
 * Binds a settings row that has a switch, a title and a description to typed fields. inflate
 * creates the layout and always hands its root to bind, and bind can also be given an existing
 * root. bind checks the three children in a fixed order and returns a binding only when all are
 * present. Otherwise it throws with the resource name of the first one missing.
 */
package com.example.st.sudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.st.sudoku.R;

public final class ItemSettingSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Switch that carries the setting's on/off state in this row; bind never leaves it null.
   */
  @NonNull
  public final Switch switchSettingEnabled;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ItemSettingSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch switchSettingEnabled, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.switchSettingEnabled = switchSettingEnabled;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout parameters, because attaching is deferred
    // to the flag check. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingSwitchBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Checks run switch, then description, then title. If both tvDescription and tvTitle are
      // absent, the error names tvDescription, because the block is left at the first miss and id
      // still holds that value.
      id = R.id.switchSettingEnabled;
      Switch switchSettingEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingEnabled == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new ItemSettingSwitchBinding((ConstraintLayout) rootView, switchSettingEnabled,
          tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
