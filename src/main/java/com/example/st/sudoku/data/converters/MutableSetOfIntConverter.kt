/*
 * Persists an Int set as a JSON array string and reads it back into a mutable set, so repeated
 * numbers collapse to one.
 */
package com.example.st.sudoku.data.converters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken

class MutableSetOfIntConverter : Converter() {
    @TypeConverter
    fun setToStringJson(value: MutableSet<Int>?) = toJson(value)

    @TypeConverter
    fun jsonStringToSet(value: String?) = fromJsonCollection<Int>(value, object : TypeToken<Collection<Int>>() {}.type)
            ?.toMutableSet()

}
