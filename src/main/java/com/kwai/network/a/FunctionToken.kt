package com.kwai.network.a

/**
 * A function token taking arity arguments. PostfixExpression hands up to two in as an operator's x and y.
 */
abstract class FunctionToken(arity: Int, flags: Int) : OperatorToken(arity, flags) {
    abstract fun evaluate(env: Environment, vararg args: Any?): Any?

    override fun evaluate(env: Environment, x: Any?, y: Any?): Any? {
        return evaluate(env, *arrayOf(x, y).copyOf(arity))
    }
}
