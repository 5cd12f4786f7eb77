/*
 * Lets a component register the AppActivityProvider that supplies the current Activity.
 */
package com.example.st.sudoku.ui.main

interface AppActivityHolder {
    fun setProvider(provider: AppActivityProvider)
}
