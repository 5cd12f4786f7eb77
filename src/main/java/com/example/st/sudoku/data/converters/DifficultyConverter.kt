/*
 * Stores a Difficulty as its enum constant name and restores it with valueOf, passing nulls
 * through. An unknown name throws.
 */
package com.example.st.sudoku.data.converters

import androidx.room.TypeConverter
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty

class DifficultyConverter: Converter() {

    @TypeConverter
    fun toDb(value: Difficulty?) = value?.name

    @TypeConverter
    fun fromDb(name: String?) = name?.let { Difficulty.valueOf(it) }

}
