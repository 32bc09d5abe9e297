/*
 * Collects static helpers that read app and device details through Utils.app: the distribution
 * channel, version code and name, the IMEI, and vendor checks. The channel is resolved on every
 * access, from the saved preference, then the manifest meta-data, then ChannelReaderUtil on the
 * app, falling back to a default name and always adding a fixed suffix. The isHuaWei, isHonor,
 * isXiaoMi and isViVo checks are substring tests on that resolved channel, so they depend on the
 * same lookup order.
 */
package com.talrivel.translator.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.text.TextUtils

import com.blankj.utilcode.util.SPStaticUtils
import com.common.frame.extension.tryCatch
import com.common.frame.utils.DeviceUtil
import com.common.frame.utils.Utils
import com.tencent.vasdolly.helper.ChannelReaderUtil

import java.util.Locale

/**
 * 应用工具
 */
object AppUtil {
    /**
     * 获取渠道号
     */
    val channel: String
        get() {
            // Nothing is cached: every read of channel queries the preference, then the meta-data,
            // then the reader again.
            var channel: String? = SPStaticUtils.getString("MTA_CHANNEL")
            if (TextUtils.isEmpty(channel)) {
                channel = metaDataChannel
            }
            if (TextUtils.isEmpty(channel)) {
                channel = ChannelReaderUtil.getChannel(Utils.app)
            }
            // The suffix is always appended, so the result is never empty; a preference value of
            // "xiaomi" gives "xiaomi-fyg", and a blank result from all three sources gives the
            // default name plus the suffix.
            return ((if (channel == null || channel.isBlank()) "guanfang" else channel) +
                "-fyg")
        }
    /**
     * 获取MTAChannel value
     *
     * @return
     */
    private val metaDataChannel: String?
        get() {
            var channel: String? = ""
            val packageManager = Utils.app.packageManager
            // If the key is missing, !! throws inside the tryCatch block before the assignment, so
            // channel keeps its empty start value and the caller moves on to the next source.
            tryCatch({
                val appInfo = packageManager.getApplicationInfo(Utils.app.packageName,
                    PackageManager.GET_META_DATA)
                channel = appInfo.metaData["MTA_CHANNEL"]!!.toString()
            })
            return channel
        }

    /**
     * 获取当前APP版本号
     */
    val appVersionCode: Int
        get() = getAppVersionCode(Utils.app.packageName)
    /**
     * 获取应用程序包名
     */
    val appPackageName: String
        get() = Utils.app.packageName

    /**
     * 获取应用程序VersionName
     */
    val appVersionName: String
        get() = getAppVersionName(Utils.app.packageName)

    /**
     * 获取应用程序VersionCode
     */
    fun getAppVersionCode(packageName: String): Int {
        // A blank package name returns -1 without querying the package manager; -1 is also the
        // result for a package that is not installed.
        if (isSpace(packageName)) return -1
        try {
            val pm = Utils.app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            return pi?.versionCode ?: -1
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }

    /**
     * 获取应用程序VersionName
     */
    fun getAppVersionName(packageName: String): String {
        // Mirrors getAppVersionCode, but an empty string stands for a blank or unknown package.
        if (isSpace(packageName)) return ""
        try {
            val pm = Utils.app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            return pi?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * getImei is called by reflection, and any failure (missing method, denied permission, or a
     * null result failing the String cast) is swallowed and leaves "".
     */
    @SuppressLint("MissingPermission")
    fun getIMEI(): String {
        var imei = ""
        try {
            val m_telephonyManager: TelephonyManager =
                Utils.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            imei = m_telephonyManager.javaClass
                .getMethod("getImei")
                .invoke(m_telephonyManager) as String
        } catch (e: Exception) {
        }
        return imei
    }

    /**
     * * Return whether string is null or white space.
     *
     * * s = null -> true
     * * s = ""   -> true
     * * s = " "  -> true
     *
     * @param s The string.
     * @return `true`: yes<br></br>`false`: no
     */
    private fun isSpace(s: String?): Boolean {
        if (s == null) return true
        val len = s.length
        for (i in 0 until len) {
            // Returns false at the first non-whitespace character; only a string that is null,
            // empty or all whitespace reaches the final true.
            if (!Character.isWhitespace(s[i])) {
                return false
            }
        }
        return true
    }

    /**
     * 是否为华为渠道
     *
     * @return true or false
     */
    val isHuaWei: Boolean
        get() {
            // The test is a case-sensitive substring match on the resolved channel, so
            // "huawei-fyg" matches but "HUAWEI" would not.
            return channel.contains("huawei")
        }

    /**
     * 是否为荣耀渠道
     *
     * @return true or false
     */
    val isHonor: Boolean
        get() {
            return channel.contains("honor")
        }



    /**
     * 是否为小米渠道
     *
     * @return true or false
     */
    val isXiaoMi: Boolean
        get() {
            return channel.contains("xiaomi")
        }

    /**
     * Checks the device maker rather than the channel, lowercased first so that "Xiaomi" and
     * "XIAOMI" both match.
     */
    val isXiaoMiDevice: Boolean
        get() {
            return DeviceUtil.getManufacturer().lowercase(Locale.getDefault()) == "xiaomi"
        }

    val isViVo: Boolean
    get() {
        // Same case-sensitive substring test as the other channel checks.
        return channel.contains("vivo")
    }

}
