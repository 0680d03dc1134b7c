package com.kwai.network.a

/**
 * The evaluation environment: the values that ReferenceToken references look up by name.
 */
class Environment(@JvmField val values: Map<String, Any?>)
