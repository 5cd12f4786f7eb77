/*
 * Binds the statistics screen layout to typed fields. inflate builds the view tree from the
 * fragment_statistic layout and passes the root to bind, which resolves every child in declaration
 * order, stopping at the first absent ID and throwing with that ID's resource name. The toolbar
 * child becomes a nested LayoutToolbarBinding; the remaining children are a container, a TabLayout
 * and three caption and value TextView pairs, all required.
 */
package com.example.st.sudoku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.st.sudoku.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout statisticsContainer;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for the toolbar; its own children are resolved when bind calls
   * LayoutToolbarBinding.bind.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final TextView tvAvgGameTime;

  @NonNull
  public final TextView tvAvgGameTimeValue;

  @NonNull
  public final TextView tvBetterTime;

  @NonNull
  public final TextView tvBetterTimeValue;

  @NonNull
  public final TextView tvGameCount;

  @NonNull
  public final TextView tvGameCountValue;

  private FragmentStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout statisticsContainer, @NonNull TabLayout tabLayout,
      @NonNull LayoutToolbarBinding toolbarLayout, @NonNull TextView tvAvgGameTime,
      @NonNull TextView tvAvgGameTimeValue, @NonNull TextView tvBetterTime,
      @NonNull TextView tvBetterTimeValue, @NonNull TextView tvGameCount,
      @NonNull TextView tvGameCountValue) {
    this.rootView = rootView;
    this.statisticsContainer = statisticsContainer;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvAvgGameTime = tvAvgGameTime;
    this.tvAvgGameTimeValue = tvAvgGameTimeValue;
    this.tvBetterTime = tvBetterTime;
    this.tvBetterTimeValue = tvBetterTimeValue;
    this.tvGameCount = tvGameCount;
    this.tvGameCountValue = tvGameCountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below instead of passed to inflate, so the returned root
    // is always the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_statistic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the throw with id still set to the failing lookup.
    missingId: {
      id = com.bravelin.sudoku.R.id.statisticsContainer;
      ConstraintLayout statisticsContainer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsContainer == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Bound only after the toolbar view is found; any failure inside the nested bind propagates
      // from here before the text views are looked up.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      // Caption and value text views are looked up as separate required children, so removing
      // either from the layout makes bind fail.
      id = R.id.tvAvgGameTime;
      TextView tvAvgGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgGameTime == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.tvAvgGameTimeValue;
      TextView tvAvgGameTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgGameTimeValue == null) {
        break missingId;
      }

      id = R.id.tvBetterTime;
      TextView tvBetterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterTime == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.tvBetterTimeValue;
      TextView tvBetterTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBetterTimeValue == null) {
        break missingId;
      }

      id = R.id.tvGameCount;
      TextView tvGameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCount == null) {
        break missingId;
      }

      id = com.bravelin.sudoku.R.id.tvGameCountValue;
      TextView tvGameCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCountValue == null) {
        break missingId;
      }

      return new FragmentStatisticBinding((ConstraintLayout) rootView, statisticsContainer,
          tabLayout, binding_toolbarLayout, tvAvgGameTime, tvAvgGameTimeValue, tvBetterTime,
          tvBetterTimeValue, tvGameCount, tvGameCountValue);
    }
    // Resolves the numeric ID to its resource name for the message, so the exception names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
