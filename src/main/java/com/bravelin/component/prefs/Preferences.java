package com.bravelin.component.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the preferences classes: each subclass keeps its values in its own private file.
 */
public abstract class Preferences {
  private final SharedPreferences prefs;

  public Preferences(Context context, String name) {
    // MODE_PRIVATE restricts the file to this app; each name gives its own file.
    this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  protected SharedPreferences getPrefs() {
    return prefs;
  }
}
