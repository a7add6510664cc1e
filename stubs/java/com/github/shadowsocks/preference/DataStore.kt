// Stand-in for the shadowsocks settings store: values are kept in memory only.
package com.github.shadowsocks.preference

object DataStore {
    var portProxy = 1080
    var portLocalDns = 5450
    var plugin = ""
}
