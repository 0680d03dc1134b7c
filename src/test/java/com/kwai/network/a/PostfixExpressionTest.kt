package com.kwai.network.a

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Runs PostfixExpression over token lists. Plain values are pushed, ReferenceToken values are
 * looked up in the Environment, and OperatorToken and FunctionToken pop as many operands as their
 * arity and push their result. Errors end their message with the source text.
 */
class PostfixExpressionTest {
    private val env = Environment(mapOf("x" to 7))
    /**
     * The operand pushed first arrives as x, so 7 2 minus gives 5.
     */
    private val minus = object : OperatorToken(2, 0) {
        override fun evaluate(env: Environment, x: Any?, y: Any?): Any? = (x as Int) - (y as Int)
    }

    private fun sum(n: Int) = object : FunctionToken(n, 0) {
        override fun evaluate(env: Environment, vararg args: Any?): Any? = args.sumOf { it as Int }
    }

    private fun eval(src: String, vararg tokens: Any) = PostfixExpression(arrayListOf(*tokens), src).evaluate(env, null)

    @Test
    fun evaluatesConstantsReferencesOperatorsAndFunctions() {
        // sum(sum(x - 2, 1, 2), 5) = 13
        assertEquals(13, eval("x 2 - 1 2 sum 5 sum", ReferenceToken("x"), 2, minus, 1, 2, sum(3), 5, sum(2)))
    }

    @Test
    fun choiceTakesSecondOperandOnlyForTruthyCondition() {
        // An unbound reference, false, zero, the empty string and 0.0 all count as false and
        // select the third operand.
        for (c in listOf(ReferenceToken("none"), false, 0, "", 0.0)) assertEquals("n", eval("c y n ?", c, "y", "n", OperatorToken.CHOICE))
        for (c in listOf(1, Any())) assertEquals("y", eval("c y n ?", c, "y", "n", OperatorToken.CHOICE))
    }

    @Test
    fun flagFourHandsTheRecordedReference() {
        // Flag 4 makes the operator receive the ReferenceToken itself instead of its value.
        val nameOf = object : OperatorToken(1, 4) {
            override fun evaluate(env: Environment, x: Any?, y: Any?): Any? = (x as ReferenceToken).name
        }
        val d = PostfixExpression(arrayListOf(ReferenceToken("x"), nameOf), "x name")
        assertEquals("x", d.evaluate(env, null))
        assertEquals("x", d.evaluate(env, null)) // the references recorded on the first run
        // A plain value where flag 4 needs a reference throws IllegalStateException.
        val e = assertThrows(IllegalStateException::class.java) { eval("5 name", 5, nameOf) }
        assertTrue(e.message!!.endsWith("5 name"))
    }

    @Test
    fun arityAndSyntaxErrorsThrowWithSourceText() {
        val three = object : OperatorToken(3, 0) {
            override fun evaluate(env: Environment, x: Any?, y: Any?): Any? = null
        }
        // Each case throws IllegalArgumentException: one operand for a two-operand operator, two
        // values left over at the end, and an operator declared with arity 3.
        for ((src, tokens) in listOf("1 -" to listOf(1, minus), "1 2" to listOf(1, 2), "1 2 3 op" to listOf(1, 2, 3, three))) {
            val e = assertThrows(IllegalArgumentException::class.java) { PostfixExpression(ArrayList(tokens), src).evaluate(env, null) }
            assertTrue(e.message!!.endsWith(src))
        }
        // toString lists the tokens, not the source text.
        assertEquals("[1, 2]", PostfixExpression(arrayListOf(1, 2), "1 2").toString())
    }
}
