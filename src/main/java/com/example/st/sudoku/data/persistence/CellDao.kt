/*
 * Room queries that read every row of the cell table at once, or delete them all.
 */
package com.example.st.sudoku.data.persistence

import androidx.room.Dao
import androidx.room.Query
import com.example.st.sudoku.data.BaseDao
import com.example.st.sudoku.data.models.Cell
import io.reactivex.Single

@Dao
interface CellDao : BaseDao<Cell> {

    @Query("SELECT * FROM cell")
    fun getAll(): Single<List<Cell>>

    @Query("DELETE FROM cell")
    fun deleteAll()
}
