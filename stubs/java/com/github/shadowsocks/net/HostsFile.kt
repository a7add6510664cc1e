// Stand-in for the shadowsocks hosts-file parser: counts the host names a hosts text configures.
package com.github.shadowsocks.net

class HostsFile(input: String = "") {
    // Each line is "<ip address> <host name>...", and '#' starts a comment. Host names are case-insensitive.
    private val hostnames = input.lineSequence()
        .map { it.substringBefore('#').trim().split(Regex("\\s+")) }
        .flatMap { it.drop(1) }
        .map { it.lowercase() }
        .toSet()

    val configuredHostnames: Int get() = hostnames.size
}
