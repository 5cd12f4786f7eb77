/*
 * Data class pairing a nullable name with an integer type; equality compares both.
 */
package com.example.st.sudoku.data.models

data class InstallerStoreType(
    val name: String?,
    val type: Int,
)
