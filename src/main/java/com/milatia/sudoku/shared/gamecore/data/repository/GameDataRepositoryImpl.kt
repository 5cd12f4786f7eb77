/*
 * Implements GameDataRepository by forwarding every property get and set straight to the injected
 * GameDataSource, with no caching, validation or conversion. Each read therefore returns whatever
 * the data source holds at that moment.
 */
package com.milatia.sudoku.shared.gamecore.data.repository

import com.milatia.sudoku.shared.gamecore.data.datasource.GameDataSource
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.milatia.sudoku.shared.gamecore.domain.entity.GameStatus
import com.milatia.sudoku.shared.gamecore.domain.repository.GameDataRepository
import javax.inject.Inject

/**
 * This class keeps no state of its own, so where game state is actually stored depends entirely on
 * the GameDataSource binding that is injected.
 */
class GameDataRepositoryImpl @Inject constructor(
    private val gameDataSource: GameDataSource
) : GameDataRepository {

    /**
     * Each property is forwarded on its own, so changing several fields of a game means several
     * independent calls on the data source.
     */
    override var id: Long
        get() = gameDataSource.id
        set(value) {
            gameDataSource.id = value
        }
    override var difficulty: Difficulty
        get() = gameDataSource.difficulty
        set(value) {
            gameDataSource.difficulty = value
        }
    override var status: GameStatus
        get() = gameDataSource.status
        set(value) {
            gameDataSource.status = value
        }
    override var time: Long
        get() = gameDataSource.time
        set(value) {
            gameDataSource.time = value
        }
    override var selectedCellRow: Int
        get() = gameDataSource.selectedCellRow
        set(value) {
            gameDataSource.selectedCellRow = value
        }
    override var selectedCellColumn: Int
        get() = gameDataSource.selectedCellColumn
        set(value) {
            gameDataSource.selectedCellColumn = value
        }
    override var hintCount: Int
        get() = gameDataSource.hintCount
        set(value) {
            gameDataSource.hintCount = value
        }
    override var errorCount: Int
        get() = gameDataSource.errorCount
        set(value) {
            gameDataSource.errorCount = value
        }
}
