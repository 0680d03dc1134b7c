package com.kwai.network.a

/**
 * An operator token of arity d. Flag bit 4 in e hands the operator the ih of its first operand
 * instead of the value.
 */
abstract class ch(@JvmField val d: Int, @JvmField val e: Int) {
    abstract fun a(env: zg, x: Any?, y: Any?): Any?

    companion object {
        // The three-operand choice: dh picks the operand itself, so this a() is never called.
        @JvmField
        val u: ch = object : ch(3, 0) {
            override fun a(env: zg, x: Any?, y: Any?): Any? {
                throw UnsupportedOperationException()
            }
        }
    }
}
