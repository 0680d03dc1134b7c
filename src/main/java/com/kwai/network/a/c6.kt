package com.kwai.network.a

/**
 * The value type of NetIdcManager.d(); no member of it is used.
 */
class c6
