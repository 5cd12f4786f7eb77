/*
 * Supplies app-wide platform and library services built from the application Context and pulls in
 * further binding modules through includes. None of these providers is scoped, so Dagger calls
 * each one again for every injection point.
 */
package com.example.st.sudoku.di

import android.content.Context
import android.content.res.AssetManager
import android.net.NetworkInfo

import com.example.st.sudoku.data.Db
import com.example.st.sudoku.di.achievements.AchievementsModule
import com.example.st.sudoku.di.shared.config.ConfigModule
import com.example.st.sudoku.di.shared.consent.ConsentModule
import com.example.st.sudoku.utils.InstallerStoreTypeProvider
import com.example.st.sudoku.utils.InstallerStoreTypeProviderImpl
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

@Module(
    includes = [
        ApplicationBindingModule::class,
        RatingModule::class,
        ConfigModule::class,
        AchievementsModule::class,
        ConsentModule::class,
    ]
)
class AppModule {

    /**
     * Because this provider is unscoped, any reuse of one database object depends on
     * Db.getInstance rather than on Dagger.
     */
    @Provides
    fun provideDatabase(context: Context): Db = Db.getInstance(context)

    @Provides
    fun provideAssets(context: Context): AssetManager = context.assets

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    @Provides
    fun provideInstallerStoreTypeProvider(
        context: Context,
    ): InstallerStoreTypeProvider = InstallerStoreTypeProviderImpl(context)

    @Provides
    fun provideReviewManager(context: Context): ReviewManager = ReviewManagerFactory.create(context)

    /**
     * Maps each connectivity change to true only for CONNECTED, so connecting, disconnecting and
     * every other state read as false. share lets concurrent subscribers of one provided
     * Observable use a single upstream subscription. Since the provider is unscoped, each
     * injection still gets its own Observable.
     */
    @Provides
    @Connectivity
    fun provideConnectivityObservable(context: Context): Observable<Boolean> =
        ReactiveNetwork.observeNetworkConnectivity(context)
            .map { it.state() == NetworkInfo.State.CONNECTED }
            .share()

}
