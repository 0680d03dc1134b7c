package com.kwai.network.a

/**
 * A function token taking d arguments. PostfixExpression hands up to two in as an operator's x and y.
 */
abstract class FunctionToken(d: Int, e: Int) : OperatorToken(d, e) {
    abstract fun a(env: Environment, vararg args: Any?): Any?

    override fun a(env: Environment, x: Any?, y: Any?): Any? {
        return a(env, *arrayOf(x, y).copyOf(d))
    }
}
