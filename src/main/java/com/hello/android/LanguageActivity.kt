/*
 * Lets the user pick English, Simplified or Traditional Chinese, or the system language, and
 * stores the choice through LanguageManager. A pick that differs from the stored value is saved,
 * the locales are rewritten via applyLanguage, and the task restarts at MainActivity. The
 * companion's applyLanguage sets the JVM default locale. It also updates the resource
 * configuration of both the application context and the given context, so strings load in the new
 * language from then on.
 */
package com.hello.android

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hello.android.databinding.ActivityLanguageBinding
import com.hello.android.util.LanguageManager
import java.util.Locale

class LanguageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLanguageBinding
    private lateinit var languageManager: LanguageManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        languageManager = LanguageManager.getInstance(this)

        setupToolbar()
        showCurrentLanguage()
        setupListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun showCurrentLanguage() {
        // Checked before the listener is attached, so this does not count as a pick.
        when (languageManager.getLanguage()) {
            LanguageManager.LANGUAGE_ENGLISH -> binding.rbEnglish.isChecked = true
            LanguageManager.LANGUAGE_CHINESE_SIMPLIFIED -> binding.rbChineseSimplified.isChecked = true
            LanguageManager.LANGUAGE_CHINESE_TRADITIONAL -> binding.rbChineseTraditional.isChecked = true
            else -> binding.rbSystem.isChecked = true
        }
    }

    private fun setupListeners() {
        binding.radioGroupLanguage.setOnCheckedChangeListener { _, checkedId ->
            val language = when (checkedId) {
                R.id.rbEnglish -> LanguageManager.LANGUAGE_ENGLISH
                R.id.rbChineseSimplified -> LanguageManager.LANGUAGE_CHINESE_SIMPLIFIED
                R.id.rbChineseTraditional -> LanguageManager.LANGUAGE_CHINESE_TRADITIONAL
                else -> LanguageManager.LANGUAGE_SYSTEM
            }
            // Guards against a restart when the checked id maps to the language already stored.
            if (language != languageManager.getLanguage()) {
                // Order matters: the value is saved first because applyLanguage reads it back from
                // LanguageManager instead of taking it as a parameter.
                languageManager.setLanguage(language)
                applyLanguage(this)
                restartApp()
            }
        }
    }

    private fun restartApp() {
        // Every screen is rebuilt from MainActivity so it picks up the new language.
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK only takes effect together with NEW_TASK; the pair empties the back stack
            // before MainActivity starts.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * Applies the saved language to the default locale, the application context and the given
         * context. Also called by the Application class at start.
         */
        fun applyLanguage(context: Context) {
            val languageManager = LanguageManager.getInstance(context)
            val language = languageManager.getLanguage()
            // getLocale(system) answers Locale.getDefault(), which an earlier switch has already
            // overwritten, so "system" reads the device locale instead.
            val locale = if (language == LanguageManager.LANGUAGE_SYSTEM) {
                @Suppress("DEPRECATION")
                Resources.getSystem().configuration.locale
            } else {
                languageManager.getLocale(language)
            }
            // Sets the process-wide default, which also drives locale-sensitive formatting such as
            // String.format when no locale is passed.
            Locale.setDefault(locale)
            // Both contexts are updated because an activity's Resources and the application's can
            // hold separate configurations.
            updateResources(context.applicationContext, locale)
            updateResources(context, locale)
        }

        @Suppress("DEPRECATION")
        private fun updateResources(context: Context, locale: Locale) {
            val resources = context.resources
            // Works on a copy of the current configuration, so only the locale changes and all
            // other fields are kept.
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            // Mutates these Resources in place, so contexts already holding them see the new
            // locale without being recreated.
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
