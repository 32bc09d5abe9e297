package com.talrivel.translator.db

import com.common.frame.utils.Utils
import com.talrivel.translator.bean.TranslateBean
import com.talrivel.translator.db.record.RecordDao
import com.talrivel.translator.db.record.RecordDb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The real-time conversation records, kept in the RecordData database (db.record), which the Record tab also
 * lists through RecordManager.
 */
object TranslateManager {
    /**
     * The database is opened on first use.
     */
    internal val dao: RecordDao by lazy {
        RecordDb.get(Utils.getApp()).recordDao()
    }

    /**
     * Fire-and-forget. With keepRecords false the stored records are cleared first, in the same
     * coroutine, so the item is left as the only record.
     */
    fun add(item: TranslateBean, keepRecords: Boolean = true) {
        CoroutineScope(Dispatchers.IO).launch {
            if (!keepRecords) {
                dao.deleteAll()
            }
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
}
