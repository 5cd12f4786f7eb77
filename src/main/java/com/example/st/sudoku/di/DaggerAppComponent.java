/*
 * Builds the app's object graph with Dagger: factory() returns a Factory, and its create(Context)
 * makes one AppComponentImpl that holds the app-wide providers. Injecting GameApp gives the
 * application a dispatching injector keyed by MainActivity and WeekendPushAlarmReceiver. Injecting
 * MainActivity builds a MainActivitySubcomponentImpl, which adds ads, config and consent providers
 * plus six fragment subcomponent factories; each fragment graph then reads providers from both
 * parents through explicit fields. DoubleCheck objects are built once per app component and shared
 * by every child graph, SingleCheck objects once per holding graph, and plain _Factory providers
 * build a new object on each get(). Each initialize method must assign a provider field before
 * passing it to a later factory, because a factory keeps the reference it was given at create
 * time.
 */
package com.example.st.sudoku.di;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.lifecycle.ViewModel;

import com.example.st.sudoku.AppLifecycleObserverImpl;
import com.example.st.sudoku.GameApp;
import com.example.st.sudoku.GameApp_MembersInjector;
import com.example.st.sudoku.ads.BaseAdsInitializer;
import com.example.st.sudoku.ads.BaseAdsInitializer_Factory;
import com.example.st.sudoku.ads.InitializeAdsUseCase;
import com.example.st.sudoku.ads.InitializeAdsUseCase_Factory;
import com.example.st.sudoku.data.Db;
import com.example.st.sudoku.data.prefs.GamePreferences;
import com.example.st.sudoku.data.prefs.GamePreferences_Factory;
import com.example.st.sudoku.data.prefs.SettingsPreferences;
import com.example.st.sudoku.data.prefs.SettingsPreferences_Factory;
import com.example.st.sudoku.data.prefs.SourcePreferences;
import com.example.st.sudoku.data.prefs.SourcePreferences_Factory;
import com.example.st.sudoku.di.achievements.AchievementsModule_Companion_ProvideAchievementStorageCacheFactory;
import com.example.st.sudoku.di.achievements.AchievementsModule_Companion_ProvideAchievementStorageFactory;
import com.example.st.sudoku.di.achievements.AchievementsModule_Companion_ProvideAchievementsDataProviderFactory;
import com.example.st.sudoku.di.achievements.AchievementsModule_Companion_ProvideAchievementsServiceFactory;
import com.example.st.sudoku.di.shared.config.ConfigModule;
import com.example.st.sudoku.di.shared.config.ConfigModule_ProvideConfigRepositoryFactory;
import com.example.st.sudoku.di.shared.gamecore.GameCoreModule_Companion_ProvideStatisticDataSourceFactory;
import com.example.st.sudoku.di.shared.gamecore.GameCoreModule_Companion_ProvideStatisticRepositoryFactory;
import com.example.st.sudoku.domain.settings.GetGameShowTimerUseCase;
import com.example.st.sudoku.domain.settings.GetGameShowTimerUseCase_Factory;
import com.example.st.sudoku.domain.settings.SetUiNightModeUseCase;
import com.example.st.sudoku.domain.settings.SetUiNightModeUseCase_Factory;
import com.example.st.sudoku.game.GameDataHelper;
import com.example.st.sudoku.game.GameDataHelper_Factory;
import com.example.st.sudoku.ui.achievements.AchievementsFragment;
import com.example.st.sudoku.ui.achievements.AchievementsFragment_MembersInjector;
import com.example.st.sudoku.ui.finish.FinishFragment;
import com.example.st.sudoku.ui.finish.FinishFragment_MembersInjector;
import com.example.st.sudoku.ui.finish.FinishPresenter;
import com.example.st.sudoku.ui.finish.FinishPresenter_Factory;
import com.example.st.sudoku.ui.game.GameFragment;
import com.example.st.sudoku.ui.game.GameFragment_MembersInjector;
import com.example.st.sudoku.ui.game.GameViewModel;
import com.example.st.sudoku.ui.game.GameViewModel_Factory;
import com.example.st.sudoku.ui.game.GameViewModel_Factory_Impl;
import com.example.st.sudoku.ui.main.AppActivityHolderImpl;
import com.example.st.sudoku.ui.main.AppActivityHolderImpl_Factory;
import com.example.st.sudoku.ui.main.MainActivity;
import com.example.st.sudoku.ui.main.MainActivity_MembersInjector;
import com.example.st.sudoku.ui.main.MainPresenter;
import com.example.st.sudoku.ui.main.MainPresenter_Factory;
import com.example.st.sudoku.ui.settings.SettingsFragment;
import com.example.st.sudoku.ui.settings.SettingsFragment_MembersInjector;
import com.example.st.sudoku.ui.settings.SettingsPresenter;
import com.example.st.sudoku.ui.settings.SettingsPresenter_Factory;
import com.example.st.sudoku.ui.start.StartFragment;
import com.example.st.sudoku.ui.start.StartFragment_MembersInjector;
import com.example.st.sudoku.ui.start.StartPresenter;
import com.example.st.sudoku.ui.start.StartPresenter_Factory;
import com.example.st.sudoku.ui.statistic.StatisticFragment;
import com.example.st.sudoku.ui.statistic.StatisticFragment_MembersInjector;
import com.example.st.sudoku.utils.AdsHelper;
import com.example.st.sudoku.utils.AdsHelper_Factory;
import com.example.st.sudoku.utils.InstallerStoreTypeProvider;
import com.example.st.sudoku.utils.WeekendPushAlarmReceiver;
import com.example.st.sudoku.utils.WeekendPushAlarmReceiver_MembersInjector;
import com.google.android.play.core.review.ReviewManager;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.milatia.sudoku.component.consent.ConsentManager;
import com.milatia.sudoku.component.ui.base.BaseFragmentActivity_MembersInjector;
import com.milatia.sudoku.feature.statistic.ui.GameStatisticViewModel;
import com.milatia.sudoku.feature.statistic.ui.GameStatisticViewModel_Factory;
import com.milatia.sudoku.shared.config.domain.usecase.ConfigRepository;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdBannerTypeUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdBannerTypeUseCase_Factory;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdEnabledUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdEnabledUseCase_Factory;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdNativeBannerRefreshRateUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetAdNativeBannerRefreshRateUseCase_Factory;
import com.milatia.sudoku.shared.config.domain.usecase.GetBannerAdPlacementUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetBannerAdPlacementUseCase_Factory;
import com.milatia.sudoku.shared.config.domain.usecase.GetDestroyAdOnCloseUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetDestroyAdOnCloseUseCase_Factory;
import com.milatia.sudoku.shared.config.domain.usecase.GetGameFinishToRateUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetGameFinishToRateUseCase_Factory;
import com.milatia.sudoku.shared.config.domain.usecase.GetGameStartToAdUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetGameStartToAdUseCase_Factory;
import com.milatia.sudoku.shared.config.domain.usecase.GetPrivacyPolicyUrlUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.GetPrivacyPolicyUrlUseCase_Factory;
import com.milatia.sudoku.shared.config.domain.usecase.InitDefaultConfigUseCase;
import com.milatia.sudoku.shared.config.domain.usecase.InitDefaultConfigUseCase_Factory;
import com.milatia.sudoku.shared.consent.usecase.GetGDPRConsentMessagesRequiredUseCase;
import com.milatia.sudoku.shared.consent.usecase.GetGDPRConsentMessagesRequiredUseCase_Factory;
import com.milatia.sudoku.shared.consent.usecase.ShowPrivacyOptionsFormUseCase;
import com.milatia.sudoku.shared.consent.usecase.ShowPrivacyOptionsFormUseCase_Factory;
import com.milatia.sudoku.shared.gamecore.data.datasource.StatisticDataSource;
import com.milatia.sudoku.shared.gamecore.data.repository.GameDataRepositoryImpl;
import com.milatia.sudoku.shared.gamecore.data.repository.GameDataRepositoryImpl_Factory;
import com.milatia.sudoku.shared.gamecore.domain.repository.StatisticRepository;
import com.milatia.sudoku.shared.gamecore.domain.usecase.ClearStatisticListUseCase;
import com.milatia.sudoku.shared.gamecore.domain.usecase.ClearStatisticListUseCase_Factory;
import com.milatia.sudoku.shared.gamecore.domain.usecase.GetGameTimeUseCase;
import com.milatia.sudoku.shared.gamecore.domain.usecase.GetGameTimeUseCase_Factory;
import com.milatia.sudoku.shared.gamecore.domain.usecase.GetStatisticListUseCase;
import com.milatia.sudoku.shared.gamecore.domain.usecase.GetStatisticListUseCase_Factory;
import com.milatia.sudoku.shared.gamecore.domain.usecase.SetGameTimeUseCase;
import com.milatia.sudoku.shared.gamecore.domain.usecase.SetGameTimeUseCase_Factory;
import com.bravelin.achivements.AchievementsService;
import com.bravelin.achivements.data.AchievementStorage;
import com.bravelin.achivements.data.models.AchievementsDataProvider;
import com.bravelin.achivements.data.storage.AchievementStorageCache;
import com.bravelin.component.prefs.ApplicationPreferences;
import com.bravelin.component.prefs.ApplicationPreferences_Factory;
import com.bravelin.component.prefs.domain.GetAchievementsFeatureVisitedUseCase;
import com.bravelin.component.prefs.domain.GetAchievementsFeatureVisitedUseCase_Factory;
import com.bravelin.component.prefs.domain.SetAchievementsFeatureVisitedUseCase;
import com.bravelin.component.prefs.domain.SetAchievementsFeatureVisitedUseCase_Factory;
import com.bravelin.feature.achievements.AchievementsViewModel;
import com.bravelin.feature.achievements.AchievementsViewModel_Factory;
import com.bravelin.feature.achievements.domain.GetAchievementsListUseCase;
import com.bravelin.feature.achievements.domain.GetAchievementsListUseCase_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.reactivex.Observable;

