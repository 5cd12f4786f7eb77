package com.example.st.sudoku.data.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.st.sudoku.data.BaseDao
import com.example.st.sudoku.data.models.Game
import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface GameDao : BaseDao<Game> {

    /**
     * The time argument is the game's duration and goes to time; finishedAt is the moment it
     * finished.
     */
    @Query("UPDATE game SET finished_at = :finishedAt, summary_time = :time WHERE id = :id")
    fun updateFinish(id: Int, time: Long, finishedAt: Long): Completable

    /**
     * An unfinished game keeps finished_at 0, so it is left out.
     */
    @Query("SELECT * FROM game WHERE finished_at > 0")
    fun getAllFinished(): Single<List<Game>>

    /**
     * Strictly greater than, so a game finished exactly at time is excluded.
     */
    @Query("SELECT * FROM game WHERE finished_at > :time")
    fun getAfter(time: Long): Single<List<Game>>

    /**
     * REPLACE overwrites a row with the same primary key; the Long returned is the SQLite rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertReturnId(game: Game): Long
}
