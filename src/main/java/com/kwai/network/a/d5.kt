package com.kwai.network.a

/**
 * Feature switch keys read through e0.
 */
enum class d5 {
    SWITCH_ENABLE_FEATURE_NET_IDC
}
