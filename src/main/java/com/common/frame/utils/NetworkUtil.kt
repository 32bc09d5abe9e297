/*
 * Checks connectivity through ConnectivityManager. Both methods default to the Application held by
 * Utils, so Utils.init must have run when no context is passed.
 */
package com.common.frame.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.NetworkInterface

/**
 * Network state checks.
 */
object NetworkUtil {
    /**
     * True while traffic goes through a VPN.
     */
    fun isVPN(context: Context = Utils.getApp()): Boolean {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val caps = cm?.getNetworkCapabilities(cm.activeNetwork)
            // A VPN transport on the active network answers at once. Otherwise the interface names
            // decide.
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) return true
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return false
            // Any interface that is up and named with a tun or ppp prefix counts, for example
            // "tun0".
            return interfaces.toList().any { it.isUp && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
        } catch (e: Exception) {
            return false
        }
    }

    fun isConnected(context: Context = Utils.getApp()): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing service or no active network gives false.
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
