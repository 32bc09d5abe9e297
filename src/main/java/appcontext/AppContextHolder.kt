package appcontext

import android.content.Context

/**
 * The application context, kept for code that has no Context of its own. Set in MyApp.onCreate.
 */
object AppContextHolder {
    @JvmStatic
    lateinit var context: Context
}
