/*
 * Injects a FinishFragment's fields: injectMembers stores the FinishPresenter provider itself and
 * a SamsungInAppReview instance resolved at injection time, each through a public static helper
 * that writes the field directly.
 */
package com.example.st.sudoku.ui.finish;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.st.rating.samsunginapp.SamsungInAppReview;

public final class FinishFragment_MembersInjector implements MembersInjector<FinishFragment> {
  private final Provider<FinishPresenter> presenterProvider;

  private final Provider<SamsungInAppReview> samsungInAppReviewProvider;

  public FinishFragment_MembersInjector(Provider<FinishPresenter> presenterProvider,
      Provider<SamsungInAppReview> samsungInAppReviewProvider) {
    this.presenterProvider = presenterProvider;
    this.samsungInAppReviewProvider = samsungInAppReviewProvider;
  }

  public static MembersInjector<FinishFragment> create(
      Provider<FinishPresenter> presenterProvider,
      Provider<SamsungInAppReview> samsungInAppReviewProvider) {
    return new FinishFragment_MembersInjector(presenterProvider, samsungInAppReviewProvider);
  }

  @Override
  public void injectMembers(FinishFragment instance) {
    // The provider, not a presenter, is handed over, so the fragment chooses when to obtain a
    // presenter; whether repeated get() calls return the same one depends on its scope.
    injectPresenterProvider(instance, presenterProvider);
    injectSamsungInAppReview(instance, samsungInAppReviewProvider.get());
  }

  public static void injectPresenterProvider(FinishFragment instance,
      Provider<FinishPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectSamsungInAppReview(FinishFragment instance,
      SamsungInAppReview samsungInAppReview) {
    instance.samsungInAppReview = samsungInAppReview;
  }
}
