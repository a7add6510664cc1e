// Stand-in for the shadowsocks profile database: profiles are kept in memory by id.
package com.github.shadowsocks.database

object ProfileManager {
    private val profiles = mutableMapOf<Long, Profile>()
    private var lastId = 0L

    fun createProfile(): Profile {
        val profile = Profile(id = ++lastId)
        profiles[profile.id] = profile
        return profile
    }

    fun updateProfile(profile: Profile) {
        profiles[profile.id] = profile
    }

    fun getProfile(id: Long): Profile? = profiles[id]

    fun clear() {
        profiles.clear()
    }
}
