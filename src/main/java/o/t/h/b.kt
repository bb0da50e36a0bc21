package o.t.h

import o.t.Continuation
import o.t.i.a.g
import o.w.b.Function2

internal class b(completion: Continuation<Any?>?, context: Continuation<Any?>?,
                 private val block: Function2<Any?, Continuation<Any?>?, Any?>?, private val receiver: Any?)
    : g(context) {

    // 0 before the block was started, 1 once it was started, 2 once its result was delivered.
    private var label = 0

    /**
     * Resumed once to start the block and once with its outcome; a failed result is rethrown at
     * either step, and a third resumption throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                result.throwOnFailure()
                // Passing this object as the continuation makes a suspended block resume here with
                // label 1.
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
