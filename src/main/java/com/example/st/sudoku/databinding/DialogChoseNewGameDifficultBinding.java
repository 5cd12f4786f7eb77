/*
 * Gives typed, null-checked access to the views of the dialog_chose_new_game_difficult layout:
 * five buttons, a text view and the root ConstraintLayout. Callers either inflate the layout
 * through one of the inflate methods or hand an already inflated root to bind. Both paths end in
 * bind, which looks up every child and returns a binding only if all of them are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.example.st.sudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.st.sudoku.R;

public final class DialogChoseNewGameDifficultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDifficultyEasy;

  @NonNull
  public final Button buttonDifficultyExpert;

  @NonNull
  public final Button buttonDifficultyHard;

  @NonNull
  public final Button buttonDifficultyMedium;

  @NonNull
  public final Button buttonDifficultyRestart;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child, so
   * this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout chooseNewGameDifficultlyContainer;

  @NonNull
  public final TextView textView;

  private DialogChoseNewGameDifficultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDifficultyEasy, @NonNull Button buttonDifficultyExpert,
      @NonNull Button buttonDifficultyHard, @NonNull Button buttonDifficultyMedium,
      @NonNull Button buttonDifficultyRestart,
      @NonNull ConstraintLayout chooseNewGameDifficultlyContainer, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonDifficultyEasy = buttonDifficultyEasy;
    this.buttonDifficultyExpert = buttonDifficultyExpert;
    this.buttonDifficultyHard = buttonDifficultyHard;
    this.buttonDifficultyMedium = buttonDifficultyMedium;
    this.buttonDifficultyRestart = buttonDifficultyRestart;
    this.chooseNewGameDifficultlyContainer = chooseNewGameDifficultlyContainer;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseNewGameDifficultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated view gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseNewGameDifficultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // left false here and done explicitly below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_chose_new_game_difficult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseNewGameDifficultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      id = R.id.buttonDifficultyEasy;
      Button buttonDifficultyEasy = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyEasy == null) {
        break missingId;
      }

      id = R.id.buttonDifficultyExpert;
      Button buttonDifficultyExpert = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyExpert == null) {
        break missingId;
      }

      id = R.id.buttonDifficultyHard;
      Button buttonDifficultyHard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyHard == null) {
        break missingId;
      }

      id = R.id.buttonDifficultyMedium;
      Button buttonDifficultyMedium = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyMedium == null) {
        break missingId;
      }

      id = R.id.buttonDifficultyRestart;
      Button buttonDifficultyRestart = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyRestart == null) {
        break missingId;
      }

      // The root itself serves as the container, so no lookup or null check is needed; the cast
      // requires the layout's root to be a ConstraintLayout.
      ConstraintLayout chooseNewGameDifficultlyContainer = (ConstraintLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogChoseNewGameDifficultBinding((ConstraintLayout) rootView,
          buttonDifficultyEasy, buttonDifficultyExpert, buttonDifficultyHard,
          buttonDifficultyMedium, buttonDifficultyRestart, chooseNewGameDifficultlyContainer,
          textView);
    }
    // id still holds the id that failed, because each step assigns it before its lookup. For
    // example, if the Hard button is absent, Easy and Expert were found and the message names
    // buttonDifficultyHard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
