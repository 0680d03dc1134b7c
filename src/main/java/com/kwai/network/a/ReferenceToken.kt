package com.kwai.network.a

/**
 * A reference token: PostfixExpression calls a(env, a) and pushes the value env holds under the name a.
 */
class ReferenceToken(@JvmField val a: String) : Expression {
    override fun a(env: Environment, item: Any?): Any? {
        return env.a[item]
    }
}
