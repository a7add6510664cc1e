/*
 * Watches the device's default network and triggers a re-login when a newly available non-VPN
 * network reports a different address from the last one seen. startListening registers the
 * callback, and stopListening removes it. On each onAvailable, the callback reads the network's
 * first link address through getIpInfo. It then checks the transport through printNetworkDetails,
 * stores the address only for non-VPN networks, and launches relogin if the user is logged in.
 * lastIp lives inside the callback object, so it carries over between callbacks for this monitor.
 */
package com.hello.android.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.util.Log
import com.hello.android.repository.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkMonitor(
    context: Context,
    private val authRepository: AuthRepository
) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        private var lastIp: String? = null

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("NetworkMonitor", "【网络已连接】Network: $network")
            val newIp = getIpInfo(network)
            // Compared before lastIp is updated. A VPN's address is never stored, so going from
            // Wi-Fi to VPN and back to the same Wi-Fi address gives no change.
            val ipChanged = lastIp != newIp
            Log.d("NetworkMonitor", "lastIp: $lastIp")
            Log.d("NetworkMonitor", "IP是否变化: ${ipChanged}")
            // 打印详细网络信息
            val canUseNetwork = printNetworkDetails(network)

            if(canUseNetwork) {
                Log.d("NetworkMonitor", "IP 新: ${newIp}")
                lastIp = newIp
            }
            // 非VPN网络且IP变化时，已登录则重新登录
            if (canUseNetwork && ipChanged && authRepository.isLoggedIn()) {
                // relogin runs on the IO dispatcher, not on the callback thread.
                GlobalScope.launch(Dispatchers.IO) {
                    authRepository.relogin()
                }
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.d("NetworkMonitor", "【网络已断开】Network: $network")
        }
    }

    fun startListening() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    fun stopListening() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Log.e("NetworkMonitor", "注销网络监听失败", e)
        }
    }

    // 只有非VPN的网络才允许重连
    private fun printNetworkDetails(network: Network): Boolean {
        // Capabilities can be null; every flag is then false, the type falls to the else branch,
        // and the method returns true.
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

        val isValidated = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true

        val isVpn = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true

        val type = when {
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true -> "VPN"
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> "Wi-Fi"
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> "蜂窝网络 (Cellular)"
            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> "以太网 (Ethernet)"
            else -> "其他网络"
        }

        Log.d("NetworkMonitor", """
            --- 网络详细信息 ---
            类型: $type
            可上网 (Internet): $hasInternet
            已验证有效 (Validated): $isValidated
            原始 Capabilities: $capabilities
            ------------------
        """.trimIndent())

        // Only the VPN transport decides the result; hasInternet and isValidated are only logged.
        return !isVpn
    }


    private fun getIpInfo(network: Network): String? {
        val linkProperties = connectivityManager.getLinkProperties(network)

        // 取第一个链路地址
        linkProperties?.linkAddresses?.forEach { linkAddress ->
            val address = linkAddress.address

            Log.d("NetworkMonitor", "当前 IP: ${address.hostAddress}")
            // This return exits getIpInfo from inside the inline forEach, so only the first
            // address in list order is used. A missing or empty list gives null.
            return address.hostAddress
        }
        return null
    }
}
