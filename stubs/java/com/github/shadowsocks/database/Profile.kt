// Stand-in for the shadowsocks server profile, kept by the ProfileManager stand-in.
package com.github.shadowsocks.database

data class Profile(
    var id: Long = 0,
    var name: String? = null,
    var host: String = "",
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = "",
    var route: String = "all",
    var plugin: String? = null,
)
