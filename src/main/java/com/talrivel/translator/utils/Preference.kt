/*
 * Backs Kotlin properties with the default SharedPreferences file: a property declared by
 * Preference(key, default) reads and writes the entry stored under key. The runtime type of the
 * default or the new value picks the typed SharedPreferences call. Any other type is turned into a
 * string through Java serialization, ISO-8859-1 and URL encoding, and is read back by the reverse
 * steps. The companion holds key names, and the other methods test, remove, clear or list entries
 * directly.
 */
package com.talrivel.translator.utils

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.common.frame.utils.Utils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Preference<T>(val name: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {

    companion object {
        /**
         * Key strings for the name argument or for contains and clearPreference; every key lives
         * in the same default preferences file.
         */
        const val APP_INFO = "appInfo"

        const val VERSIONCODE = "versionCode"

        //我的域名
        const val APPDOMAINURL = "appDomainUrl"

        //会员状态
        const val MEMBERSTATUS = "memberStatus"

        //更新的链接
        const val DOWNLOADURL = "downloadUrl"

        const val SHAREURL = "shareUrl"

        const val SHARETITLE = "shareTitle"
        const val SHARECONTENT = "shareContent"

        const val UMENGPID = "umengPid"

        const val UDID = "udid"

        //是否打开任务
        const val OPEN_TASK = "openTask"
        const val NOT_TIPS = "notTips"

        //是否程序第一次启动
        const val IS_FIRST = "is_first"

        const val LAST_TIME = "lastTime"

        const val USER_ID = "user_id"
        //集利广告
        const val JL_ADS = "jlads"

        //token
        const val TOKEN = "token"

        //广告秒数
        const val STIME = "stime"

        //是否登陆
        const val IS_LOGIN = "is_login"

        //用户名字
        const val USER_NAME = "user_name"

        //手机号码
        const val PHONE = "phone"

        const val FIRSEPOINT = "firsePoint"

        //是否VIP
        const val is_vip = "isVip"

        //用户自己的微信号和qq号
        const val WECHAT = "wechat"
        const val QQ = "qq"
        const val IMAGE = "img"
        const val WORD = "word"
        const val PDF = "pdf"
        const val EXCEL = "excel"

        const val UNLOCKURL = "unlockurl"

        const val PAYMENTAGREE = "paymentAgree"

        const val USERAGREE = "userAgree"

        //头像
        const val HEADIMAGE = "headImage"
        const val MORE = "more"

        const val POSITION_COUNT = "positionCount"

        const val Sign = "noResult"

        const val CALENDAR_REMIND = "calendarRemind"

        const val ISSHOWAGREEMENT = "isShowAgreement"

        const val IS_TIPS = "is_Tips"

        const val IS_CLOSE_INDIVIDUATION = "isCloseIndividuation"

        const val SHOW_TEACHING = "showTeaching"

        const val SHOW_AD = "showAd"

        const val WECHAT_CIRCLE = "wechat_circle"

        const val TOPIC_LAST_TIME = "topicLastTime"


    }

    /**
     * Opened on first access, so nothing touches the preferences file until a value is read or
     * written.
     */
    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(Utils.app)
    }

    @Suppress(
        "IMPLICIT_CAST_TO_ANY",
        "UNCHECKED_CAST"
    )
    /**
     * The branch follows the default's runtime type, e.g. Preference("count", 0) reads
     * getInt("count", 0). A key must keep one type, since a typed read of a value stored under
     * another type fails. For other types a missing key decodes the serialized default instead.
     */
    fun <T> getValue(name: String, default: T): T = with(prefs) {
        val res: Any? = when (default) {
            is Long -> getLong(name, default as? Long ?: -1)
            is String -> getString(name, default as? String ?: "")
            is Int -> getInt(name, default as? Int ?: -1)
            is Boolean -> getBoolean(name, default as? Boolean ?: false)
            is Float -> getFloat(name, default as? Float ?: -1f)
            else -> deSerialization<T>(getString(name, serialize(default))!!)
        }
        res as T
    }

    @SuppressLint("CommitPrefEdits")
    private fun <T> putValue(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, serialize(value))
        }.apply()
    }

    fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    /**
     * The stored key is always name, never the delegated property's own name.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue(name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putValue(name, value)

    fun clearPreference(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Removes every entry in the default file, including those written through other Preference
     * instances.
     */
    fun clearPreference() {
        prefs.edit().clear().apply()
    }

    /**
     * The object must be Serializable. ISO-8859-1 maps each byte to one character, so the bytes
     * survive as a String, and URL encoding turns them into a plain text value.
     */
    private fun <A> serialize(obj: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        val serStr = URLEncoder.encode(
            byteArrayOutputStream.toString("ISO-8859-1"),
            "UTF-8"
        )
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return serStr
    }

    /**
     * Undoes serialize in reverse order; the cast to A is unchecked, so a type mismatch only shows
     * up where the caller uses the result.
     */
    private fun <A> deSerialization(str: String): A {
        val redStr = URLDecoder.decode(str, "UTF-8")
        val byteArrayInputStream = ByteArrayInputStream(
            redStr.toByteArray(Charset.forName("ISO-8859-1"))
        )
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject() as A
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }

    //返回所有键值对
    fun getAll(): Map<String, *> = with(prefs) {
        // Serialized objects appear here as their encoded strings, not as decoded objects.
        return all
    }
}
