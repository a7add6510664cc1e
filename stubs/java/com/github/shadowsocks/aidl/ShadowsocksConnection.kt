// Stand-in for the shadowsocks service connection: binds a callback to the in-process Core tunnel stand-in.
package com.github.shadowsocks.aidl

import android.content.Context
import android.os.Handler
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService

/**
 * Binds to the in-process Core with no real service, and listenForDeath is ignored, so
 * onBinderDied never fires, unlike shadowsocks, which then watches the binder's death.
 */
class ShadowsocksConnection(private val handler: Handler, private val listenForDeath: Boolean) {
    interface Callback {
        fun stateChanged(state: BaseService.State, profileName: String?, msg: String?)
        fun trafficUpdated(profileId: Long, stats: TrafficStats) {}
        fun trafficPersisted(profileId: Long) {}
        fun onServiceConnected(service: IShadowsocksService) {}
        fun onServiceDisconnected() {}
        fun onBinderDied() {}
    }

    private var callback: Callback? = null

    fun connect(context: Context, callback: Callback) {
        this.callback = callback
        Core.connections[callback] = handler
        handler.post { callback.onServiceConnected(Core.service) }
    }

    fun disconnect(context: Context) {
        callback?.let { Core.connections.remove(it) }
        callback = null
    }
}
