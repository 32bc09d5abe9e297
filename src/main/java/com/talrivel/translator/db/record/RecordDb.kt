/*
 * Defines the Room database that stores TranslateBean rows and keeps one shared instance of it.
 * The first get call builds the database from the application context and registers the version 1
 * to 2 migration. Later calls return the cached instance, and callers reach the rows through
 * recordDao.
 */
package com.talrivel.translator.db.record

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.talrivel.translator.bean.TranslateBean
import com.talrivel.translator.db.ListTypeConverter

@Database(
    entities = [TranslateBean::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(ListTypeConverter::class)
abstract class RecordDb : RoomDatabase() {
    abstract fun recordDao(): RecordDao

    companion object {
        private var instance: RecordDb? = null
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Version 1 databases gain the isFree column. A NOT NULL column needs a default,
                // so existing rows read 0.
                db.execSQL("ALTER TABLE TranslateBean ADD COLUMN isFree INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * The lock stops two threads making their first calls together from each building a
         * separate database.
         */
        @Synchronized
        fun get(context: Context): RecordDb {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    RecordDb::class.java,
                    "RecordData"
                ).addMigrations(MIGRATION_1_2).build()
            }
            return instance!!
        }
    }
}
