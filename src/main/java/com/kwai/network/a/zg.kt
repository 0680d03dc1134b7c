package com.kwai.network.a

/**
 * The evaluation environment: the values that ih references look up by name.
 */
class zg(@JvmField val a: Map<String, Any?>)
