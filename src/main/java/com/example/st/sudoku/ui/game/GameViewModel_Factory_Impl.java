/*
 * Adapts GameViewModel_Factory to the GameViewModel.Factory interface: create passes its
 * Difficulty and SavedStateHandle straight to the delegate's get. Both static methods wrap a new
 * adapter in an InstanceFactory, whose get returns that same adapter every time. They differ only
 * in which Provider type they return.
 */
package com.example.st.sudoku.ui.game;

import androidx.lifecycle.SavedStateHandle;

import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GameViewModel_Factory_Impl implements GameViewModel.Factory {
  private final GameViewModel_Factory delegateFactory;

  GameViewModel_Factory_Impl(GameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameViewModel create(Difficulty initialDifficulty, SavedStateHandle savedStateHandle) {
    return delegateFactory.get(initialDifficulty, savedStateHandle);
  }

  public static Provider<GameViewModel.Factory> create(GameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GameViewModel.Factory> createFactoryProvider(
      GameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameViewModel_Factory_Impl(delegateFactory));
  }
}
