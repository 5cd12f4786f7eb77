/*
 * Binds the game screen layout to typed fields. inflate creates the view tree and hands its root
 * to bind, which looks up each required child by ID in a fixed order and either returns a fully
 * populated binding or throws naming the first ID not found. The toolbar child is wrapped in its
 * own LayoutToolbarBinding rather than stored as a raw view. All fields are final and set once in
 * the private constructor, so a binding always reflects the tree it was bound to.
 */
package com.example.st.sudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.st.sudoku.R;
import com.example.st.sudoku.ui.views.BoardView;
import com.example.st.sudoku.ui.views.NumPadView;
import com.example.st.sudoku.ui.views.ProgressBarView;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final BoardView boardView;

  @NonNull
  public final NumPadView numPad;

  @NonNull
  public final ConstraintLayout pausePlaceholder;

  @NonNull
  public final ProgressBarView progressBar;

  /**
   * Holds a nested binding over the toolbar child, built by LayoutToolbarBinding.bind on that
   * view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvPauseResume;

  private FragmentGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull BoardView boardView,
      @NonNull NumPadView numPad, @NonNull ConstraintLayout pausePlaceholder,
      @NonNull ProgressBarView progressBar, @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull AppCompatTextView tvPauseResume) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.boardView = boardView;
    this.numPad = numPad;
    this.pausePlaceholder = pausePlaceholder;
    this.progressBar = progressBar;
    this.toolbarLayout = toolbarLayout;
    this.tvPauseResume = tvPauseResume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the root view, not the
    // parent, is what bind receives; the parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error path after the block can name the view
    // that was not found.
    int id;
    missingId: {
      id = com.bravelin.sudoku.R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.boardView;
      BoardView boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.numPad;
      NumPadView numPad = ViewBindings.findChildViewById(rootView, id);
      if (numPad == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.pausePlaceholder;
      ConstraintLayout pausePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (pausePlaceholder == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.progressBar;
      ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.tvPauseResume;
      AppCompatTextView tvPauseResume = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseResume == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentGameBinding((ConstraintLayout) rootView, adContainerView, boardView,
          numPad, pausePlaceholder, progressBar, binding_toolbarLayout, tvPauseResume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
