/*
 * Hides how the installing store and its store type are worked out.
 */
package com.example.st.sudoku.utils

import com.example.st.sudoku.data.models.InstallerStoreType

interface InstallerStoreTypeProvider {

    fun provide(): InstallerStoreType
}
