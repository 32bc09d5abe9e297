/*
 * Starts activities and carries data between them: key/value pairs become a Bundle through
 * arrayToBundle. Every navigateTo form ends in the top-level one, which builds the intent, and
 * navigateForResult and finishWithResult are the two ends of a result exchange. The other helpers
 * use the app context from Utils for colours and the clipboard, open the app's settings page, add
 * fragments and append clickable text to a spannable builder.
 */
package com.common.frame.extension

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.common.frame.utils.Utils
import java.io.Serializable

/**
 * Builds a Bundle from key/value pairs; values of a type a Bundle cannot hold are skipped.
 */
@JvmName("pairsToBundle")
fun Array<out Pair<String, Any?>>.arrayToBundle(): Bundle {
    val bundle = Bundle()
    forEach { (key, value) ->
        when (value) {
            // The first matching branch wins, so order sets the stored type: String comes before
            // CharSequence, Bundle before Parcelable, and Parcelable before Serializable, and a
            // value matching no branch, such as a List, is left out. For example, arrayOf("id" to
            // 5, "name" to null) gives getInt("id") 5 and a present "name" key with a null value.
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Char -> bundle.putChar(key, value)
            is Short -> bundle.putShort(key, value)
            is Byte -> bundle.putByte(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }
    return bundle
}

fun arrayToBundle(array: Array<out Pair<String, Any?>>): Bundle = array.arrayToBundle()

/**
 * Starts clazz with the given extras.
 */
fun Context.navigateTo(clazz: Class<*>, vararg pairs: Pair<String, Any?>) {
    navigateTo(this, clazz, pairs.arrayToBundle())
}

fun Context.navigateTo(clazz: Class<*>, bundle: Bundle?) {
    navigateTo(this, clazz, bundle)
}

fun Fragment.navigateTo(clazz: Class<*>, vararg pairs: Pair<String, Any?>) {
    // requireContext throws IllegalStateException if the fragment is not attached.
    navigateTo(requireContext(), clazz, pairs.arrayToBundle())
}

fun Fragment.navigateTo(clazz: Class<*>, bundle: Bundle?) {
    navigateTo(requireContext(), clazz, bundle)
}

/**
 * Starts clazz from context; outside an activity the intent gets FLAG_ACTIVITY_NEW_TASK.
 */
@JvmName("navigateFrom")
fun navigateTo(context: Context, clazz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, clazz)
    bundle?.let { intent.putExtras(it) }
    // Without FLAG_ACTIVITY_NEW_TASK the platform refuses a start from a non-activity context such
    // as the application.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

/**
 * Starts clazz for a result that comes back to onActivityResult with requestCode.
 */
@Suppress("DEPRECATION")
fun Activity.navigateForResult(requestCode: Int, clazz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, clazz)
    bundle?.let { intent.putExtras(it) }
    startActivityForResult(intent, requestCode)
}

@JvmName("navigateForResultFrom")
fun navigateForResult(activity: Activity, requestCode: Int, clazz: Class<*>, bundle: Bundle? = null) {
    activity.navigateForResult(requestCode, clazz, bundle)
}

/**
 * Finishes with RESULT_OK and the given data.
 */
fun Activity.finishWithResult(intent: Intent? = null) {
    // The result must be set before finish so that it reaches the caller of navigateForResult.
    setResult(Activity.RESULT_OK, intent)
    finish()
}

fun FragmentActivity.addFragment(@IdRes containerId: Int, fragment: Fragment) {
    // commitAllowingStateLoss also commits after state is saved, when the add can be lost on
    // restore. The tag is the class's simple name, so two fragments of the same class share a tag.
    supportFragmentManager.beginTransaction().add(containerId, fragment, fragment.javaClass.simpleName).commitAllowingStateLoss()
}

/**
 * Opens the system page of this app's details, where permissions are granted.
 */
fun Context.openSetting() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

val Context.simpleName: String
    get() = javaClass.simpleName

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

/**
 * Copies the text to the clipboard.
 */
fun String.copy() {
    val clipboard = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.setPrimaryClip(ClipData.newPlainText("text", this))
}

/**
 * Appends text drawn in the given colour, without underline, that runs onClick when tapped. The
 * TextView must show it through setSpannedString.
 */
fun SpannableStringBuilder.appendClickable(
    text: String,
    @ColorRes color: Int,
    onClick: () -> Unit
): SpannableStringBuilder {
    // start is taken before the append so the span covers only the new text: a builder of length 9
    // given "Terms" gets a span from 9 to 14.
    val start = length
    append(text)
    // A colour of 0 is not a resource id, so it falls back to blue.
    val textColor = if (color == 0) Color.BLUE else getColor(color)
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge out of the span.
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = textColor
            ds.isUnderlineText = false
        }
    }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
