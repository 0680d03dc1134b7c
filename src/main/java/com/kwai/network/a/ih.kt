package com.kwai.network.a

/**
 * A reference token: dh calls a(env, a) and pushes the value env holds under the name a.
 */
class ih(@JvmField val a: String) : ah {
    override fun a(env: zg, item: Any?): Any? {
        return env.a[item]
    }
}
