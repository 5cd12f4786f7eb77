/*
 * Supplies a ConsentStateRepository that needs no dependencies. @Reusable lets Dagger cache and
 * share an instance, but does not promise only one exists.
 */
package com.example.st.sudoku.di.shared.consent

import com.milatia.sudoku.shared.consent.repository.ConsentStateRepository

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
interface ConsentModule {
    companion object {

        @Provides
        @Reusable
        fun provideConsentStateRepository(): ConsentStateRepository {
            return ConsentStateRepository()
        }
    }
}
