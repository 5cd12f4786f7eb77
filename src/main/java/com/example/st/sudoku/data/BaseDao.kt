/*
 * Shared Room DAO methods for any entity type. Inserts and updates replace a row whose key
 * conflicts, and delete matches by primary key. Only update is suspend, and Room by default
 * rejects the blocking calls on the main thread.
 */
package com.example.st.sudoku.data

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: List<T>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(obj: T)

    @Delete
    fun delete(obj: T)
}
