// Stand-in for the shadowsocks service interface: state is an index into BaseService.State.entries.
package com.github.shadowsocks.aidl

interface IShadowsocksService {
    val state: Int
}
