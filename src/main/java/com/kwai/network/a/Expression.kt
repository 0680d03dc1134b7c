package com.kwai.network.a

/**
 * An evaluable expression: PostfixExpression, and the ReferenceToken tokens.
 */
interface Expression {
    fun a(env: Environment, item: Any?): Any?
}
