/*
 * Gives both plain callers and coroutine callers access to RecordDao. add, delete, update and
 * deleteAll launch work on the IO dispatcher and return at once with no result, so a read made
 * straight after may not see the change yet. getAllData, getById and insert suspend until the DAO
 * call finishes on the IO dispatcher.
 */
package com.talrivel.translator.db.record

import com.common.frame.utils.Utils
import com.talrivel.translator.bean.TranslateBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RecordManager {
    /**
     * The database is opened only on first access, using the app-wide context.
     */
    internal val dao: RecordDao by lazy {
        RecordDb.get(Utils.getApp()).recordDao()
    }

    fun add(item: TranslateBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(item)
        }
    }

    fun delete(item: TranslateBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.delete(item)
        }
    }

    fun update(item: TranslateBean) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(item)
        }
    }

    fun deleteAll() {
        CoroutineScope(Dispatchers.IO).launch {
            dao.deleteAll()
        }
    }

    suspend fun getAllData() = withContext(Dispatchers.IO) {
        dao.getAll()
    }

    suspend fun getById(id: String) = withContext(Dispatchers.IO) {
        dao.getById(id)
    }

    /**
     * Returns the row id from the REPLACE insert, so a row with the same key is overwritten.
     */
    suspend fun insert(item: TranslateBean) = withContext(Dispatchers.IO) {
        dao.insert(item)
    }
}
