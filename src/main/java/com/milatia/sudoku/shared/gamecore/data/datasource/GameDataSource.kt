/*
 * Declares the mutable state of one game in progress, which implementations expose as read-write
 * properties.
 */
package com.milatia.sudoku.shared.gamecore.data.datasource

import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus

interface GameDataSource {

    var id: Long
    var difficulty: Difficulty
    var status: GameStatus
    var time: Long
    var selectedCellRow: Int
    var selectedCellColumn: Int
    var hintCount: Int
    var errorCount: Int
}
