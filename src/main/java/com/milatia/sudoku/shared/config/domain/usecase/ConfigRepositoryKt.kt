package com.milatia.sudoku.shared.config.domain.usecase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Factory named like the interface, for building the repository without injection.
 */
fun ConfigRepository(
    firebaseRemoteConfig: FirebaseRemoteConfig
): ConfigRepository = ConfigRepositoryImpl(firebaseRemoteConfig)
