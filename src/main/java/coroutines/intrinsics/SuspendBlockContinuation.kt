/*
 * Runs a suspending block with a receiver through a small state machine: the first resume calls
 * block with itself as the continuation, the second returns the delivered result, and any later
 * resume throws.
 */
package coroutines.intrinsics

import coroutines.Continuation
import coroutines.CoroutineContext
import coroutines.jvm.ContinuationImpl
import results.checkResult

class SuspendBlockContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {

    /**
     * Goes 0 to 1 to 2 and never goes back.
     */
    private var label = 0

    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            label = 1
            checkResult(result)
            block(this.receiver, this)
        }
        1 -> {
            label = 2
            checkResult(result)
            result
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
