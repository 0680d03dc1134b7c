package com.kwai.network.a

/**
 * An operator token of arity d. Flag bit 4 in e hands the operator the ReferenceToken of its first operand
 * instead of the value.
 */
abstract class OperatorToken(@JvmField val d: Int, @JvmField val e: Int) {
    abstract fun a(env: Environment, x: Any?, y: Any?): Any?

    companion object {
        // The three-operand choice: PostfixExpression picks the operand itself, so this a() is never called.
        @JvmField
        val u: OperatorToken = object : OperatorToken(3, 0) {
            override fun a(env: Environment, x: Any?, y: Any?): Any? {
                throw UnsupportedOperationException()
            }
        }
    }
}
