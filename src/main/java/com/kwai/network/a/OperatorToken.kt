package com.kwai.network.a

/**
 * An operator token of the given arity. Flag bit 4 in flags hands the operator the ReferenceToken of its first operand
 * instead of the value.
 */
abstract class OperatorToken(@JvmField val arity: Int, @JvmField val flags: Int) {
    abstract fun evaluate(env: Environment, x: Any?, y: Any?): Any?

    companion object {
        // The three-operand choice: PostfixExpression picks the operand itself, so this evaluate() is never called.
        @JvmField
        val CHOICE: OperatorToken = object : OperatorToken(3, 0) {
            override fun evaluate(env: Environment, x: Any?, y: Any?): Any? {
                throw UnsupportedOperationException()
            }
        }
    }
}
