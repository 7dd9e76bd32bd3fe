package app.main.client.countdown.config

import com.tencent.mmkv.MMKV

/** Feature switches kept on the device. */
object AppFlags {
    private const val KEY_REWARD = "flag_reward_enabled"

    /** Reward dialogs are on unless switched off. */
    var rewardEnabled: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_REWARD, true)
        set(value) {
            MMKV.defaultMMKV().encode(KEY_REWARD, value)
        }
}
