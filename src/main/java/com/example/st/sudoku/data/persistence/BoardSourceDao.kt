/*
 * Room queries over the board_source table that fetch a board by id, choose the next board for a
 * difficulty, stamp when it was played, and delete every row.
 */
package com.example.st.sudoku.data.persistence

import androidx.room.Dao
import androidx.room.Query
import com.example.st.sudoku.data.BaseDao
import com.example.st.sudoku.data.models.BoardSource
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface BoardSourceDao : BaseDao<BoardSource> {

    @Query("SELECT * FROM board_source WHERE id = :id")
    operator fun get(id: Int): Single<BoardSource>

    @Query("DELETE FROM board_source")
    fun deleteAll()

    /**
     * Returns the board of this difficulty with the smallest played_at, so the one played longest
     * ago comes first; when no row matches, Room's Single ends in an error.
     */
    @Query("SELECT * FROM board_source WHERE difficulty = :difficulty ORDER BY played_at ASC LIMIT 1")
    fun getRandomBoard(difficulty: Difficulty): Single<BoardSource>

    @Query("UPDATE board_source SET played_at = :date WHERE id = :id AND difficulty = :difficulty")
    fun updatePlayedAt(id: Int, difficulty: Difficulty, date: Long): Completable

}
