/*
 * Grid helpers for arrays of row arrays. matrix2d passes the row index (x) and then the column
 * index (y) to initialize, which matches the row, col order of getItem.
 */
package com.example.st.sudoku.extensions

inline fun <reified T> matrix2d(
    height: Int,
    width: Int,
    initialize: (x: Int, y: Int) -> T
): Array<Array<T>> {
    return Array(height) {  x ->
        Array(width) { y ->
            initialize(x, y)
        }
    }
}

fun <T> Array<Array<T>>.getItem(row: Int, col: Int): T {
    return this[row][col]
}

inline fun <T> Array<Array<T>>.forEachItem(action: (T) -> Unit) {
    forEach { row ->
        row.forEach { item ->
            action(item)
        }
    }
}
