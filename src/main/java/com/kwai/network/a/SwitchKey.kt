package com.kwai.network.a

/**
 * Feature switch keys read through SwitchService.
 */
enum class SwitchKey {
    SWITCH_ENABLE_FEATURE_NET_IDC
}
