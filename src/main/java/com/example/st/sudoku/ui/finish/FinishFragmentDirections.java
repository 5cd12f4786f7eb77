/*
 * Gives the finish screen's navigation actions as NavDirections: each static method wraps one
 * action id from R in an ActionOnlyNavDirections, which carries no arguments, leading to the game,
 * statistic or achievements screen.
 */
package com.example.st.sudoku.ui.finish;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.st.sudoku.R;

public class FinishFragmentDirections {
  private FinishFragmentDirections() {
  }

  public static NavDirections actionFinishFragmentToGameFragment() {
    return new ActionOnlyNavDirections(R.id.action_finish_fragment_to_game_fragment);
  }

  public static NavDirections actionFinishFragmentToStatisticFragment() {
    return new ActionOnlyNavDirections(R.id.action_finish_fragment_to_statistic_fragment);
  }

  public static NavDirections actionFinishFragmentToAchievementsFragment() {
    return new ActionOnlyNavDirections(R.id.action_finish_fragment_to_achievements_fragment);
  }
}
