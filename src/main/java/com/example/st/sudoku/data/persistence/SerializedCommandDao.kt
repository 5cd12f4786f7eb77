/*
 * Room queries over stored commands that read them all, delete them all, or drop only the one with
 * the highest sequence_index.
 */
package com.example.st.sudoku.data.persistence

import androidx.room.Dao
import androidx.room.Query
import com.example.st.sudoku.data.BaseDao
import com.example.st.sudoku.data.models.SerializedCommand
import io.reactivex.Single

@Dao
interface SerializedCommandDao : BaseDao<SerializedCommand> {

    @Query("SELECT * FROM serialized_command")
    fun getAll(): Single<List<SerializedCommand>>

    /**
     * Removes only the newest command; on an empty table the subquery yields NULL, which matches
     * nothing, so no row is deleted.
     */
    @Query(
            "DELETE FROM serialized_command " +
                "WHERE sequence_index = (SELECT max(sequence_index) FROM serialized_command)"
    )
    suspend fun removeLast()

    @Query("DELETE FROM serialized_command")
    fun deleteAll()
}
