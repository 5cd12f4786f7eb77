/*
 * Exposes the current game's state as read-write properties: selected cell column and row,
 * difficulty, status, id, error and hint counts, and time.
 */
package com.milatia.sudoku.shared.gamecore.domain.repository

import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus

interface GameDataRepository {

    var selectedCellColumn: Int

    var selectedCellRow: Int

    var difficulty: Difficulty

    var status: GameStatus

    var id: Long

    var errorCount: Int

    var hintCount: Int

    var time: Long
}
