package com.bravelin.component.prefs;

public final class R {
  private R() {}
}