import java.util.Map;

import ru.st.rating.cases.gamecount.GameCountRatingCase;
import ru.st.rating.core.RatingEventCounter;
import ru.st.rating.core.RatingManager;
import ru.st.rating.core.RatingPreferences;
import ru.st.rating.samsunginapp.SamsungInAppReview;
import ru.st.rating.samsunginapp.SamsungInAppReview_Factory;

public final class DaggerAppComponent {
   /**
    * Private, so the outer class is never instantiated. factory() is the only entry point. The
    * nested classes are static, so each one keeps its parent graphs in explicit fields instead of
    * reaching an enclosing instance.
    */
   private DaggerAppComponent() {
   }

   /**
    * Returns a new stateless Factory on each call. No providers exist until create is called on
    * it.
    */
   public static AppComponent.Factory factory() {
      return new DaggerAppComponent.Factory();
   }

   /**
    * The activity graph's anonymous provider makes a new one of these on each get(). It keeps both
    * parent graphs so that every AchievementsFragment subcomponent it creates is wired to the same
    * app and activity objects.
    */
   private static final class AchievementsFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeAchievementsFragment.AchievementsFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private AchievementsFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      /**
       * Builds a new subcomponent for each fragment passed in, so providers built in its
       * initialize belong to that one injection.
       */
      @Override
      public FragmentBuildersModule_ContributeAchievementsFragment.AchievementsFragmentSubcomponent create(AchievementsFragment fragment) {
         // A null fragment fails here with NullPointerException before any provider is built.
         Preconditions.checkNotNull(fragment);
         return new DaggerAppComponent.AchievementsFragmentSubcomponentImpl(this.appComponentImpl, this.mainActivitySubcomponentImpl, fragment);
      }
   }

   /**
    * Per-fragment graph for AchievementsFragment. It exposes its dependencies only through a
    * GameViewModelFactory and the activity's dispatching injector.
    */
   private static final class AchievementsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeAchievementsFragment.AchievementsFragmentSubcomponent {
      private Provider<AchievementsViewModel> achievementsViewModelProvider;
      private Provider<GetAchievementsListUseCase> getAchievementsListUseCaseProvider;
      private Provider<SetAchievementsFeatureVisitedUseCase> setAchievementsFeatureVisitedUseCaseProvider;
      private final DaggerAppComponent.AchievementsFragmentSubcomponentImpl achievementsFragmentSubcomponentImpl;
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private AchievementsFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl, AchievementsFragment fragment) {
         this.achievementsFragmentSubcomponentImpl = this;
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
         // initialize runs after both parent fields are set, because it reads appComponentImpl's
         // providers. Calling it earlier would dereference a null parent.
         this.initialize(fragment);
      }

      /**
       * Registers only AchievementsViewModel, so that class is the only key the factory built from
       * this map can look up. The raw Map cast is needed because a Provider of
       * AchievementsViewModel is not a Provider of ViewModel under Java generics.
       */
      private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
         return (Map) ImmutableMap.of(AchievementsViewModel.class, this.achievementsViewModelProvider);
      }

      /**
       * Builds a new GameViewModelFactory, with a new map, on every call. The map holds providers
       * rather than view models, so nothing is created until the factory calls get() on an entry.
       */
      private GameViewModelFactory gameViewModelFactory() {
         return new GameViewModelFactory(this.mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(final AchievementsFragment fragment) {
         // Reads the app's unscoped achievements service provider. Each use case therefore gets a
         // new AchievementsService, but every one of those services sits on the component's single
         // SingleCheck storage.
         this.getAchievementsListUseCaseProvider = GetAchievementsListUseCase_Factory.create(this.appComponentImpl.provideAchievementsServiceProvider);
         SetAchievementsFeatureVisitedUseCase_Factory setVisitedFactory = SetAchievementsFeatureVisitedUseCase_Factory.create(this.appComponentImpl.applicationPreferencesProvider);
         this.setAchievementsFeatureVisitedUseCaseProvider = setVisitedFactory;
         // Passes the local setVisitedFactory, which is the same object just stored in the field.
         // AchievementsViewModel_Factory is unscoped, so each get() builds a new view model with
         // new use cases.
         this.achievementsViewModelProvider = AchievementsViewModel_Factory.create(this.getAchievementsListUseCaseProvider, setVisitedFactory);
      }

      private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
         // Gives this dialog fragment the activity-level dispatching injector, so child fragments
         // it hosts resolve through the activity's eight-entry map.
         DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, this.mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
         // A fresh GameViewModelFactory is made for this fragment; other fragments never share
         // this instance.
         AchievementsFragment_MembersInjector.injectViewModelFactory(instance, this.gameViewModelFactory());
         return instance;
      }

      /**
       * Works by setting fields on the fragment passed in; the value returned by
       * injectAchievementsFragment is discarded.
       */
      @Override
      public void inject(AchievementsFragment fragment) {
         this.injectAchievementsFragment(fragment);
      }
   }

   /**
    * Root graph, one per Factory.create call. Subcomponents read its private provider fields
    * directly, which Java allows between classes nested in the same outer class. Because
    * DoubleCheck objects live here, two component instances never share them.
    */
   private static final class AppComponentImpl implements AppComponent {
      /**
       * Wrapped in DoubleCheck during initialize, so MainActivity, AdsHelper and ConsentManager
       * all receive the same holder object.
       */
      private Provider<AppActivityHolderImpl> appActivityHolderImplProvider;
      /**
       * An InstanceFactory returns the Context given to Factory.create on every get(). Each
       * context-based provider below is built on it.
       */
      private Provider<Context> applicationContextProvider;
      private Provider<ApplicationPreferences> applicationPreferencesProvider;
      private Provider<BaseAdsInitializer> baseAdsInitializerProvider;
      private Provider<GameDataRepositoryImpl> gameDataRepositoryImplProvider;
      private Provider<GamePreferences> gamePreferencesProvider;
      private Provider<GetGameFinishToRateUseCase> getGameFinishToRateUseCaseProvider;
      private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;
      private Provider<AchievementStorageCache> provideAchievementStorageCacheProvider;
      private Provider<AchievementStorage> provideAchievementStorageProvider;
      private Provider<AchievementsDataProvider> provideAchievementsDataProvider;
      /**
       * Unscoped over a SingleCheck storage: every get() builds a new service, and all of them
       * share one AchievementStorage.
       */
      private Provider<AchievementsService> provideAchievementsServiceProvider;
      private Provider<AssetManager> provideAssetsProvider;
      private Provider<ConfigRepository> provideConfigRepositoryProvider;
      private Provider<Observable<Boolean>> provideConnectivityObservableProvider;
      private Provider<Db> provideDatabaseProvider;
      private Provider<RatingEventCounter> provideDefaultRatingEventCounterProvider;
      private Provider<RatingPreferences> provideDefaultRatingPreferencesProvider;
      private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;
      private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;
      private Provider<GameCountRatingCase> provideGameCountRatingCaseProvider;
      private Provider<InstallerStoreTypeProvider> provideInstallerStoreTypeProvider;
      private Provider<RatingManager> provideRatingManagerProvider;
      private Provider<ReviewManager> provideReviewManagerProvider;
      private Provider<StatisticDataSource> provideStatisticDataSourceProvider;
      private Provider<StatisticRepository> provideStatisticRepositoryProvider;
      private Provider<SetUiNightModeUseCase> setUiNightModeUseCaseProvider;
      private Provider<SettingsPreferences> settingsPreferencesProvider;
      private Provider<BroadCastModule_ContributeWeekendPushAlarmReceiver.WeekendPushAlarmReceiverSubcomponent.Factory> weekendPushAlarmReceiverSubcomponentFactoryProvider;
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      /**
       * Stored directly so helper methods such as applicationPreferences() can construct objects
       * without going through applicationContextProvider.
       */
      private final Context applicationContext;
      /**
       * The module instance is kept for the direct helpers db() and firebaseAnalytics(), which
       * call module methods outside the provider fields.
       */
      private final AppModule appModule;

      private AppComponentImpl(AppModule appModule, RatingModule ratingModule, ConfigModule configModule, Context applicationContext) {
         // Points at this instance. The anonymous providers in initialize pass it to each new
         // MainActivity or receiver subcomponent factory.
         this.appComponentImpl = this;
         this.applicationContext = applicationContext;
         this.appModule = appModule;
         // initialize runs last, so the context and module fields are already set when its
         // providers and the helper methods use them.
         this.initialize(appModule, ratingModule, configModule, applicationContext);
      }

      /**
       * Two entries only, so the app-level injector handles just MainActivity and
       * WeekendPushAlarmReceiver; fragments are resolved by the activity graph's larger map.
       * ImmutableMap.of throws IllegalArgumentException if two keys are equal, so each class can
       * appear once.
       */
      private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
         return (Map) ImmutableMap.of(MainActivity.class, this.mainActivitySubcomponentFactoryProvider, WeekendPushAlarmReceiver.class, this.weekendPushAlarmReceiverSubcomponentFactoryProvider);
      }

      /**
       * Builds a new ApplicationPreferences on every call, separate from any object
       * applicationPreferencesProvider returns. Each caller gets its own object over the same
       * Context.
       */
      private ApplicationPreferences applicationPreferences() {
         return new ApplicationPreferences(this.applicationContext);
      }

      /**
       * Each call builds a new observer that holds its own freshly made ApplicationPreferences.
       */
      private AppLifecycleObserverImpl appLifecycleObserverImpl() {
         return new AppLifecycleObserverImpl(this.applicationContext, this.applicationPreferences());
      }

      /**
       * Calls the module method directly instead of going through provideDatabaseProvider. Whether
       * two callers get the same database object depends on that module method.
       */
      private Db db() {
         return AppModule_ProvideDatabaseFactory.provideDatabase(this.appModule, this.applicationContext);
      }

      /**
       * The second argument is the map for injectors keyed by class name. It is empty, so lookups
       * go only through the class-keyed map. A new DispatchingAndroidInjector is built on every
       * call.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
         return DispatchingAndroidInjector_Factory.newInstance(this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
      }

      private FirebaseAnalytics firebaseAnalytics() {
         return AppModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(this.appModule, this.applicationContext);
      }

      private GamePreferences gamePreferences() {
         return new GamePreferences(this.applicationContext);
      }

      private void initialize(final AppModule appModule, final RatingModule ratingModule, final ConfigModule configModule, final Context applicationContext) {
         // The anonymous provider puts off building MainActivitySubcomponentFactory until the
         // dispatching injector asks for it. Each get() returns a new factory bound to this
         // component.
         this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
            @Override
            public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
               // AppComponentImpl.this.appComponentImpl is this same component, so every activity
               // graph hangs off one root.
               return new DaggerAppComponent.MainActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
            }
         };
         // Same lazy pattern for the broadcast receiver: a new receiver subcomponent factory on
         // each get(), bound only to the app graph.
         this.weekendPushAlarmReceiverSubcomponentFactoryProvider = new Provider<BroadCastModule_ContributeWeekendPushAlarmReceiver.WeekendPushAlarmReceiverSubcomponent.Factory>() {
            @Override
            public BroadCastModule_ContributeWeekendPushAlarmReceiver.WeekendPushAlarmReceiverSubcomponent.Factory get() {
               return new DaggerAppComponent.WeekendPushAlarmReceiverSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
            }
         };
         // Wrapped first because almost every provider below takes it. Passing it before this
         // assignment would give those factories null.
         this.applicationContextProvider = InstanceFactory.create(applicationContext);
         this.settingsPreferencesProvider = SettingsPreferences_Factory.create(this.applicationContextProvider);
         this.provideFirebaseAnalyticsProvider = AppModule_ProvideFirebaseAnalyticsFactory.create(appModule, this.applicationContextProvider);
         this.provideInstallerStoreTypeProvider = AppModule_ProvideInstallerStoreTypeProviderFactory.create(appModule, this.applicationContextProvider);
         // DoubleCheck builds the first instance under a lock and returns that one object
         // afterwards, so the holder lasts as long as the component.
         this.appActivityHolderImplProvider = DoubleCheck.provider(AppActivityHolderImpl_Factory.create());
         this.baseAdsInitializerProvider = BaseAdsInitializer_Factory.create(this.applicationContextProvider);
         this.provideFirebaseRemoteConfigProvider = AppModule_ProvideFirebaseRemoteConfigFactory.create(appModule);
         // The remote config provider is unscoped, but DoubleCheck builds the repository only
         // once, from the first remote config instance it obtains. Every config use case in every
         // child graph reads this one repository.
         this.provideConfigRepositoryProvider = DoubleCheck.provider(ConfigModule_ProvideConfigRepositoryFactory.create(configModule, this.provideFirebaseRemoteConfigProvider));
         // Unscoped: each get() calls the module's provideDatabase again, and every
         // GameDataHelper, presenter and view model factory that takes it does so separately.
         this.provideDatabaseProvider = AppModule_ProvideDatabaseFactory.create(appModule, this.applicationContextProvider);
         this.provideAssetsProvider = AppModule_ProvideAssetsFactory.create(appModule, this.applicationContextProvider);
         this.applicationPreferencesProvider = ApplicationPreferences_Factory.create(this.applicationContextProvider);
         this.provideConnectivityObservableProvider = AppModule_ProvideConnectivityObservableFactory.create(appModule, this.applicationContextProvider);
         this.provideDefaultRatingPreferencesProvider = RatingModule_ProvideDefaultRatingPreferencesFactory.create(ratingModule, this.applicationContextProvider);
         // Must come after the config repository assignment. Passing that field while it was still
         // null would store null in this factory and fail on the first get().
         this.getGameFinishToRateUseCaseProvider = GetGameFinishToRateUseCase_Factory.create(this.provideConfigRepositoryProvider);
         // The local variables hold the same objects as the fields and carry them straight into
         // the next create calls. The event counter and the game-count case are unscoped.
         RatingModule_ProvideDefaultRatingEventCounterFactory ratingEventCounterFactory = RatingModule_ProvideDefaultRatingEventCounterFactory.create(ratingModule, this.applicationContextProvider);
         this.provideDefaultRatingEventCounterProvider = ratingEventCounterFactory;
         RatingModule_ProvideGameCountRatingCaseFactory gameCountRatingCaseFactory = RatingModule_ProvideGameCountRatingCaseFactory.create(ratingModule, this.getGameFinishToRateUseCaseProvider, ratingEventCounterFactory);
         this.provideGameCountRatingCaseProvider = gameCountRatingCaseFactory;
         // RatingManager is DoubleCheck-scoped, so the rating preferences and game-count case it
         // is built from are created once, when the manager is first requested. FinishPresenter
         // and GameViewModel then share that manager.
         this.provideRatingManagerProvider = DoubleCheck.provider(RatingModule_ProvideRatingManagerFactory.create(ratingModule, this.provideDefaultRatingPreferencesProvider, gameCountRatingCaseFactory));
         // SingleCheck caches one instance per provider, but it can build more than one if threads
         // race on the first get(). The chain of data provider, then cache, then storage yields
         // one of each per component in the normal case.
         this.provideAchievementsDataProvider = SingleCheck.provider(AchievementsModule_Companion_ProvideAchievementsDataProviderFactory.create());
         this.provideAchievementStorageCacheProvider = SingleCheck.provider(AchievementsModule_Companion_ProvideAchievementStorageCacheFactory.create(this.provideAchievementsDataProvider));
         this.provideAchievementStorageProvider = SingleCheck.provider(AchievementsModule_Companion_ProvideAchievementStorageFactory.create(this.applicationContextProvider, this.provideAchievementStorageCacheProvider));
         this.provideAchievementsServiceProvider = AchievementsModule_Companion_ProvideAchievementsServiceFactory.create(this.provideAchievementStorageProvider);
         this.gamePreferencesProvider = GamePreferences_Factory.create(this.applicationContextProvider);
         // The raw cast gets past a generic type mismatch between this field and the factory's
         // parameter; the provider object passed is unchanged. Each get() yields a new repository
         // over new GamePreferences.
         this.gameDataRepositoryImplProvider = GameDataRepositoryImpl_Factory.create((javax.inject.Provider) this.gamePreferencesProvider);
         this.provideReviewManagerProvider = AppModule_ProvideReviewManagerFactory.create(appModule, this.applicationContextProvider);
         // Each night-mode use case gets a new SettingsPreferences from the unscoped provider,
         // over the application Context.
         this.setUiNightModeUseCaseProvider = SetUiNightModeUseCase_Factory.create(this.applicationContextProvider, this.settingsPreferencesProvider);
         // The data source is SingleCheck-cached in this component. The unscoped repository below
         // builds a new repository per get(), and every one of them shares this data source.
         this.provideStatisticDataSourceProvider = SingleCheck.provider(GameCoreModule_Companion_ProvideStatisticDataSourceFactory.create(this.applicationContextProvider));
         this.provideStatisticRepositoryProvider = GameCoreModule_Companion_ProvideStatisticRepositoryFactory.create(this.provideStatisticDataSourceProvider);
      }

      /**
       * Sets the dispatching injector first, then the lifecycle observer and night-mode use case.
       * Both of those are built fresh for this call by the direct helpers, not taken from
       * providers.
       */
      private GameApp injectGameApp(GameApp instance) {
         DaggerApplication_MembersInjector.injectAndroidInjector(instance, this.dispatchingAndroidInjectorOfObject());
         GameApp_MembersInjector.injectAppLifecycleObserver(instance, this.appLifecycleObserverImpl());
         GameApp_MembersInjector.injectSetUiNightModeUseCase(instance, this.setUiNightModeUseCase());
         return instance;
      }

      /**
       * Builds the use case with its own new SettingsPreferences. It is separate from the objects
       * setUiNightModeUseCaseProvider hands to settings screens.
       */
      private SetUiNightModeUseCase setUiNightModeUseCase() {
         return new SetUiNightModeUseCase(this.applicationContext, this.settingsPreferences());
      }

      private SettingsPreferences settingsPreferences() {
         return new SettingsPreferences(this.applicationContext);
      }

      /**
       * Entry point for the application object. It fills fields on the instance passed in; nothing
       * is returned.
       */
      @Override
      public void inject(GameApp app) {
         this.injectGameApp(app);
      }
   }

   /**
    * Each create call builds a fully separate graph with new modules. DoubleCheck singletons such
    * as the config repository and RatingManager are therefore one per component, not one per
    * process.
    */
   private static final class Factory implements AppComponent.Factory {
      private Factory() {
      }

      @Override
      public AppComponent create(Context applicationContext) {
         // A null context fails here with NullPointerException before any module or provider is
         // made.
         Preconditions.checkNotNull(applicationContext);
         return new DaggerAppComponent.AppComponentImpl(new AppModule(), new RatingModule(), new ConfigModule(), applicationContext);
      }
   }

   /**
    * Created on demand by the activity graph. It passes both parents into each new FinishFragment
    * subcomponent.
    */
   private static final class FinishFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeFinishFragment.FinishFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private FinishFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeFinishFragment.FinishFragmentSubcomponent create(FinishFragment fragment) {
         // A null fragment is rejected with NullPointerException before the subcomponent is built.
         Preconditions.checkNotNull(fragment);
         return new DaggerAppComponent.FinishFragmentSubcomponentImpl(this.appComponentImpl, this.mainActivitySubcomponentImpl, fragment);
      }
   }

   /**
    * Graph for one FinishFragment. The fragment receives a presenter provider plus one
    * SamsungInAppReview object of its own.
    */
   private static final class FinishFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeFinishFragment.FinishFragmentSubcomponent {
      private Provider<FinishPresenter> finishPresenterProvider;
      private Provider<GameDataHelper> gameDataHelperProvider;
      private Provider<SamsungInAppReview> samsungInAppReviewProvider;
      private final DaggerAppComponent.FinishFragmentSubcomponentImpl finishFragmentSubcomponentImpl;
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private FinishFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl, FinishFragment fragment) {
         this.finishFragmentSubcomponentImpl = this;
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
         this.initialize(fragment);
      }

      /**
       * Builds a review object directly for field injection. The presenter gets a separate
       * SamsungInAppReview through samsungInAppReviewProvider, so the fragment and presenter hold
       * different instances.
       */
      private SamsungInAppReview samsungInAppReview() {
         return new SamsungInAppReview(this.appComponentImpl.applicationContext);
      }

      private void initialize(final FinishFragment fragment) {
         // Uses the app's database and GamePreferences providers. Both are unscoped, so each
         // GameDataHelper gets new objects from them.
         this.gameDataHelperProvider = GameDataHelper_Factory.create(this.appComponentImpl.provideDatabaseProvider, this.appComponentImpl.gamePreferencesProvider);
         this.samsungInAppReviewProvider = SamsungInAppReview_Factory.create(this.appComponentImpl.applicationContextProvider);
         // The RatingManager provider is DoubleCheck-scoped, so every FinishPresenter shares the
         // app's one manager. Analytics, installer type, review manager and the Samsung review are
         // obtained anew for each presenter.
         this.finishPresenterProvider = FinishPresenter_Factory.create(this.gameDataHelperProvider, this.appComponentImpl.provideFirebaseAnalyticsProvider, this.appComponentImpl.provideRatingManagerProvider, this.appComponentImpl.provideInstallerStoreTypeProvider, this.appComponentImpl.provideReviewManagerProvider, this.samsungInAppReviewProvider);
      }

      private FinishFragment injectFinishFragment(FinishFragment instance) {
         // The fragment receives the provider itself, and each get() it makes builds a new
         // FinishPresenter with its own GameDataHelper.
         FinishFragment_MembersInjector.injectPresenterProvider(instance, this.finishPresenterProvider);
         FinishFragment_MembersInjector.injectSamsungInAppReview(instance, this.samsungInAppReview());
         return instance;
      }

      @Override
      public void inject(FinishFragment fragment) {
         this.injectFinishFragment(fragment);
      }
   }

   /**
    * Created by the activity graph's anonymous provider, one factory per get(). It binds each
    * GameFragment subcomponent to the same app and activity graphs.
    */
   private static final class GameFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeGameFragment.GameFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private GameFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeGameFragment.GameFragmentSubcomponent create(GameFragment fragment) {
         // A null fragment fails here with NullPointerException, so initialize never runs without
         // a fragment.
         Preconditions.checkNotNull(fragment);
         return new DaggerAppComponent.GameFragmentSubcomponentImpl(this.appComponentImpl, this.mainActivitySubcomponentImpl, fragment);
      }
   }

   /**
    * Graph for one GameFragment. It assembles the largest dependency set in this file and hands it
    * to the fragment only as a GameViewModel.Factory.
    */
   private static final class GameFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeGameFragment.GameFragmentSubcomponent {
      private Provider<GameViewModel.Factory> factoryProvider;
      private Provider<GameDataHelper> gameDataHelperProvider;
      private Provider<GamePreferences> gamePreferencesProvider;
      /**
       * Held as the concrete GameViewModel_Factory, the type that createFactoryProvider wraps.
       */
      private GameViewModel_Factory gameViewModelProvider;
      private Provider<GetAdBannerTypeUseCase> getAdBannerTypeUseCaseProvider;
      private Provider<GetAdEnabledUseCase> getAdEnabledUseCaseProvider;
      private Provider<GetAdNativeBannerRefreshRateUseCase> getAdNativeBannerRefreshRateUseCaseProvider;
      private Provider<GetBannerAdPlacementUseCase> getBannerAdPlacementUseCaseProvider;
      private Provider<GetGameShowTimerUseCase> getGameShowTimerUseCaseProvider;
      private Provider<GetGameTimeUseCase> getGameTimeUseCaseProvider;
      private Provider<StatisticDataSource> provideStatisticDataSourceProvider;
      private Provider<SetGameTimeUseCase> setGameTimeUseCaseProvider;
      private final DaggerAppComponent.GameFragmentSubcomponentImpl gameFragmentSubcomponentImpl;
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private GameFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl, GameFragment fragment) {
         this.gameFragmentSubcomponentImpl = this;
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
         this.initialize(fragment);
      }

      private void initialize(final GameFragment fragment) {
         // A local unscoped GamePreferences provider over the app Context. It behaves like the
         // app's own provider, giving a new object on each get().
         this.gamePreferencesProvider = GamePreferences_Factory.create(this.appComponentImpl.applicationContextProvider);
         // This SingleCheck is per GameFragment subcomponent. View models from one subcomponent
         // share one data source, which is a different object from the one behind the app-level
         // statistic repository.
         this.provideStatisticDataSourceProvider = SingleCheck.provider(GameCoreModule_Companion_ProvideStatisticDataSourceFactory.create(this.appComponentImpl.applicationContextProvider));
         // GameDataHelper here takes the local GamePreferences provider, so each helper gets a new
         // preferences object.
         this.gameDataHelperProvider = GameDataHelper_Factory.create(this.appComponentImpl.provideDatabaseProvider, this.gamePreferencesProvider);
         // The four ad use cases all read the one app-wide ConfigRepository, so they see the same
         // config values.
         this.getAdEnabledUseCaseProvider = GetAdEnabledUseCase_Factory.create(this.appComponentImpl.provideConfigRepositoryProvider);
         this.getBannerAdPlacementUseCaseProvider = GetBannerAdPlacementUseCase_Factory.create(this.appComponentImpl.provideConfigRepositoryProvider);
         this.getAdBannerTypeUseCaseProvider = GetAdBannerTypeUseCase_Factory.create(this.appComponentImpl.provideConfigRepositoryProvider);
         this.getAdNativeBannerRefreshRateUseCaseProvider = GetAdNativeBannerRefreshRateUseCase_Factory.create(this.appComponentImpl.provideConfigRepositoryProvider);
         // Both time use cases read the app's unscoped repository provider, so each use case gets
         // its own GameDataRepositoryImpl over new GamePreferences.
         this.getGameTimeUseCaseProvider = GetGameTimeUseCase_Factory.create((javax.inject.Provider) this.appComponentImpl.gameDataRepositoryImplProvider);
         this.setGameTimeUseCaseProvider = SetGameTimeUseCase_Factory.create((javax.inject.Provider) this.appComponentImpl.gameDataRepositoryImplProvider);
         // Reads the app's SettingsPreferences provider, which builds new preferences per use
         // case.
         this.getGameShowTimerUseCaseProvider = GetGameShowTimerUseCase_Factory.create(this.appComponentImpl.settingsPreferencesProvider);
         // Eighteen providers, passed in the order of GameViewModel_Factory.create's parameters.
         // AdsHelper and GetDestroyAdOnCloseUseCase come from the activity graph. RatingManager,
         // ConfigRepository-backed cases and the achievements service come from the app graph.
         this.gameViewModelProvider = GameViewModel_Factory.create(this.appComponentImpl.provideDatabaseProvider, this.gamePreferencesProvider, this.provideStatisticDataSourceProvider, this.appComponentImpl.settingsPreferencesProvider, this.appComponentImpl.provideConnectivityObservableProvider, this.gameDataHelperProvider, this.appComponentImpl.provideFirebaseAnalyticsProvider, this.appComponentImpl.provideRatingManagerProvider, this.mainActivitySubcomponentImpl.adsHelperProvider, this.getAdEnabledUseCaseProvider, this.getBannerAdPlacementUseCaseProvider, this.getAdBannerTypeUseCaseProvider, this.getAdNativeBannerRefreshRateUseCaseProvider, this.mainActivitySubcomponentImpl.getDestroyAdOnCloseUseCaseProvider, this.appComponentImpl.provideAchievementsServiceProvider, this.getGameTimeUseCaseProvider, this.setGameTimeUseCaseProvider, this.getGameShowTimerUseCaseProvider);
         // Wraps the view model factory so the fragment gets a GameViewModel.Factory rather than a
         // finished GameViewModel.
         this.factoryProvider = GameViewModel_Factory_Impl.createFactoryProvider(this.gameViewModelProvider);
      }

      private GameFragment injectGameFragment(GameFragment instance) {
         // The activity-level dispatching injector lets fragments nested in this one be injected
         // through the activity's eight-entry map.
         DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
         // get() is called once here, so the fragment keeps the Factory object returned at that
         // moment for its lifetime.
         GameFragment_MembersInjector.injectViewModelFactory(instance, this.factoryProvider.get());
         return instance;
      }

      @Override
      public void inject(GameFragment fragment) {
         this.injectGameFragment(fragment);
      }
   }

   /**
    * Reached through the app graph's anonymous provider. A recreated MainActivity therefore gets a
    * new activity graph and new activity-level providers.
    */
   private static final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private MainActivitySubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
         this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity activity) {
         // A null activity fails here with NullPointerException before any activity-level provider
         // is built.
         Preconditions.checkNotNull(activity);
         return new DaggerAppComponent.MainActivitySubcomponentImpl(this.appComponentImpl, activity);
      }
   }

   /**
    * Graph for one MainActivity. It owns the six fragment subcomponent providers and the ads,
    * config and consent providers that fragment graphs read through their
    * mainActivitySubcomponentImpl field.
    */
   private static final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
      private Provider<FragmentBuildersModule_ContributeAchievementsFragment.AchievementsFragmentSubcomponent.Factory> achievementsFragmentSubcomponentFactoryProvider;
      private Provider<AdsHelper> adsHelperProvider;
      private Provider<FragmentBuildersModule_ContributeFinishFragment.FinishFragmentSubcomponent.Factory> finishFragmentSubcomponentFactoryProvider;
      private Provider<FragmentBuildersModule_ContributeGameFragment.GameFragmentSubcomponent.Factory> gameFragmentSubcomponentFactoryProvider;
      private Provider<GetDestroyAdOnCloseUseCase> getDestroyAdOnCloseUseCaseProvider;
      private Provider<InitDefaultConfigUseCase> initDefaultConfigUseCaseProvider;
      private Provider<InitializeAdsUseCase> initializeAdsUseCaseProvider;
      private Provider<MainPresenter> mainPresenterProvider;
      private Provider<ConsentManager> provideConsentManagerProvider;
      private Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory> settingsFragmentSubcomponentFactoryProvider;
      private Provider<FragmentBuildersModule_ContributeHomeFragment.StartFragmentSubcomponent.Factory> startFragmentSubcomponentFactoryProvider;
      private Provider<FragmentBuildersModule_ContributeStatisticFragment.StatisticFragmentSubcomponent.Factory> statisticFragmentSubcomponentFactoryProvider;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private MainActivitySubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, MainActivity activity) {
         this.mainActivitySubcomponentImpl = this;
         this.appComponentImpl = appComponentImpl;
         // Both fields are set before initialize, because the anonymous providers it creates read
         // them when get() is called.
         this.initialize(activity);
      }

      /**
       * Eight entries, matching the expected size. The two app-level classes are repeated so an
       * injector from this level still handles them, plus six fragment classes. build() throws
       * IllegalArgumentException if the same key is put twice.
       */
      private Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
         return (Map) ImmutableMap.builderWithExpectedSize(8).put(MainActivity.class, this.appComponentImpl.mainActivitySubcomponentFactoryProvider).put(WeekendPushAlarmReceiver.class, this.appComponentImpl.weekendPushAlarmReceiverSubcomponentFactoryProvider).put(StartFragment.class, this.startFragmentSubcomponentFactoryProvider).put(GameFragment.class, this.gameFragmentSubcomponentFactoryProvider).put(FinishFragment.class, this.finishFragmentSubcomponentFactoryProvider).put(SettingsFragment.class, this.settingsFragmentSubcomponentFactoryProvider).put(StatisticFragment.class, this.statisticFragmentSubcomponentFactoryProvider).put(AchievementsFragment.class, this.achievementsFragmentSubcomponentFactoryProvider).build();
      }

      /**
       * Builds a new injector on every call. Fragment graphs call this method too, so nested
       * fragments resolve through this same eight-entry map.
       */
      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
         return DispatchingAndroidInjector_Factory.newInstance(this.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
      }

      private void initialize(final MainActivity activity) {
         // Each anonymous provider reads MainActivitySubcomponentImpl.this when get() is called
         // and returns a new fragment factory bound to this activity graph.
         this.startFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeHomeFragment.StartFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeHomeFragment.StartFragmentSubcomponent.Factory get() {
               return new DaggerAppComponent.StartFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl, MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
            }
         };
         this.gameFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeGameFragment.GameFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeGameFragment.GameFragmentSubcomponent.Factory get() {
               return new DaggerAppComponent.GameFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl, MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
            }
         };
         this.finishFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeFinishFragment.FinishFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeFinishFragment.FinishFragmentSubcomponent.Factory get() {
               return new DaggerAppComponent.FinishFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl, MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
            }
         };
         this.settingsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
               return new DaggerAppComponent.SettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl, MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
            }
         };
         this.statisticFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeStatisticFragment.StatisticFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeStatisticFragment.StatisticFragmentSubcomponent.Factory get() {
               return new DaggerAppComponent.StatisticFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl, MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
            }
         };
         this.achievementsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuildersModule_ContributeAchievementsFragment.AchievementsFragmentSubcomponent.Factory>() {
            @Override
            public FragmentBuildersModule_ContributeAchievementsFragment.AchievementsFragmentSubcomponent.Factory get() {
               return new DaggerAppComponent.AchievementsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.appComponentImpl, MainActivitySubcomponentImpl.this.mainActivitySubcomponentImpl);
            }
         };
         // AdsHelper is unscoped, but every instance receives the one DoubleCheck
         // AppActivityHolderImpl. All AdsHelper objects therefore share the holder that
         // MainActivity itself is given.
         this.adsHelperProvider = AdsHelper_Factory.create((javax.inject.Provider) this.appComponentImpl.appActivityHolderImplProvider);
         // The raw cast bridges a generic type mismatch; it passes the app's BaseAdsInitializer
         // provider unchanged.
         this.initializeAdsUseCaseProvider = InitializeAdsUseCase_Factory.create((javax.inject.Provider) this.appComponentImpl.baseAdsInitializerProvider);
         this.initDefaultConfigUseCaseProvider = InitDefaultConfigUseCase_Factory.create(this.appComponentImpl.provideConfigRepositoryProvider);
         // Besides MainPresenter, GameFragmentSubcomponentImpl reads this provider for its view
         // model.
         this.getDestroyAdOnCloseUseCaseProvider = GetDestroyAdOnCloseUseCase_Factory.create(this.appComponentImpl.provideConfigRepositoryProvider);
         // Seven providers, in MainPresenter_Factory.create's parameter order. Each presenter
         // built from it gets new use cases, all over the one ConfigRepository.
         this.mainPresenterProvider = MainPresenter_Factory.create(this.appComponentImpl.settingsPreferencesProvider, this.appComponentImpl.provideFirebaseAnalyticsProvider, this.appComponentImpl.provideInstallerStoreTypeProvider, this.adsHelperProvider, this.initializeAdsUseCaseProvider, this.initDefaultConfigUseCaseProvider, this.getDestroyAdOnCloseUseCaseProvider);
         // Unscoped: each get() builds a new ConsentManager, all on the shared activity holder.
         // The settings graph's consent use cases read this provider.
         this.provideConsentManagerProvider = MainActivityModule_Companion_ProvideConsentManagerFactory.create(this.appComponentImpl.applicationContextProvider, (javax.inject.Provider) this.appComponentImpl.appActivityHolderImplProvider);
      }

      private MainActivity injectMainActivity(MainActivity instance) {
         // Set first so the activity can dispatch fragment injection through this graph's
         // eight-entry map.
         BaseFragmentActivity_MembersInjector.injectDispatchingAndroidInjector(instance, this.dispatchingAndroidInjectorOfObject());
         // The activity receives the provider and can build a new MainPresenter on each get().
         MainActivity_MembersInjector.injectPresenterProvider(instance, this.mainPresenterProvider);
         // get() on the DoubleCheck returns the holder shared by the whole component, the same
         // object handed to AdsHelper and ConsentManager.
         MainActivity_MembersInjector.injectSetActivityProvider$app_googleRelease(instance, this.appComponentImpl.appActivityHolderImplProvider.get());
         return instance;
      }

      @Override
      public void inject(MainActivity activity) {
         this.injectMainActivity(activity);
      }
   }

   /**
    * Builds a settings graph per fragment, linked to the app and activity graphs it was given.
    */
   private static final class SettingsFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private SettingsFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent create(SettingsFragment fragment) {
         // A null fragment fails here with NullPointerException before any settings provider
         // exists.
         Preconditions.checkNotNull(fragment);
         return new DaggerAppComponent.SettingsFragmentSubcomponentImpl(this.appComponentImpl, this.mainActivitySubcomponentImpl, fragment);
      }
   }

   /**
    * Graph for one SettingsFragment. Its consent use cases depend on the activity graph's
    * ConsentManager provider, so it can only be built under a MainActivity graph.
    */
   private static final class SettingsFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeSettingsFragment.SettingsFragmentSubcomponent {
      private Provider<GetGDPRConsentMessagesRequiredUseCase> getGDPRConsentMessagesRequiredUseCaseProvider;
      private Provider<GetPrivacyPolicyUrlUseCase> getPrivacyPolicyUrlUseCaseProvider;
      private Provider<SettingsPresenter> settingsPresenterProvider;
      private Provider<ShowPrivacyOptionsFormUseCase> showPrivacyOptionsFormUseCaseProvider;
      private final DaggerAppComponent.SettingsFragmentSubcomponentImpl settingsFragmentSubcomponentImpl;
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private SettingsFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl, SettingsFragment fragment) {
         this.settingsFragmentSubcomponentImpl = this;
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
         this.initialize(fragment);
      }

      private void initialize(final SettingsFragment fragment) {
         // The local factory variables are the same objects stored in the fields and are passed
         // straight to SettingsPresenter_Factory. Both consent use cases read the activity's
         // unscoped ConsentManager provider.
         GetGDPRConsentMessagesRequiredUseCase_Factory consentMessagesRequiredFactory = GetGDPRConsentMessagesRequiredUseCase_Factory.create(this.mainActivitySubcomponentImpl.provideConsentManagerProvider);
         this.getGDPRConsentMessagesRequiredUseCaseProvider = consentMessagesRequiredFactory;
         ShowPrivacyOptionsFormUseCase_Factory privacyOptionsFormFactory = ShowPrivacyOptionsFormUseCase_Factory.create(this.mainActivitySubcomponentImpl.provideConsentManagerProvider);
         this.showPrivacyOptionsFormUseCaseProvider = privacyOptionsFormFactory;
         // The privacy policy use case reads the app-wide ConfigRepository, so it sees the same
         // remote values as the ad use cases.
         GetPrivacyPolicyUrlUseCase_Factory privacyPolicyUrlFactory = GetPrivacyPolicyUrlUseCase_Factory.create(this.appComponentImpl.provideConfigRepositoryProvider);
         this.getPrivacyPolicyUrlUseCaseProvider = privacyPolicyUrlFactory;
         // The night-mode use case comes from the app provider, which builds new
         // SettingsPreferences for each use case. The achievements service is rebuilt per
         // presenter over the shared storage.
         this.settingsPresenterProvider = SettingsPresenter_Factory.create(this.appComponentImpl.settingsPreferencesProvider, this.appComponentImpl.provideAchievementsServiceProvider, consentMessagesRequiredFactory, privacyOptionsFormFactory, privacyPolicyUrlFactory, this.appComponentImpl.setUiNightModeUseCaseProvider);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
         // Only a presenter provider is injected; this fragment gets no AndroidInjector from this
         // graph.
         SettingsFragment_MembersInjector.injectPresenterProvider(instance, this.settingsPresenterProvider);
         return instance;
      }

      @Override
      public void inject(SettingsFragment fragment) {
         this.injectSettingsFragment(fragment);
      }
   }

   /**
    * Builds one StartFragment graph per create call, tied to the app and activity graphs it keeps.
    */
   private static final class StartFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeHomeFragment.StartFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private StartFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeHomeFragment.StartFragmentSubcomponent create(StartFragment fragment) {
         // A null fragment fails here with NullPointerException before the start graph is built.
         Preconditions.checkNotNull(fragment);
         return new DaggerAppComponent.StartFragmentSubcomponentImpl(this.appComponentImpl, this.mainActivitySubcomponentImpl, fragment);
      }
   }

   /**
    * Graph for one StartFragment. It combines local preference providers with AdsHelper and
    * InitDefaultConfigUseCase from the activity graph.
    */
   private static final class StartFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeHomeFragment.StartFragmentSubcomponent {
      private Provider<GameDataHelper> gameDataHelperProvider;
      private Provider<GamePreferences> gamePreferencesProvider;
      private Provider<GetAchievementsFeatureVisitedUseCase> getAchievementsFeatureVisitedUseCaseProvider;
      private Provider<GetAdEnabledUseCase> getAdEnabledUseCaseProvider;
      private Provider<GetGameStartToAdUseCase> getGameStartToAdUseCaseProvider;
      private Provider<SourcePreferences> sourcePreferencesProvider;
      private Provider<StartPresenter> startPresenterProvider;
      private final DaggerAppComponent.StartFragmentSubcomponentImpl startFragmentSubcomponentImpl;
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private StartFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl, StartFragment fragment) {
         this.startFragmentSubcomponentImpl = this;
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
         this.initialize(fragment);
      }

      private void initialize(final StartFragment fragment) {
         // A local unscoped provider, so GameDataHelper and StartPresenter each get their own
         // GamePreferences object.
         this.gamePreferencesProvider = GamePreferences_Factory.create(this.appComponentImpl.applicationContextProvider);
         this.gameDataHelperProvider = GameDataHelper_Factory.create(this.appComponentImpl.provideDatabaseProvider, this.gamePreferencesProvider);
         // No other graph in this component provides SourcePreferences.
         this.sourcePreferencesProvider = SourcePreferences_Factory.create(this.appComponentImpl.applicationContextProvider);
         this.getAdEnabledUseCaseProvider = GetAdEnabledUseCase_Factory.create(this.appComponentImpl.provideConfigRepositoryProvider);
         // Built on the same app provider as the achievements graphs' setter. Each use case gets
         // its own ApplicationPreferences over the same Context.
         this.getAchievementsFeatureVisitedUseCaseProvider = GetAchievementsFeatureVisitedUseCase_Factory.create(this.appComponentImpl.applicationPreferencesProvider);
         this.getGameStartToAdUseCaseProvider = GetGameStartToAdUseCase_Factory.create(this.appComponentImpl.provideConfigRepositoryProvider);
         // Eleven providers, in StartPresenter_Factory.create's parameter order, mixing this
         // graph's providers with AdsHelper and InitDefaultConfigUseCase from the activity graph.
         this.startPresenterProvider = StartPresenter_Factory.create(this.gameDataHelperProvider, this.appComponentImpl.provideDatabaseProvider, this.gamePreferencesProvider, this.appComponentImpl.provideFirebaseAnalyticsProvider, this.sourcePreferencesProvider, this.appComponentImpl.provideAssetsProvider, this.mainActivitySubcomponentImpl.adsHelperProvider, this.getAdEnabledUseCaseProvider, this.getAchievementsFeatureVisitedUseCaseProvider, this.getGameStartToAdUseCaseProvider, this.mainActivitySubcomponentImpl.initDefaultConfigUseCaseProvider);
      }

      private StartFragment injectStartFragment(StartFragment instance) {
         // The fragment receives the provider, so each get() builds a new StartPresenter.
         StartFragment_MembersInjector.injectPresenterProvider(instance, this.startPresenterProvider);
         return instance;
      }

      @Override
      public void inject(StartFragment fragment) {
         this.injectStartFragment(fragment);
      }
   }

   /**
    * Made on demand by the activity graph; it passes both parents to each StatisticFragment graph.
    */
   private static final class StatisticFragmentSubcomponentFactory implements FragmentBuildersModule_ContributeStatisticFragment.StatisticFragmentSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private StatisticFragmentSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuildersModule_ContributeStatisticFragment.StatisticFragmentSubcomponent create(StatisticFragment fragment) {
         // A null fragment fails here with NullPointerException, so no statistic graph is made for
         // it.
         Preconditions.checkNotNull(fragment);
         return new DaggerAppComponent.StatisticFragmentSubcomponentImpl(this.appComponentImpl, this.mainActivitySubcomponentImpl, fragment);
      }
   }

   /**
    * Graph for one StatisticFragment. It registers two view models so a single factory can serve
    * both the achievements list and the game statistics.
    */
   private static final class StatisticFragmentSubcomponentImpl implements FragmentBuildersModule_ContributeStatisticFragment.StatisticFragmentSubcomponent {
      private Provider<AchievementsViewModel> achievementsViewModelProvider;
      private Provider<ClearStatisticListUseCase> clearStatisticListUseCaseProvider;
      private Provider<GameStatisticViewModel> gameStatisticViewModelProvider;
      private Provider<GetAchievementsListUseCase> getAchievementsListUseCaseProvider;
      private Provider<GetStatisticListUseCase> getStatisticListUseCaseProvider;
      private Provider<SetAchievementsFeatureVisitedUseCase> setAchievementsFeatureVisitedUseCaseProvider;
      private final DaggerAppComponent.StatisticFragmentSubcomponentImpl statisticFragmentSubcomponentImpl;
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;
      private final DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

      private StatisticFragmentSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, DaggerAppComponent.MainActivitySubcomponentImpl mainActivitySubcomponentImpl, StatisticFragment fragment) {
         this.statisticFragmentSubcomponentImpl = this;
         this.appComponentImpl = appComponentImpl;
         this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
         this.initialize(fragment);
      }

      /**
       * Two entries. ImmutableMap.of throws IllegalArgumentException on duplicate keys, so each
       * view model class appears once.
       */
      private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
         return (Map) ImmutableMap.of(AchievementsViewModel.class, this.achievementsViewModelProvider, GameStatisticViewModel.class, this.gameStatisticViewModelProvider);
      }

      /**
       * A new factory and map on each call, so this fragment does not share the factory instance
       * made for AchievementsFragment.
       */
      private GameViewModelFactory gameViewModelFactory() {
         return new GameViewModelFactory(this.mapOfClassOfAndProviderOfViewModel());
      }

      private void initialize(final StatisticFragment fragment) {
         // Same achievements wiring as AchievementsFragmentSubcomponentImpl, built separately here
         // so this graph can serve AchievementsViewModel as well.
         this.getAchievementsListUseCaseProvider = GetAchievementsListUseCase_Factory.create(this.appComponentImpl.provideAchievementsServiceProvider);
         SetAchievementsFeatureVisitedUseCase_Factory setVisitedFactory = SetAchievementsFeatureVisitedUseCase_Factory.create(this.appComponentImpl.applicationPreferencesProvider);
         this.setAchievementsFeatureVisitedUseCaseProvider = setVisitedFactory;
         this.achievementsViewModelProvider = AchievementsViewModel_Factory.create(this.getAchievementsListUseCaseProvider, setVisitedFactory);
         // Both statistic use cases read the app's unscoped repository provider. Each gets its own
         // repository, all sharing the app-level SingleCheck data source.
         this.getStatisticListUseCaseProvider = GetStatisticListUseCase_Factory.create(this.appComponentImpl.provideStatisticRepositoryProvider);
         ClearStatisticListUseCase_Factory clearStatisticFactory = ClearStatisticListUseCase_Factory.create(this.appComponentImpl.provideStatisticRepositoryProvider);
         this.clearStatisticListUseCaseProvider = clearStatisticFactory;
         // Unscoped, so every get() builds a new GameStatisticViewModel with new list and clear
         // use cases.
         this.gameStatisticViewModelProvider = GameStatisticViewModel_Factory.create(this.getStatisticListUseCaseProvider, clearStatisticFactory);
      }

      private StatisticFragment injectStatisticFragment(StatisticFragment instance) {
         // The activity-level dispatching injector lets child fragments of this screen resolve
         // through the activity's map.
         DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.mainActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
         StatisticFragment_MembersInjector.injectViewModelFactory(instance, this.gameViewModelFactory());
         return instance;
      }

      @Override
      public void inject(StatisticFragment fragment) {
         this.injectStatisticFragment(fragment);
      }
   }

   /**
    * Listed in both dispatching maps. It builds a receiver graph from the app component alone and
    * needs no activity graph.
    */
   private static final class WeekendPushAlarmReceiverSubcomponentFactory implements BroadCastModule_ContributeWeekendPushAlarmReceiver.WeekendPushAlarmReceiverSubcomponent.Factory {
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private WeekendPushAlarmReceiverSubcomponentFactory(DaggerAppComponent.AppComponentImpl appComponentImpl) {
         this.appComponentImpl = appComponentImpl;
      }

      @Override
      public BroadCastModule_ContributeWeekendPushAlarmReceiver.WeekendPushAlarmReceiverSubcomponent create(WeekendPushAlarmReceiver receiver) {
         // A null receiver fails here with NullPointerException before its graph is built.
         Preconditions.checkNotNull(receiver);
         return new DaggerAppComponent.WeekendPushAlarmReceiverSubcomponentImpl(this.appComponentImpl, receiver);
      }
   }

   /**
    * Holds only the app graph. The receiver's four dependencies are built directly at injection
    * time, not kept in provider fields.
    */
   private static final class WeekendPushAlarmReceiverSubcomponentImpl implements BroadCastModule_ContributeWeekendPushAlarmReceiver.WeekendPushAlarmReceiverSubcomponent {
      private final DaggerAppComponent.WeekendPushAlarmReceiverSubcomponentImpl weekendPushAlarmReceiverSubcomponentImpl;
      private final DaggerAppComponent.AppComponentImpl appComponentImpl;

      private WeekendPushAlarmReceiverSubcomponentImpl(DaggerAppComponent.AppComponentImpl appComponentImpl, WeekendPushAlarmReceiver receiver) {
         this.weekendPushAlarmReceiverSubcomponentImpl = this;
         this.appComponentImpl = appComponentImpl;
      }

      /**
       * Each injection builds four fresh objects through the app's direct helpers. The database
       * and analytics objects come from module methods that are called again for each receiver
       * injection.
       */
      private WeekendPushAlarmReceiver injectWeekendPushAlarmReceiver(WeekendPushAlarmReceiver instance) {
         WeekendPushAlarmReceiver_MembersInjector.injectApplicationPreferences(instance, this.appComponentImpl.applicationPreferences());
         WeekendPushAlarmReceiver_MembersInjector.injectFirebaseAnalytics(instance, this.appComponentImpl.firebaseAnalytics());
         WeekendPushAlarmReceiver_MembersInjector.injectDb(instance, this.appComponentImpl.db());
         WeekendPushAlarmReceiver_MembersInjector.injectGamePreferences(instance, this.appComponentImpl.gamePreferences());
         return instance;
      }

      /**
       * Fills fields on the receiver passed in; the value returned by
       * injectWeekendPushAlarmReceiver is discarded.
       */
      @Override
      public void inject(WeekendPushAlarmReceiver receiver) {
         this.injectWeekendPushAlarmReceiver(receiver);
      }
   }
}
