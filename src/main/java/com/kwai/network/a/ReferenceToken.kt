package com.kwai.network.a

/**
 * A reference token: PostfixExpression calls evaluate(env, name) and pushes the value env holds under that name.
 */
class ReferenceToken(@JvmField val name: String) : Expression {
    override fun evaluate(env: Environment, item: Any?): Any? {
        return env.values[item]
    }
}
