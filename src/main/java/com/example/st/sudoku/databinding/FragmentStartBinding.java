/*
 * Wraps the fragment_start layout in typed fields: five AppCompat buttons named by difficulty and
 * restart, a ConstraintLayout used as the continue-game control, an achievements image, an action
 * menu view, a ProgressBarView, three text views and two guidelines, all under a CoordinatorLayout
 * root. Both inflate overloads end in bind, which resolves all fourteen children in field order.
 * It constructs the binding only when every child is present; otherwise it throws with the first
 * missing child's resource name.
 */
package com.example.st.sudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.st.sudoku.R;
import com.example.st.sudoku.ui.views.ProgressBarView;

public final class FragmentStartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView achievements;

  /**
   * Typed as a ConstraintLayout even though the name says button, so only View-level APIs such as
   * click listeners apply to it, not Button ones.
   */
  @NonNull
  public final ConstraintLayout buttonContinueGame;

  @NonNull
  public final AppCompatButton buttonDifficultyEasy;

  @NonNull
  public final AppCompatButton buttonDifficultyExpert;

  @NonNull
  public final AppCompatButton buttonDifficultyHard;

  @NonNull
  public final AppCompatButton buttonDifficultyMedium;

  @NonNull
  public final AppCompatButton buttonDifficultyRestart;

  @NonNull
  public final Guideline guidelineButtonEnd;

  @NonNull
  public final Guideline guidelineButtonStart;

  @NonNull
  public final ActionMenuView menuView;

  /**
   * A custom view from the project's ui.views package; bind requires it in the layout like every
   * other child.
   */
  @NonNull
  public final ProgressBarView progressBar;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvGameInfo;

  private FragmentStartBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView achievements,
      @NonNull ConstraintLayout buttonContinueGame, @NonNull AppCompatButton buttonDifficultyEasy,
      @NonNull AppCompatButton buttonDifficultyExpert,
      @NonNull AppCompatButton buttonDifficultyHard,
      @NonNull AppCompatButton buttonDifficultyMedium,
      @NonNull AppCompatButton buttonDifficultyRestart, @NonNull Guideline guidelineButtonEnd,
      @NonNull Guideline guidelineButtonStart, @NonNull ActionMenuView menuView,
      @NonNull ProgressBarView progressBar, @NonNull AppCompatTextView textView,
      @NonNull AppCompatTextView tvContinue, @NonNull AppCompatTextView tvGameInfo) {
    this.rootView = rootView;
    this.achievements = achievements;
    this.buttonContinueGame = buttonContinueGame;
    this.buttonDifficultyEasy = buttonDifficultyEasy;
    this.buttonDifficultyExpert = buttonDifficultyExpert;
    this.buttonDifficultyHard = buttonDifficultyHard;
    this.buttonDifficultyMedium = buttonDifficultyMedium;
    this.buttonDifficultyRestart = buttonDifficultyRestart;
    this.guidelineButtonEnd = guidelineButtonEnd;
    this.guidelineButtonStart = guidelineButtonStart;
    this.menuView = menuView;
    this.progressBar = progressBar;
    this.textView = textView;
    this.tvContinue = tvContinue;
    this.tvGameInfo = tvGameInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment; the caller adds the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: the parent only shapes layout params and
    // attachment happens below, so passing true with a null parent cannot work.
    View root = inflater.inflate(R.layout.fragment_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // The lookup order matches the constructor's argument order, so when several children are
    // missing, only the earliest one in this list is reported.
    missingId: {
      id = R.id.achievements;
      ImageView achievements = ViewBindings.findChildViewById(rootView, id);
      if (achievements == null) {
        break missingId;
      }

      id = R.id.buttonContinueGame;
      // findChildViewById returns the requested type without checking it, so a layout that uses a
      // different view class for this id fails with ClassCastException at this assignment, not
      // with the missing-view error.
      ConstraintLayout buttonContinueGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueGame == null) {
        break missingId;
      }

      id = R.id.buttonDifficultyEasy;
      AppCompatButton buttonDifficultyEasy = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyEasy == null) {
        break missingId;
      }

      id = R.id.buttonDifficultyExpert;
      AppCompatButton buttonDifficultyExpert = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyExpert == null) {
        break missingId;
      }

      id = R.id.buttonDifficultyHard;
      AppCompatButton buttonDifficultyHard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyHard == null) {
        break missingId;
      }

      id = R.id.buttonDifficultyMedium;
      AppCompatButton buttonDifficultyMedium = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyMedium == null) {
        break missingId;
      }

      id = R.id.buttonDifficultyRestart;
      AppCompatButton buttonDifficultyRestart = ViewBindings.findChildViewById(rootView, id);
      if (buttonDifficultyRestart == null) {
        break missingId;
      }

      id = R.id.guidelineButtonEnd;
      Guideline guidelineButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonEnd == null) {
        break missingId;
      }

      id = R.id.guidelineButtonStart;
      Guideline guidelineButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonStart == null) {
        break missingId;
      }

      id = R.id.menuView;
      ActionMenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvGameInfo;
      AppCompatTextView tvGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInfo == null) {
        break missingId;
      }

      // The cast matches the CoordinatorLayout field; all fourteen children are non-null by this
      // point because each failed lookup breaks out before reaching here.
      return new FragmentStartBinding((CoordinatorLayout) rootView, achievements,
          buttonContinueGame, buttonDifficultyEasy, buttonDifficultyExpert, buttonDifficultyHard,
          buttonDifficultyMedium, buttonDifficultyRestart, guidelineButtonEnd, guidelineButtonStart,
          menuView, progressBar, textView, tvContinue, tvGameInfo);
    }
    // id holds the last id tried, so the error names the first absent child. For instance, if
    // menuView is missing, the nine views before it were found and the message reports menuView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
