/*
 * Shared Gson helpers for Room type converters whose instances are supplied to the database
 * builder. Each call creates a new Gson, and null input yields null.
 */
package com.example.st.sudoku.data.converters

import androidx.room.ProvidedTypeConverter
import com.google.gson.Gson
import java.lang.reflect.Type

@ProvidedTypeConverter
open class Converter {

    protected fun <T> toJson(objectToParse: T): String? = objectToParse?.let { Gson().toJson(it) }

    protected inline fun <reified T> fromJson(element: String?): T? = element?.let { Gson().fromJson(it, T::class.java) }

    /**
     * The explicit Type lets Gson restore the element type that generics erase.
     */
    protected fun <T> fromJsonCollection(element: String?, type: Type): MutableCollection<T>? =
        Gson().fromJson<MutableCollection<T>>(element, type)
}
