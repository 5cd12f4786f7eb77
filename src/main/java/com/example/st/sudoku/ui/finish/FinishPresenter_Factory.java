/*
 * Builds FinishPresenter objects from six dependencies, among them the game data helper,
 * analytics, rating and review services. The constructor only stores the providers; get() resolves
 * each and passes the results to newInstance, which calls the FinishPresenter constructor in the
 * same order.
 */
package com.example.st.sudoku.ui.finish;

import com.example.st.sudoku.game.GameDataHelper;
import com.example.st.sudoku.utils.InstallerStoreTypeProvider;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.st.rating.core.RatingManager;
import ru.st.rating.samsunginapp.SamsungInAppReview;

public final class FinishPresenter_Factory implements Factory<FinishPresenter> {
  private final Provider<GameDataHelper> gameDataHelperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<RatingManager> ratingManagerProvider;

  private final Provider<InstallerStoreTypeProvider> installerStoreTypeProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<SamsungInAppReview> samsungInAppReviewProvider;

  /**
   * All six providers are stored unresolved, so nothing is built until get() runs.
   */
  public FinishPresenter_Factory(Provider<GameDataHelper> gameDataHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<InstallerStoreTypeProvider> installerStoreTypeProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<SamsungInAppReview> samsungInAppReviewProvider) {
    this.gameDataHelperProvider = gameDataHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.ratingManagerProvider = ratingManagerProvider;
    this.installerStoreTypeProvider = installerStoreTypeProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.samsungInAppReviewProvider = samsungInAppReviewProvider;
  }

  @Override
  public FinishPresenter get() {
    // Java evaluates arguments left to right, so providers are resolved in constructor order and
    // one that throws stops the later ones from being asked; every call creates a new presenter.
    return newInstance(gameDataHelperProvider.get(), firebaseAnalyticsProvider.get(), ratingManagerProvider.get(), installerStoreTypeProvider.get(), reviewManagerProvider.get(), samsungInAppReviewProvider.get());
  }

  public static FinishPresenter_Factory create(Provider<GameDataHelper> gameDataHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<RatingManager> ratingManagerProvider,
      Provider<InstallerStoreTypeProvider> installerStoreTypeProvider,
      Provider<ReviewManager> reviewManagerProvider,
      Provider<SamsungInAppReview> samsungInAppReviewProvider) {
    return new FinishPresenter_Factory(gameDataHelperProvider, firebaseAnalyticsProvider, ratingManagerProvider, installerStoreTypeProvider, reviewManagerProvider, samsungInAppReviewProvider);
  }

  /**
   * Arguments go to the constructor in parameter order, so reordering the constructor's parameters
   * means updating this call and the order used in get().
   */
  public static FinishPresenter newInstance(GameDataHelper gameDataHelper,
      FirebaseAnalytics firebaseAnalytics, RatingManager ratingManager,
      InstallerStoreTypeProvider installerStoreTypeProvider, ReviewManager reviewManager,
      SamsungInAppReview samsungInAppReview) {
    return new FinishPresenter(gameDataHelper, firebaseAnalytics, ratingManager, installerStoreTypeProvider, reviewManager, samsungInAppReview);
  }
}
