/*
 * Holds the finish screen's two navigation arguments, a non-null FinishedGame and a mustShowRating
 * flag, in a string-keyed map, and moves them to and from a Bundle or a SavedStateHandle.
 * fromBundle and fromSavedStateHandle read both keys and throw IllegalArgumentException if either
 * is absent or finishedGame is null; toBundle and toSavedStateHandle write back only keys present
 * in the map. Builder fills its own map and build() copies it into a new instance. equals,
 * hashCode and toString all go through the two getters.
 */
package com.example.st.sudoku.ui.finish;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.example.st.sudoku.data.models.FinishedGame;

import java.io.Serializable;
import java.util.HashMap;

public class FinishFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by "finishedGame" and "mustShowRating"; the boolean is stored boxed and the
   * getters cast it back.
   */
  private final HashMap arguments = new HashMap();

  private FinishFragmentArgs() {
  }

  /**
   * Copies the entries so the new instance does not share the Builder's map.
   */
  private FinishFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static FinishFragmentArgs fromBundle(Bundle bundle) {
    FinishFragmentArgs __result = new FinishFragmentArgs();
    // Bundle uses this class loader when unpacking custom types, so a stored FinishedGame can be
    // rebuilt with the app's classes.
    bundle.setClassLoader(FinishFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("finishedGame")) {
      // Checked at run time: a type that is neither Parcelable nor Serializable cannot travel in a
      // Bundle, so reading fails with UnsupportedOperationException.
      if (!Parcelable.class.isAssignableFrom(FinishedGame.class) && !Serializable.class.isAssignableFrom(FinishedGame.class)) {
        throw new UnsupportedOperationException(FinishedGame.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      FinishedGame finishedGame;
      finishedGame = (FinishedGame)bundle.get("finishedGame");
      if (finishedGame == null) {
        throw new IllegalArgumentException("Argument \"finishedGame\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("finishedGame", finishedGame);
    } else {
      throw new IllegalArgumentException("Required argument \"finishedGame\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mustShowRating")) {
      boolean mustShowRating;
      // getBoolean returns false if the key holds a value of another type; presence was already
      // checked above.
      mustShowRating = bundle.getBoolean("mustShowRating");
      __result.arguments.put("mustShowRating", mustShowRating);
    } else {
      throw new IllegalArgumentException("Required argument \"mustShowRating\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static FinishFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    FinishFragmentArgs __result = new FinishFragmentArgs();
    if (savedStateHandle.contains("finishedGame")) {
      FinishedGame finishedGame;
      // The cast throws ClassCastException if a value of another type is stored under this key.
      finishedGame = (FinishedGame)savedStateHandle.get("finishedGame");
      if (finishedGame == null) {
        throw new IllegalArgumentException("Argument \"finishedGame\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("finishedGame", finishedGame);
    } else {
      throw new IllegalArgumentException("Required argument \"finishedGame\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mustShowRating")) {
      boolean mustShowRating;
      // Assigning the boxed value to a primitive unboxes it, so a key present with a null value
      // throws NullPointerException here instead of IllegalArgumentException.
      mustShowRating = savedStateHandle.get("mustShowRating");
      __result.arguments.put("mustShowRating", mustShowRating);
    } else {
      throw new IllegalArgumentException("Required argument \"mustShowRating\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public FinishedGame getFinishedGame() {
    return (FinishedGame) arguments.get("finishedGame");
  }

  @SuppressWarnings("unchecked")
  public boolean getMustShowRating() {
    // Every factory method and Builder constructor sets this key, so the unboxing cast does not
    // meet a missing value.
    return (boolean) arguments.get("mustShowRating");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("finishedGame")) {
      FinishedGame finishedGame = (FinishedGame) arguments.get("finishedGame");
      // Class.cast accepts null, so a null game would take the Parcelable branch and be written as
      // null instead of failing.
      if (Parcelable.class.isAssignableFrom(FinishedGame.class) || finishedGame == null) {
        __result.putParcelable("finishedGame", (Parcelable) Parcelable.class.cast(finishedGame));
      } else if (Serializable.class.isAssignableFrom(FinishedGame.class)) {
        __result.putSerializable("finishedGame", (Serializable) Serializable.class.cast(finishedGame));
      } else {
        throw new UnsupportedOperationException(FinishedGame.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // Only keys present in the map are written, so the result mirrors the map without adding
    // defaults.
    if (arguments.containsKey("mustShowRating")) {
      boolean mustShowRating = (boolean) arguments.get("mustShowRating");
      __result.putBoolean("mustShowRating", mustShowRating);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("finishedGame")) {
      FinishedGame finishedGame = (FinishedGame) arguments.get("finishedGame");
      if (Parcelable.class.isAssignableFrom(FinishedGame.class) || finishedGame == null) {
        __result.set("finishedGame", (Parcelable) Parcelable.class.cast(finishedGame));
      } else if (Serializable.class.isAssignableFrom(FinishedGame.class)) {
        __result.set("finishedGame", (Serializable) Serializable.class.cast(finishedGame));
      } else {
        throw new UnsupportedOperationException(FinishedGame.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mustShowRating")) {
      boolean mustShowRating = (boolean) arguments.get("mustShowRating");
      __result.set("mustShowRating", mustShowRating);
    }
    return __result;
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
    FinishFragmentArgs that = (FinishFragmentArgs) object;
    // Key presence is compared before values, so an instance lacking a key never equals one that
    // has it.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Usual 31-multiplier combination; for a null game and mustShowRating true: 31 * 1 + 0 = 31,
    // then 31 * 31 + 1 = 962.
    result = 31 * result + (getFinishedGame() != null ? getFinishedGame().hashCode() : 0);
    result = 31 * result + (getMustShowRating() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FinishFragmentArgs{"
        + "finishedGame=" + getFinishedGame()
        + ", mustShowRating=" + getMustShowRating()
        + "}";
  }

  /**
   * The first constructor demands both values, the second copies an existing instance's map, and
   * the setters return this for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FinishedGame finishedGame, boolean mustShowRating) {
      // Rejecting null here keeps a built instance from carrying a null game.
      if (finishedGame == null) {
        throw new IllegalArgumentException("Argument \"finishedGame\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("finishedGame", finishedGame);
      this.arguments.put("mustShowRating", mustShowRating);
    }

    public Builder(FinishFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public FinishFragmentArgs build() {
      // The private constructor copies the map, so the Builder can be changed and reused after
      // build() without altering earlier results.
      FinishFragmentArgs result = new FinishFragmentArgs(arguments);
      return result;
    }

    public Builder setFinishedGame(FinishedGame finishedGame) {
      if (finishedGame == null) {
        throw new IllegalArgumentException("Argument \"finishedGame\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("finishedGame", finishedGame);
      return this;
    }

    public Builder setMustShowRating(boolean mustShowRating) {
      this.arguments.put("mustShowRating", mustShowRating);
      return this;
    }

    @SuppressWarnings("unchecked")
    public FinishedGame getFinishedGame() {
      return (FinishedGame) arguments.get("finishedGame");
    }

    @SuppressWarnings("unchecked")
    public boolean getMustShowRating() {
      return (boolean) arguments.get("mustShowRating");
    }
  }
}
