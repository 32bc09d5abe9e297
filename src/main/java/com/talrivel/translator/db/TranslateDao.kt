package com.talrivel.translator.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talrivel.translator.bean.TranslateBean

@Dao
interface TranslateDao {
    /**
     * REPLACE swaps out an existing row with the same primary key; the returned Long is the new
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: TranslateBean):Long

    /**
     * Rows are matched by primary key; the Int is how many were changed.
     */
    @Update
    suspend fun update(vararg info: TranslateBean):Int

    @Delete
    suspend fun delete(vararg info: TranslateBean)

    @Query("DELETE FROM TranslateBean")
    suspend fun deleteAll()

    // Blocking and suspending variants share the name getAll. The blocking one is hidden from
    // Kotlin so that getAll() calls resolve to the suspending variant below.
    @Deprecated("Blocking variant; Kotlin callers use the suspending getAll", level = DeprecationLevel.HIDDEN)
    @Suppress("CONFLICTING_OVERLOADS")
    @Query("SELECT * FROM TranslateBean")
    fun getAll(): List<TranslateBean>

    @Suppress("CONFLICTING_OVERLOADS")
    @Query("SELECT * FROM TranslateBean ORDER BY timestamp")
    suspend fun getAll(): List<TranslateBean>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM TranslateBean WHERE id=:id")
    suspend fun getById( id: String): TranslateBean?
}
