/*
 * Builds navigation actions that lead away from the game screen for the AndroidX Navigation
 * component. Three destinations need no arguments and get a plain ActionOnlyNavDirections that
 * carries only an action id. The finish destination gets ActionGameFragmentToFinishFragment, which
 * keeps a FinishedGame and a mustShowRating flag in a map and copies them into a Bundle when
 * navigation asks for its arguments. Both constructors are private, so callers obtain instances
 * only through the static methods.
 */
package com.example.st.sudoku.ui.game;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.st.sudoku.R;
import com.example.st.sudoku.data.models.FinishedGame;

import java.io.Serializable;
import java.util.HashMap;

public class GameFragmentDirections {
  private GameFragmentDirections() {
  }

  @NonNull
  public static ActionGameFragmentToFinishFragment actionGameFragmentToFinishFragment(
      @NonNull FinishedGame finishedGame, boolean mustShowRating) {
    // @NonNull is not enforced at runtime, so the private constructor checks finishedGame itself
    // and throws IllegalArgumentException on null.
    return new ActionGameFragmentToFinishFragment(finishedGame, mustShowRating);
  }

  @NonNull
  public static NavDirections actionGameFragmentToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_game_fragment_to_settings_fragment);
  }

  @NonNull
  public static NavDirections actionGameFragmentToStatisticFragment() {
    return new ActionOnlyNavDirections(R.id.action_game_fragment_to_statistic_fragment);
  }

  @NonNull
  public static NavDirections actionGameFragmentToAchievementsFragment() {
    return new ActionOnlyNavDirections(R.id.action_game_fragment_to_achievements_fragment);
  }

  public static class ActionGameFragmentToFinishFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionGameFragmentToFinishFragment(@NonNull FinishedGame finishedGame,
        boolean mustShowRating) {
      if (finishedGame == null) {
        throw new IllegalArgumentException("Argument \"finishedGame\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("finishedGame", finishedGame);
      this.arguments.put("mustShowRating", mustShowRating);
    }

    @NonNull
    public ActionGameFragmentToFinishFragment setFinishedGame(@NonNull FinishedGame finishedGame) {
      if (finishedGame == null) {
        throw new IllegalArgumentException("Argument \"finishedGame\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("finishedGame", finishedGame);
      return this;
    }

    @NonNull
    public ActionGameFragmentToFinishFragment setMustShowRating(boolean mustShowRating) {
      // The boolean is autoboxed into the map and unboxed again by getMustShowRating and
      // getArguments.
      this.arguments.put("mustShowRating", mustShowRating);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so a setter called afterwards does not change a
      // Bundle that was already returned.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("finishedGame")) {
        FinishedGame finishedGame = (FinishedGame) arguments.get("finishedGame");
        // Chooses how to store the game by the declared type of FinishedGame: Parcelable is tried
        // first, then Serializable. Any other type makes this method throw
        // UnsupportedOperationException at the moment navigation reads the arguments.
        if (Parcelable.class.isAssignableFrom(FinishedGame.class) || finishedGame == null) {
          __outBundle.putParcelable("finishedGame", Parcelable.class.cast(finishedGame));
        } else if (Serializable.class.isAssignableFrom(FinishedGame.class)) {
          __outBundle.putSerializable("finishedGame", Serializable.class.cast(finishedGame));
        } else {
          throw new UnsupportedOperationException(FinishedGame.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("mustShowRating")) {
        __outBundle.putBoolean("mustShowRating", (boolean) arguments.get("mustShowRating"));
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public FinishedGame getFinishedGame() {
      return (FinishedGame) arguments.get("finishedGame");
    }

    @SuppressWarnings("unchecked")
    public boolean getMustShowRating() {
      return (boolean) arguments.get("mustShowRating");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGameFragmentToFinishFragment that = (ActionGameFragmentToFinishFragment) object;
      // Two actions are equal when their games are equal by FinishedGame.equals and their flags
      // match. The action id is a constant, so it always matches for two instances of this class.
      if (arguments.containsKey("finishedGame") != that.arguments.containsKey("finishedGame")) {
        return false;
      }
      if (getFinishedGame() != null ? !getFinishedGame().equals(that.getFinishedGame()) : that.getFinishedGame() != null) {
        return false;
      }
      if (arguments.containsKey("mustShowRating") != that.arguments.containsKey("mustShowRating")) {
        return false;
      }
      if (getMustShowRating() != that.getMustShowRating()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the usual 31-multiplier hash over the same fields that equals compares, so equal
      // actions hash equally. For a game hash h, flag true and action id a, the result is
      // 961*(31+h)+31+a. Int overflow wraps silently.
      result = 31 * result + (getFinishedGame() != null ? getFinishedGame().hashCode() : 0);
      result = 31 * result + (getMustShowRating() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For a false flag this yields
      // ActionGameFragmentToFinishFragment(actionId=<id>){finishedGame=<game>,
      // mustShowRating=false}, where the game part is whatever FinishedGame.toString returns.
      return "ActionGameFragmentToFinishFragment(actionId=" + getActionId() + "){"
          + "finishedGame=" + getFinishedGame()
          + ", mustShowRating=" + getMustShowRating()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_game_fragment_to_finish_fragment;
    }
  }
}
