/*
 * Plays short haptic effects through the system Vibrator and keeps a per-user on/off switch
 * exposed as a StateFlow. init must run first, because until then every play call returns
 * silently. setCurrentUsername followed by loadVibrationSetting reads the stored flag for that
 * user. setVibrationEnabled updates the flow and persists the value under a key made of the prefix
 * and the username. Each play method checks the switch, the Vibrator and the hardware before
 * vibrating.
 */
package com.norvonor.runtime.components.vibration

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object VibrationManager {
    /**
     * Stays null until init runs, or when the system service cannot be obtained.
     */
    private var vibrator: Vibrator? = null
    /**
     * Pulse length in milliseconds, used only below API 29.
     */
    private const val LIGHT_VIBRATION_DURATION = 10L

    // 震动开关状态
    private val _vibrationEnabled = MutableStateFlow(true)
    /**
     * A read-only view that observers collect, while writes go through the private
     * MutableStateFlow.
     */
    val vibrationEnabled: StateFlow<Boolean> = _vibrationEnabled

    // 当前用户名
    private var currentUsername: String = ""

    // 存储 key 前缀
    private const val VIBRATION_ENABLED_PREFIX = "vibration_enabled_"

    /**
     * 初始化 Vibrator
     */
    fun init(context: Context) {
        // API 31+ obtains the default Vibrator from VibratorManager and earlier versions use the
        // deprecated service. as? yields null on a type mismatch.
        vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
    }

    /**
     * 设置当前用户名
     */
    fun setCurrentUsername(username: String) {
        // This does not reload the switch; loadVibrationSetting must be called afterwards to apply
        // the user's stored value.
        currentUsername = username
    }

    /**
     * 加载指定用户的震动设置
     * 游客（空用户名）默认开启
     */
    fun loadVibrationSetting() {
        _vibrationEnabled.value =
            if (currentUsername.isEmpty()) {
                true
            } else {
                // For user "user42" the key is "vibration_enabled_user42". It defaults to true
                // when nothing is stored.
                KeyValueUtils.getCurrent().getBoolean("$VIBRATION_ENABLED_PREFIX$currentUsername", true)
            }
    }

    /**
     * 获取当前震动开关状态
     */
    fun isVibrationEnabled(): Boolean {
        return _vibrationEnabled.value
    }

    /**
     * 设置震动开关
     */
    fun setVibrationEnabled(enabled: Boolean) {
        _vibrationEnabled.value = enabled
        // For a guest the flow changes but nothing is saved, so the next loadVibrationSetting with
        // an empty name resets it to true.
        saveVibrationSetting(enabled)
    }

    /**
     * 保存震动设置（只保存有用户名的情况）
     */
    private fun saveVibrationSetting(enabled: Boolean) {
        if (currentUsername.isNotEmpty()) {
            KeyValueUtils.getCurrent().putBoolean("$VIBRATION_ENABLED_PREFIX$currentUsername", enabled)
        }
    }

    /**
     * 播放点击震动
     */
    fun performClickVibration() {
        // Click feedback is the light effect.
        performLightVibration()
    }

    /**
     * 播放轻微震动，适用于所有点击事件
     */
    fun performLightVibration() {
        // The checks run in this order: switch, initialized Vibrator, vibration hardware. Any
        // failing check returns without vibrating.
        if (!_vibrationEnabled.value) return

        val vib = vibrator ?: return
        if (!vib.hasVibrator()) return

        // EFFECT_TICK needs API 29, so older versions fall back to a fixed one-shot pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用官方 predefined 效果
            vib.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
        } else {
            // 低版本使用单次短震动
            vib.vibrate(VibrationEffect.createOneShot(LIGHT_VIBRATION_DURATION, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * 取消震动
     */
    fun cancelVibration() {
        // Runs regardless of the switch.
        vibrator?.cancel()
    }

    /**
     * 播放错误震动
     */
    fun performErrorVibration() {
        if (!_vibrationEnabled.value) return

        val vib = vibrator ?: return
        // Timings alternate off and on from a 0 ms delay, giving 30 ms pulses at 0, 60 and 120 ms
        // over 150 ms in all. Amplitude -1 is VibrationEffect.DEFAULT_AMPLITUDE and repeat -1
        // plays the pattern once.
        if (!vib.hasVibrator()) return

        // 三次短促的震动，提示错误
        vib.vibrate(
            VibrationEffect.createWaveform(
                longArrayOf(0, 30, 30, 30, 30, 30),
                intArrayOf(0, -1, 0, -1, 0, -1),
                -1,
            ),
        )
    }

    /**
     * 播放成功震动
     */
    fun performSuccessVibration() {
        if (!_vibrationEnabled.value) return

        val vib = vibrator ?: return
        // Off 0, on 50, off 50, on 50 gives two 50 ms pulses with a 50 ms gap, played once at
        // default amplitude.
        if (!vib.hasVibrator()) return

        // 两次轻快的震动，提示成功
        vib.vibrate(
            VibrationEffect.createWaveform(
                longArrayOf(0, 50, 50, 50),
                intArrayOf(0, -1, 0, -1),
                -1,
            ),
        )
    }
}
