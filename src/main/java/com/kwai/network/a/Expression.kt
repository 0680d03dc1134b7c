package com.kwai.network.a

/**
 * An evaluable expression: PostfixExpression, and the ReferenceToken tokens.
 */
interface Expression {
    fun evaluate(env: Environment, item: Any?): Any?
}
