/*
 * Room database holding the Game, Cell, BoardSource and SerializedCommand tables at schema version
 * 2, exposed as a lazily built singleton for the whole process. getInstance builds it once and
 * then reuses it. The builder registers the migration from version 1 to 2, which drops Game and
 * recreates it, so rows in Game are lost on that upgrade while the other tables keep theirs.
 */
package com.example.st.sudoku.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.st.sudoku.data.models.BoardSource
import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.models.Game
import com.example.st.sudoku.data.models.SerializedCommand
import com.example.st.sudoku.data.persistence.BoardSourceDao
import com.example.st.sudoku.data.persistence.CellDao
import com.example.st.sudoku.data.persistence.GameDao
import com.example.st.sudoku.data.persistence.SerializedCommandDao

    @Database(
        entities = [Game::class,
            Cell::class, BoardSource::class, SerializedCommand::class], version = 2, exportSchema = false
    )
abstract class Db : RoomDatabase() {
    abstract fun gameDao(): GameDao
    abstract fun cellDao(): CellDao
    abstract fun boardSourceDao(): BoardSourceDao
    abstract fun serializedCommandDao(): SerializedCommandDao

    companion object {
        @Volatile
        private var INSTANCE: Db? = null

        fun getInstance(context: Context): Db {
            // Double-checked locking: once the volatile field is set, the lock is skipped. The
            // second check inside the lock stops two threads that both saw null from building two
            // databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /** Миграция базы данных: пересоздаём таблицу Game с новой схемой. */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE Game")
                // The columns must match the Game entity at version 2, or Room fails its schema
                // check when it opens the database after the migration.
                database.execSQL("CREATE TABLE Game (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, difficulty TEXT NOT NULL, time INTEGER NOT NULL, startedAt INTEGER NOT NULL, finishedAt INTEGER NOT NULL)")
            }
        }

        private fun buildDatabase(context: Context): Db {
            // The application context is used, so the singleton does not keep a reference to an
            // Activity passed in by a caller.
            return Room.databaseBuilder(context.applicationContext, Db::class.java, "app.db")
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
