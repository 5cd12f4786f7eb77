/*
 * Builds a BoardSource from a four-element JSON array read by position as id, solved string, game
 * string and active flag. Difficulty comes from the adapter's constructor, and playedAt starts at
 * 0.
 */
package com.example.st.sudoku.data.converters

import com.example.st.sudoku.data.models.BoardSource
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import java.lang.reflect.Type

class BoardSourceTypeAdapter(private val difficulty: Difficulty) : JsonDeserializer<BoardSource> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BoardSource {
        // Elements are consumed strictly in order, so a reordered array mismatches fields, and a
        // shorter one makes next() throw.
        val inputJsonAsArray = json.asJsonArray.iterator()
        return BoardSource(
            id = inputJsonAsArray.next().asInt,
            solved = inputJsonAsArray.next().asString,
            game = inputJsonAsArray.next().asString,
            active = inputJsonAsArray.next().asBoolean,
            difficulty = difficulty,
            playedAt = 0L
        )
    }
}
