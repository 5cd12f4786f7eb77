/*
 * Lists the navigation moves out of the start screen, with one static method per target: game,
 * settings, statistics and achievements. Each returns an ActionOnlyNavDirections holding only an
 * action id from R, so no arguments travel with the move.
 */
package com.example.st.sudoku.ui.start;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.st.sudoku.R;

public class StartFragmentDirections {
  /**
   * Private constructor, since the class only holds static methods.
   */
  private StartFragmentDirections() {
  }

  public static NavDirections actionStartFragmentToGameFragment() {
    return new ActionOnlyNavDirections(R.id.action_start_fragment_to_game_fragment);
  }

  public static NavDirections actionStartFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_start_fragment_to_settings_fragment);
  }

  public static NavDirections actionStartFragmentToStatisticFragment() {
    return new ActionOnlyNavDirections(R.id.action_start_fragment_to_statistic_fragment);
  }

  public static NavDirections actionStartFragmentToAchievementsFragment() {
    return new ActionOnlyNavDirections(R.id.action_start_fragment_to_achievements_fragment);
  }
}
