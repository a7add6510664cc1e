// Stand-in for the shadowsocks Core: keeps the tunnel service's state in-process and tunnels nothing.
package com.github.shadowsocks

import android.os.Handler
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager

object Core {
    var state = BaseService.State.Idle
        private set
    var profileId = 0L
        private set

    // Connected callbacks, each with the handler its state changes are posted through.
    internal val connections = mutableMapOf<ShadowsocksConnection.Callback, Handler>()

    internal val service = object : IShadowsocksService {
        override val state get() = Core.state.ordinal
    }

    fun switchProfile(id: Long) {
        profileId = id
    }

    fun startService() {
        report(BaseService.State.Connecting)
        report(BaseService.State.Connected)
    }

    fun stopService() {
        report(BaseService.State.Stopping)
        report(BaseService.State.Stopped)
    }

    private fun report(newState: BaseService.State) {
        state = newState
        val profileName = ProfileManager.getProfile(profileId)?.name
        for ((callback, handler) in connections.toList()) {
            handler.post { callback.stateChanged(newState, profileName, null) }
        }
    }
}
