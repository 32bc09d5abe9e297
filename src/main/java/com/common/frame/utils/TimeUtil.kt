package com.common.frame.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Date formatting and countdowns.
 */
object TimeUtil {
    const val DATE_FORMAT_DETAIL = "yyyy-MM-dd HH:mm:ss"
    const val DATE_FORMAT_DATE = "yyyy-MM-dd"
    const val DATE_FORMAT_BIAS = "yyyy/MM/dd"

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (or a format given) to epoch millis; 0 when it does not parse.
     */
    @JvmStatic
    @JvmOverloads
    fun stringToTimestamp(time: String?, format: String = DATE_FORMAT_DETAIL): Long {
        if (time.isNullOrBlank()) return 0
        return try {
            SimpleDateFormat(format, Locale.getDefault()).parse(time)?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getTime(timestamp: Long, format: String = DATE_FORMAT_DETAIL): String =
        SimpleDateFormat(format, Locale.getDefault()).format(Date(timestamp))

    @JvmStatic
    @JvmOverloads
    fun getCurrentTimeInString(format: String = DATE_FORMAT_DETAIL): String =
        getTime(System.currentTimeMillis(), format)

    @JvmStatic
    fun isToday(timestamp: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timestamp }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Two digits at least: 5 gives "05", 12 gives "12".
     */
    @JvmStatic
    fun fixNum(num: Long): String = if (num in 0..9) "0$num" else num.toString()

    /**
     * Counts down from time seconds on the main thread: callback gets time, time-1 ... 1, one a
     * second, then onFinish runs. Cancel the returned Job to stop it; a lifecycle scope stops it
     * with its owner.
     */
    @JvmStatic
    @JvmOverloads
    fun countDown(
        time: Long,
        callback: ((Long) -> Unit)? = null,
        onFinish: (() -> Unit)? = null,
        scope: CoroutineScope = MainScope()
    ): Job = scope.launch(Dispatchers.Main) {
        for (second in time downTo 1) {
            callback?.invoke(second)
            delay(1000)
        }
        onFinish?.invoke()
    }
}
