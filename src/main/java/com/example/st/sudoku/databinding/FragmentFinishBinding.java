/*
 * Binds the fragment_finish layout to typed fields: time and difficulty labels with their values,
 * two navigation buttons, a ComposeView, a Lottie animation view, two guidelines and an included
 * toolbar. Both inflate overloads funnel into bind, which resolves every child under the
 * ConstraintLayout root and only then constructs the binding, so a returned instance has all
 * fields set. A missing child stops construction with a NullPointerException naming that child's
 * resource.
 */
package com.example.st.sudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.st.sudoku.R;

public final class FragmentFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Compose host view inside this view-based layout; the binding only holds the reference and
   * sets no content.
   */
  @NonNull
  public final ComposeView achievement;

  @NonNull
  public final Button buttonGoHome;

  @NonNull
  public final Button buttonNewGame;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * A nested binding rather than a raw view, because bind wraps the toolbar view in its own
   * binding type and its children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvBetterTime;

  @NonNull
  public final TextView tvBetterTimeValue;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvDifficultyValue;

  @NonNull
  public final TextView tvExcellent;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvGameTimeValue;

  private FragmentFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView achievement, @NonNull Button buttonGoHome, @NonNull Button buttonNewGame,
      @NonNull LottieAnimationView confettiAnimation, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull TextView tvBetterTime, @NonNull TextView tvBetterTimeValue,
      @NonNull TextView tvDifficulty, @NonNull TextView tvDifficultyValue,
      @NonNull TextView tvExcellent, @NonNull TextView tvGameTime,
      @NonNull TextView tvGameTimeValue) {
    this.rootView = rootView;
    this.achievement = achievement;
    this.buttonGoHome = buttonGoHome;
    this.buttonNewGame = buttonNewGame;
    this.confettiAnimation = confettiAnimation;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.toolbarLayout = toolbarLayout;
    this.tvBetterTime = tvBetterTime;
    this.tvBetterTimeValue = tvBetterTimeValue;
    this.tvDifficulty = tvDifficulty;
    this.tvDifficultyValue = tvDifficultyValue;
    this.tvExcellent = tvExcellent;
    this.tvGameTime = tvGameTime;
    this.tvGameTimeValue = tvGameTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the returned root without parent-derived layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches manually afterward, so the parent only
    // supplies layout params; with attachToParent true, a null parent cannot be used.
    View root = inflater.inflate(R.layout.fragment_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    // Lookup order follows the fields' order, so when several children are missing only the
    // earliest in this sequence is reported.
    missingId: {
      id = R.id.achievement;
      ComposeView achievement = ViewBindings.findChildViewById(rootView, id);
      if (achievement == null) {
        break missingId;
      }

      id = R.id.buttonGoHome;
      Button buttonGoHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoHome == null) {
        break missingId;
      }

      id = R.id.buttonNewGame;
      Button buttonNewGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewGame == null) {
        break missingId;
      }

      id = R.id.confettiAnimation;
      LottieAnimationView confettiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (confettiAnimation == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as a plain View because its typed form is the included layout's binding, which is
      // created on the next step only after the null check passes.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the included toolbar view in its own binding type; any exception from that call
      // propagates out of this bind.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tvBetterTime;
      TextView tvBetterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterTime == null) {
        break missingId;
      }

      id = R.id.tvBetterTimeValue;
      TextView tvBetterTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterTimeValue == null) {
        break missingId;
      }

      id = R.id.tvDifficulty;
      TextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tvDifficultyValue;
      TextView tvDifficultyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyValue == null) {
        break missingId;
      }

      id = R.id.tvExcellent;
      TextView tvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      id = R.id.tvGameTime;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tvGameTimeValue;
      TextView tvGameTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTimeValue == null) {
        break missingId;
      }

      // The root cast requires fragment_finish's top view to be a ConstraintLayout; a different
      // root type would throw ClassCastException here even with all children found.
      return new FragmentFinishBinding((ConstraintLayout) rootView, achievement, buttonGoHome,
          buttonNewGame, confettiAnimation, guidelineEnd, guidelineStart, binding_toolbarLayout,
          tvBetterTime, tvBetterTimeValue, tvDifficulty, tvDifficultyValue, tvExcellent, tvGameTime,
          tvGameTimeValue);
    }
    // Because id is reassigned before every lookup, it names the first absent child. If
    // confettiAnimation were missing, the three views before it were found and the message reports
    // confettiAnimation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
