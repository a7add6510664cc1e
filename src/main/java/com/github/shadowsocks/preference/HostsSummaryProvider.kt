/*
 * Builds the summary for an editable hosts preference, reporting how many hostnames its text
 * configures.
 */
package com.github.shadowsocks.preference

import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.github.shadowsocks.core.R
import com.github.shadowsocks.net.HostsFile

object HostsSummaryProvider : Preference.SummaryProvider<EditTextPreference> {
    override fun provideSummary(preference: EditTextPreference): CharSequence {
        // A null text is parsed as an empty string, so the summary is still built instead of
        // failing.
        val configuredHostnames = HostsFile(preference.text ?: "").configuredHostnames
        // The count is passed twice: once to pick the plural form and once as the format argument.
        return preference.context.resources.getQuantityString(R.plurals.hosts_summary, configuredHostnames,
                configuredHostnames)
    }
}
