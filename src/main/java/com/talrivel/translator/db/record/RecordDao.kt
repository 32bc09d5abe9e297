package com.talrivel.translator.db.record

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.talrivel.translator.bean.TranslateBean

@Dao
interface RecordDao {
    /**
     * A row whose primary key already exists is replaced rather than rejected; the returned Long
     * is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: TranslateBean): Long

    @Update
    suspend fun update(vararg info: TranslateBean): Int

    @Delete
    suspend fun delete(vararg info: TranslateBean)

    @Query("DELETE FROM TranslateBean")
    suspend fun deleteAll()

    // Blocking and suspending variants share the name getAll. The blocking one is hidden from
    // Kotlin so that getAll() calls resolve to the suspending variant below.
    @Deprecated("Blocking variant; Kotlin callers use the suspending getAll", level = DeprecationLevel.HIDDEN)
    @Suppress("CONFLICTING_OVERLOADS")
    @Query("SELECT * FROM TranslateBean")
    fun getAll(): MutableList<TranslateBean>

    /**
     * Returns rows ordered by timestamp, oldest first.
     */
    @Suppress("CONFLICTING_OVERLOADS")
    @Query("SELECT * FROM TranslateBean ORDER BY timestamp")
    suspend fun getAll(): MutableList<TranslateBean>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM TranslateBean WHERE id=:id")
    suspend fun getById(id: String): TranslateBean?

}
