package com.kwai.network.a

/**
 * Evaluates the postfix token list tokens against env. source is the source text, used only in error
 * messages. cachedRefs caches, per stack slot, the ReferenceToken seen there on the first run.
 */
class PostfixExpression(list: ArrayList<Any>, orig: String) : Expression {
    @JvmField
    val tokens: Array<Any> = list.toTypedArray()
    @JvmField
    val source: String = orig
    @JvmField
    var cachedRefs: Array<ReferenceToken?>? = null

    override fun evaluate(env: Environment, item: Any?): Any? {
        // Each token pushes at most one value, so the depth never exceeds the token count.
        val stack: Array<Any?> = arrayOfNulls(tokens.size)
        var top = 0
        val prep = cachedRefs == null
        val refs = cachedRefs ?: arrayOfNulls(tokens.size)
        for (arg in tokens) {
            if (arg is OperatorToken) {
                // Underflow throws before anything is popped.
                if (top < arg.arity)
                    throw IllegalArgumentException("arg error $arg: $source")

                var argX: Any? = null
                var argY: Any? = null
                when (arg.arity) {
                    2 -> {
                        // The right operand pops first: for "x y op", argY = y and argX = x.
                        argY = stack[--top]
                        argX = stack[--top]
                    }
                    1 -> argX = stack[--top]
                    0 -> {
                    }
                    else -> {
                        // OperatorToken.CHOICE takes three operands. For stack [cond, x, y], a truthy cond yields
                        // x, else y. null, 0, 0.0, "" and false count as falsy; other objects are
                        // truthy.
                        if (arg === OperatorToken.CHOICE) {
                            var chosen: Any? = stack[--top]
                            val ifTrue: Any? = stack[--top]
                            val condition: Any? = stack[--top]

                            val isTrue = when (condition) {
                                null -> false
                                is Boolean -> condition
                                is Int -> condition != 0
                                is String -> condition.isNotEmpty()
                                is Number -> condition.toDouble() != 0.0
                                else -> true
                            }

                            if (isTrue)
                                chosen = ifTrue

                            stack[top++] = chosen
                            continue
                        } else if (arg is FunctionToken) {
                            val args: Array<Any?> = arrayOfNulls(arg.arity)
                            for (i in arg.arity - 1 downTo 0) {
                                args[i] = stack[--top]
                            }

                            // Flag bit 4 swaps the first operand for the ReferenceToken recorded at its stack
                            // slot.
                            if ((arg.flags and 4) != 0) {
                                args[0] = refs[top] ?: throw IllegalStateException("can't find reference for $arg, $source")
                            }

                            stack[top++] = arg.evaluate(env, *args)
                            continue
                        } else {
                            throw IllegalArgumentException("argc>2 not supported $arg, $source")
                        }
                    }
                }

                if ((arg.flags and 4) != 0) {
                    argX = refs[top] ?: throw IllegalStateException("can't find reference for $arg, $source")
                }

                stack[top++] = arg.evaluate(env, argX, argY)
            } else if (arg is ReferenceToken) {
                if (prep) {
                    // Slots are recorded on the first run only, relying on every run having the
                    // same expression shape.
                    refs[top] = arg
                }

                stack[top++] = arg.evaluate(env, arg.name)
            } else {
                stack[top++] = arg
            }
        }

        // A well-formed expression leaves exactly one value.
        if (top != 1)
            throw IllegalArgumentException("syntax error $source")

        // The refs are stored only after a run completes. A throw leaves cachedRefs null, so the next run
        // records them again.
        if (prep) {
            this.cachedRefs = refs
        }

        return stack[0]
    }

    override fun toString(): String {
        return tokens.contentToString()
    }

    companion object
}
