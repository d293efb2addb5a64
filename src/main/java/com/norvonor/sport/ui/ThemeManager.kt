package com.norvonor.sport.ui

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils

/**
 * 管理应用程序的日间模式和夜间模式
 */
object ThemeManager {
    /**
     * 主题模式枚举
     */
    enum class ThemeMode(val value: Int) {
        /**
         * These values are stored as ints, so renumbering them changes how saved settings are read
         * back.
         */
        LIGHT(0),    // 日间模式
        DARK(1),     // 夜间模式
        FOLLOW_SYSTEM(2); // 跟随系统
    }

    // 保存的主题模式键
    private const val KEY_THEME_MODE = "theme_mode"

    /**
     * 设置主题模式
     * @param mode 要设置的主题模式
     * @param saveToPrefs 是否保存
     * @return 是否成功设置主题
     */
    fun setThemeMode(mode: ThemeMode, saveToPrefs: Boolean = true): Boolean {
        val currentMode = getThemeMode()
        // Returns false when the mode is unchanged. The mode is never applied here.
        if (currentMode == mode) return false

        // 保存设置
        if (saveToPrefs) saveThemeMode(mode)

        // Returns true even when saveToPrefs is false and nothing was stored.
        return true
    }

    /**
     * 获取当前主题模式
     * @return 当前主题模式
     */
    fun getThemeMode(): ThemeMode {
        val value = KeyValueUtils.getCurrent().getInt(KEY_THEME_MODE, ThemeMode.LIGHT.value)
        // A missing or unknown stored value falls back to LIGHT.
        return ThemeMode.values().find { it.value == value } ?: ThemeMode.LIGHT
    }

    /**
     * 保存主题模式
     * @param mode 要保存的主题模式
     */
    private fun saveThemeMode(mode: ThemeMode) {
        KeyValueUtils.getCurrent().putInt(KEY_THEME_MODE, mode.value)
    }

    /**
     * 根据当前设置的主题模式确定是否应该使用深色模式
     * 考虑手动设置的主题模式和AppCompatDelegate的默认夜间模式
     * @return 是否使用深色模式
     */
    fun isDarkMode(): Boolean {
        // 如果默认夜间模式是NO或YES，则直接使用
        val delegateNightMode = AppCompatDelegate.getDefaultNightMode()
        // A delegate mode of NO always gives false. YES always gives true. FOLLOW_SYSTEM gives true
        // if the saved mode is DARK or the system is in night mode. Any other delegate mode gives
        // true only if the saved mode is DARK.
        if (delegateNightMode != AppCompatDelegate.MODE_NIGHT_NO) {
            return delegateNightMode == AppCompatDelegate.MODE_NIGHT_YES ||
                    getThemeMode() == ThemeMode.DARK ||
                    (delegateNightMode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM &&
                            (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                            Configuration.UI_MODE_NIGHT_YES)
        }

        return false
    }

    /**
     * 根据当前主题模式更新状态栏样式
     * @param activity 当前Activity
     */
    fun updateStatusBar(activity: Activity) {
        if (isDarkMode())
            StatusBarUtils.setDarkMode(activity)
        else
            StatusBarUtils.setLightMode(activity)
    }

    /**
     * 根据模式获取对应的显示文本
     * @param mode 主题模式
     * @return 对应的显示文本
     */
    fun getModeLabel(mode: ThemeMode): String {
        return when (mode) {
            ThemeMode.LIGHT -> "日间模式"
            ThemeMode.DARK -> "夜间模式"
            ThemeMode.FOLLOW_SYSTEM -> "跟随系统"
        }
    }

    fun applyThemeMode(mode: ThemeMode, recreateActivity: Boolean = false) {
        // 确定要设置的夜间模式
        val mode = when (mode) {
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            ThemeMode.FOLLOW_SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // Only set when it differs, because AppCompat recreates running activities on each change.
        if (AppCompatDelegate.getDefaultNightMode() != mode) AppCompatDelegate.setDefaultNightMode(mode)
    }

    fun getNightModeValue() = when (getThemeMode()) {
        ThemeMode.LIGHT -> 0
        ThemeMode.DARK -> 1
        // Gives 1 only when the delegate mode is exactly YES. Following the system returns 0.
        ThemeMode.FOLLOW_SYSTEM ->
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) 1 else 0
    }

    fun applySavedThemeMode() = applyThemeMode(getThemeMode(), false)
}
