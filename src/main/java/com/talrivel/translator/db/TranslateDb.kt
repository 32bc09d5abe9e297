/*
 * Declares the Room database for the TranslateBean table at schema version 2, storing string lists
 * through ListTypeConverter. The companion builds one shared instance lazily and upgrades a
 * version 1 file with the migration.
 */
package com.talrivel.translator.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.talrivel.translator.bean.TranslateBean

@Database(entities = [TranslateBean::class], version = 2,exportSchema = false)
@TypeConverters(ListTypeConverter::class)
abstract class TranslateDb : RoomDatabase() {
    abstract fun translateDao(): TranslateDao

    companion object {
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Existing rows get isFree 0, because a NOT NULL column added to a table that
                // already has rows needs a default.
                db.execSQL("ALTER TABLE TranslateBean ADD COLUMN isFree INTEGER NOT NULL DEFAULT 0")
            }
        }

        private var instance: TranslateDb? = null
        @Synchronized
        fun get(context: Context): TranslateDb {
            if (instance == null) {
                // The application context is passed, so the long-lived instance holds no Activity.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    TranslateDb::class.java,
                    "TranslateData"
                ).addMigrations(MIGRATION_1_2).build()
            }
            return instance!!
        }
    }
}
