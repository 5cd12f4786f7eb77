/*
 * Gives Gson the full generic type List<BoardSource> for JSON parsing.
 */
package com.example.st.sudoku.ui.start

import com.example.st.sudoku.data.models.BoardSource
import com.google.gson.reflect.TypeToken

internal class BoardSourceListTypeToken : TypeToken<List<BoardSource>>()
