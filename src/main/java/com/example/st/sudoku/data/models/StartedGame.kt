/*
 * Stores a started game's difficulty and time, and carries them through Android Parcel by writing
 * and reading them in a fixed order.
 */
package com.example.st.sudoku.data.models

import android.os.Parcel
import android.os.Parcelable
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty

data class StartedGame(val difficulty: Difficulty, val time: Long) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Difficulty is stored by enum name, and time comes after it; createFromParcel must
            // read in this same order.
            writeString(difficulty.name)
            writeLong(time)
        }
    }

    class Creator : Parcelable.Creator<StartedGame> {
        override fun createFromParcel(source: Parcel): StartedGame {
            return source.run {
                StartedGame(
                    difficulty = Difficulty.valueOf(readString()!!),
                    time = readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<out StartedGame?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StartedGame> = Creator()
    }
}
