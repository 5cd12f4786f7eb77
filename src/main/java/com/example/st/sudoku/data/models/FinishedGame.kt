/*
 * Carries the result of a finished game through an Android Parcel. writeToParcel and the private
 * Parcel constructor must keep the same field order: difficulty name, two longs, a serializable
 * achievement, then the game count. Changing one side alone misreads every field after the change.
 */
package com.example.st.sudoku.data.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.bravelin.achivements.data.models.Achievement

data class FinishedGame(
    val difficulty: Difficulty,
    val time: Long,
    val betterTime: Long,
    val achievement: Achievement?,
    val gameCount: Int,
) : Parcelable {

    /**
     * The !! throws on a null string, and valueOf throws IllegalArgumentException for a name that
     * is not a Difficulty constant. readSerializable is called without a class loader argument.
     */
    private constructor(parcel: Parcel) : this(
        Difficulty.valueOf(parcel.readString()!!),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readSerializable() as Achievement?,
        parcel.readInt(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(difficulty.name)
        dest.writeLong(time)
        dest.writeLong(betterTime)
        // A null is written as null.
        dest.writeSerializable(achievement)
        dest.writeInt(gameCount)
    }

    companion object {
        @JvmField
        val CREATOR = @SuppressLint("ParcelClassLoader")
        object : Parcelable.Creator<FinishedGame> {
            override fun createFromParcel(parcel: Parcel) = FinishedGame(parcel)

            override fun newArray(size: Int) = arrayOfNulls<FinishedGame>(size)
        }
    }

}
