/*
 * Room row for one puzzle, keyed by boardSourceId, holding solved and starting grids as strings,
 * an active flag, difficulty and playedAt. The last two are stored under their property names as
 * columns.
 */
package com.example.st.sudoku.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty

@Entity(tableName = "boardSource")
data class BoardSource(
    @PrimaryKey @ColumnInfo(name = "boardSourceId") val id: Int,
    @ColumnInfo(name = "source") val solved: String,
    @ColumnInfo(name = "game") val game: String,
    @ColumnInfo(name = "active")  val active: Boolean,
    val difficulty: Difficulty,
    val playedAt : Long
)
