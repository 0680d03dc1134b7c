package com.kwai.network.a

/**
 * A function token taking d arguments. dh hands up to two in as an operator's x and y.
 */
abstract class bh(d: Int, e: Int) : ch(d, e) {
    abstract fun a(env: zg, vararg args: Any?): Any?

    override fun a(env: zg, x: Any?, y: Any?): Any? {
        return a(env, *arrayOf(x, y).copyOf(d))
    }
}
