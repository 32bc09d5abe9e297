/*
 * Reads device facts from android.os.Build and a MAC address from the network interfaces. The
 * string getters return "" wherever a Build field is null.
 */
package com.common.frame.utils

import android.os.Build
import java.net.NetworkInterface

/**
 * Device facts reported to the backend.
 */
object DeviceUtil {
    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER ?: ""

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getSDKVersionName(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getSDKVersionCode(): Int = Build.VERSION.SDK_INT

    /**
     * MAC of wlan0 (or the first interface with one) as "aa:bb:..", "" when none can be read.
     */
    @JvmStatic
    fun getMacAddressByNetworkInterface(): String {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            var fallback = ""
            for (ni in interfaces.toList()) {
                val bytes = ni.hardwareAddress ?: continue
                if (bytes.isEmpty()) continue
                // Each byte becomes two lowercase hex digits, so bytes 0x0A and 0xFF give "0a:ff".
                val mac = bytes.joinToString(":") { String.format("%02x", it) }
                // wlan0 is returned as soon as it is found. Otherwise the first interface with a
                // non-empty address is kept, and interfaces without one are skipped.
                if (ni.name.equals("wlan0", ignoreCase = true)) return mac
                if (fallback.isEmpty()) fallback = mac
            }
            return fallback
        } catch (e: Exception) {
            return ""
        }
    }
}
