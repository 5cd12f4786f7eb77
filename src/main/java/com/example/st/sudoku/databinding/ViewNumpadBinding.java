/*
 * Binds the number pad layout to typed fields. bind resolves the action container, the back,
 * clear, hint and notes controls, and nine number buttons as required children, throwing with the
 * resource name of the first one absent. The four row containers are then looked up as optional,
 * so the same binding works whether or not a layout includes them and callers must null-check
 * those fields. inflate creates the view tree and funnels it through bind, so both entry points
 * apply the same rules.
 */
package com.example.st.sudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.st.sudoku.R;

public final class ViewNumpadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final Button buttonBack;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonHint;

  /**
   * The notes control is a ToggleButton, so unlike the other buttons it carries a checked state.
   */
  @NonNull
  public final ToggleButton buttonNotes;

  /**
   * The nine number buttons are nine separate required fields, each resolved by its own lookup in
   * bind.
   */
  @NonNull
  public final Button buttonNumber1;

  @NonNull
  public final Button buttonNumber2;

  @NonNull
  public final Button buttonNumber3;

  @NonNull
  public final Button buttonNumber4;

  @NonNull
  public final Button buttonNumber5;

  @NonNull
  public final Button buttonNumber6;

  @NonNull
  public final Button buttonNumber7;

  @NonNull
  public final Button buttonNumber8;

  @NonNull
  public final Button buttonNumber9;

  /**
   * Nullable, unlike every other field: bind stores whatever the lookup returns, including null,
   * for this and the three numbered row containers below.
   */
  @Nullable
  public final LinearLayout numberButtonsContainer;

  @Nullable
  public final LinearLayout numberButtonsContainer1;

  @Nullable
  public final LinearLayout numberButtonsContainer2;

  @Nullable
  public final LinearLayout numberButtonsContainer3;

  /**
   * Takes required views first and the four optional row containers last, matching the order bind
   * collects them in.
   */
  private ViewNumpadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonsContainer, @NonNull Button buttonBack,
      @NonNull Button buttonClear, @NonNull Button buttonHint, @NonNull ToggleButton buttonNotes,
      @NonNull Button buttonNumber1, @NonNull Button buttonNumber2, @NonNull Button buttonNumber3,
      @NonNull Button buttonNumber4, @NonNull Button buttonNumber5, @NonNull Button buttonNumber6,
      @NonNull Button buttonNumber7, @NonNull Button buttonNumber8, @NonNull Button buttonNumber9,
      @Nullable LinearLayout numberButtonsContainer,
      @Nullable LinearLayout numberButtonsContainer1,
      @Nullable LinearLayout numberButtonsContainer2,
      @Nullable LinearLayout numberButtonsContainer3) {
    this.rootView = rootView;
    this.actionButtonsContainer = actionButtonsContainer;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.buttonHint = buttonHint;
    this.buttonNotes = buttonNotes;
    this.buttonNumber1 = buttonNumber1;
    this.buttonNumber2 = buttonNumber2;
    this.buttonNumber3 = buttonNumber3;
    this.buttonNumber4 = buttonNumber4;
    this.buttonNumber5 = buttonNumber5;
    this.buttonNumber6 = buttonNumber6;
    this.buttonNumber7 = buttonNumber7;
    this.buttonNumber8 = buttonNumber8;
    this.buttonNumber9 = buttonNumber9;
    this.numberButtonsContainer = numberButtonsContainer;
    this.numberButtonsContainer1 = numberButtonsContainer1;
    this.numberButtonsContainer2 = numberButtonsContainer2;
    this.numberButtonsContainer3 = numberButtonsContainer3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNumpadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNumpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the inflated root as the value handed to bind, while the
    // parent, when given, still shapes its layout parameters.
    View root = inflater.inflate(R.layout.view_numpad, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNumpadBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the throw after the labeled block can report which required
    // view was absent.
    int id;
    missingId: {
      id = R.id.actionButtonsContainer;
      LinearLayout actionButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsContainer == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonBack;
      Button buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonClear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonHint;
      Button buttonHint = ViewBindings.findChildViewById(rootView, id);
      if (buttonHint == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonNotes;
      // findChildViewById is generic, so if a view with this ID exists but is not a ToggleButton,
      // the assignment fails with ClassCastException rather than taking the missing-view path.
      ToggleButton buttonNotes = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotes == null) {
        break missingId;
      }

      // The nine number buttons follow in ascending order; the first absent one ends the search,
      // so later ones are never looked up.
      id = com.bravelin.sudoku.R.id.buttonNumber1;
      Button buttonNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber1 == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonNumber2;
      Button buttonNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber2 == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonNumber3;
      Button buttonNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber3 == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonNumber4;
      Button buttonNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber4 == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonNumber5;
      Button buttonNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber5 == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonNumber6;
      Button buttonNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber6 == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonNumber7;
      Button buttonNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber7 == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonNumber8;
      Button buttonNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber8 == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.buttonNumber9;
      Button buttonNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonNumber9 == null) {
        break missingId;
      }

      // The number rows are optional and may be absent in some layout variants
      LinearLayout numberButtonsContainer = ViewBindings.findChildViewById(rootView,
          R.id.numberButtonsContainer);
      // These optional lookups neither update id nor break out of the block, so by this point bind
      // can no longer fail for an absent view.
      LinearLayout numberButtonsContainer1 = ViewBindings.findChildViewById(rootView,
          R.id.numberButtonsContainer1);
      LinearLayout numberButtonsContainer2 = ViewBindings.findChildViewById(rootView,
          R.id.numberButtonsContainer2);
      LinearLayout numberButtonsContainer3 = ViewBindings.findChildViewById(rootView,
          R.id.numberButtonsContainer3);

      // Reached only after all required lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new ViewNumpadBinding((ConstraintLayout) rootView, actionButtonsContainer, buttonBack,
          buttonClear, buttonHint, buttonNotes, buttonNumber1, buttonNumber2, buttonNumber3,
          buttonNumber4, buttonNumber5, buttonNumber6, buttonNumber7, buttonNumber8, buttonNumber9,
          numberButtonsContainer, numberButtonsContainer1, numberButtonsContainer2,
          numberButtonsContainer3);
    }
    // Runs only after a break, with id holding the failing lookup's resource ID; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
