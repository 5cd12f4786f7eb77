/*
 * Maps a build flavor name to its enum constant; any name that matches none exactly, including
 * other letter cases, falls back to OTHER.
 */
package com.example.st.sudoku.utils

enum class Flavor(val flavorName: String) {
    AMAZON("amazon"),
    GOOGLE("google"),
    HUAWEI("huawei"),
    SAMSUNG("samsung"),
    OTHER("other");

    companion object {
        fun fromString(flavorName: String): Flavor = when (flavorName) {
            AMAZON.flavorName -> AMAZON
            GOOGLE.flavorName -> GOOGLE
            HUAWEI.flavorName -> HUAWEI
            SAMSUNG.flavorName -> SAMSUNG
            else -> OTHER
        }
    }
}
