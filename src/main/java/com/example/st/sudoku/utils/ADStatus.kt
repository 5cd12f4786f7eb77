/*
 * States an ad moves through, from none requested to rewarded.
 */
package com.example.st.sudoku.utils

enum class ADStatus {
    NONE,
    LOADING,
    LOADED,
    ERROR,
    CLOSED,
    REWARDED
}
