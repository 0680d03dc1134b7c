package com.kwai.network.a

/**
 * Runs the block NetIdcManager hands in after a host change.
 */
object TaskRunner {
    fun execute(block: () -> Unit) {
        block()
    }
}
