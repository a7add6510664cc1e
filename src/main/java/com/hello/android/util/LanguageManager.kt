/*
 * Keeps the user's language choice as a code string in private preferences and maps codes to
 * display labels and Locale objects. getLanguage returns the "system" code when nothing is stored,
 * and setLanguage stores any string without checking it. getDisplayName and getLocale both treat
 * unknown codes like "system": the label becomes the follow-system text and the Locale becomes
 * Locale.getDefault(). getAllLanguages builds the four selectable entries from the same constants.
 */
package com.hello.android.util

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * 语言管理类
 * 负责管理和持久化应用内的语言设置
 */
class LanguageManager(context: Context) {

    private val sharedPreferences: SharedPreferences = 
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    
    /**
     * 获取当前选择的语言
     * @return 语言代码，system表示跟随系统
     */
    fun getLanguage(): String {
        // The non-null default already covers a missing key; the elvis only narrows the nullable
        // platform return type to String.
        return sharedPreferences.getString(KEY_LANGUAGE, LANGUAGE_SYSTEM) ?: LANGUAGE_SYSTEM
    }
    
    /**
     * 设置语言
     * @param language 语言代码，system表示跟随系统
     */
    fun setLanguage(language: String) {
        // No check against the known codes: storing "fr" works, after which getDisplayName returns
        // the follow-system label and getLocale returns the default Locale.
        sharedPreferences.edit().putString(KEY_LANGUAGE, language).apply()
    }
    
    /**
     * 根据语言代码获取显示名称
     */
    fun getDisplayName(language: String): String {
        return when (language) {
            // Labels are fixed strings in code, so they do not change with the chosen app
            // language.
            LANGUAGE_SYSTEM -> "跟随系统"
            LANGUAGE_ENGLISH -> "English"
            LANGUAGE_CHINESE_SIMPLIFIED -> "中文简体"
            LANGUAGE_CHINESE_TRADITIONAL -> "中文繁體"
            else -> "跟随系统"
        }
    }
    
    /**
     * 获取语言对应的Locale对象
     */
    fun getLocale(language: String): Locale {
        // "system" and any unknown code both fall to Locale.getDefault(), read at call time rather
        // than stored.
        return when (language) {
            LANGUAGE_ENGLISH -> Locale.ENGLISH
            LANGUAGE_CHINESE_SIMPLIFIED -> Locale.SIMPLIFIED_CHINESE
            LANGUAGE_CHINESE_TRADITIONAL -> Locale.TRADITIONAL_CHINESE
            else -> Locale.getDefault()
        }
    }
    
    /**
     * 获取所有可用的语言列表
     */
    fun getAllLanguages(): List<Pair<String, String>> {
        // List order sets the order in which entries are offered, and labels come from
        // getDisplayName so both stay in step.
        return listOf(
            Pair(LANGUAGE_SYSTEM, getDisplayName(LANGUAGE_SYSTEM)),
            Pair(LANGUAGE_ENGLISH, getDisplayName(LANGUAGE_ENGLISH)),
            Pair(LANGUAGE_CHINESE_SIMPLIFIED, getDisplayName(LANGUAGE_CHINESE_SIMPLIFIED)),
            Pair(LANGUAGE_CHINESE_TRADITIONAL, getDisplayName(LANGUAGE_CHINESE_TRADITIONAL))
        )
    }
    
    companion object {
        private const val PREFS_NAME = "language_settings"
        private const val KEY_LANGUAGE = "language"
        
        // 语言代码常量
        const val LANGUAGE_SYSTEM = "system"
        const val LANGUAGE_ENGLISH = "en"
        /**
         * These codes are only compared as strings in the when branches; getLocale maps them to
         * Locale constants instead of parsing the hyphenated form.
         */
        const val LANGUAGE_CHINESE_SIMPLIFIED = "zh-CN"
        const val LANGUAGE_CHINESE_TRADITIONAL = "zh-TW"
        
        @Volatile
        private var INSTANCE: LanguageManager? = null
        
        fun getInstance(context: Context): LanguageManager {
            // Same double-checked singleton; the application context keeps the instance from
            // holding an Activity.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: LanguageManager(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }
}
