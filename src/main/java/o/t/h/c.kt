package o.t.h

import o.t.Continuation
import o.t.CoroutineContext
import o.w.b.Function2

internal class c(completion: Continuation<Any?>?, completionContext: CoroutineContext?,
                 context: Continuation<Any?>?, contextContext: CoroutineContext?,
                 private val block: Function2<Any?, Continuation<Any?>?, Any?>?, private val receiver: Any?)
    : o.t.i.a.c(context, contextContext) {

    // 0 before the block was started, 1 once it was started, 2 once its result was delivered.
    private var label = 0

    /**
     * The first resumption starts the block and the second returns its outcome; a failed result is
     * rethrown at either step, and a third resumption throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                result.throwOnFailure()
                // If the block suspends, its later result arrives through this object with label
                // 1.
                return (block as Function2<Any?, Continuation<Any?>?, Any?>)(receiver, this)
            }
            1 -> {
                label = 2
                result.throwOnFailure()
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }

}
