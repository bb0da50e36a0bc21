package h.a

import h.a.a.c
import h.a.a.l_2

abstract class f0 : n_2 () {
    // Use count; uses with unconfined = true are counted in the upper 32 bits.
    var g: Long = 0
    // Set once a use with unconfined = false was registered.
    var h_3 = false

    var i: c<b0<*>>? = null

    // Takes the first queued task and runs it; false when the queue is empty.
    fun o(): Boolean {
        val queue = i ?: return false
        val head = queue.b
        var element: Any? = null
        if (head != queue.c) {
            val elements = queue.a
            element = elements[head]
            elements[head] = null
            // The mask wraps the index, so the array size must be a power of two.
            queue.b = (head + 1) and (elements.size - 1)
            // Every slot from head to tail holds a task, so a null here means the queue state is
            // inconsistent.
            if (element == null) throw TypeCastException("null cannot be cast to non-null type T")
        }
        return (element as b0<*>? ?: return false).let {
            it.run()
            true
        }
    }

    // Appends a task to the queue, doubling its array once it is full.
    fun a(task: b0<*>) {
        val queue = i ?: c<b0<*>>().also { i = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        queue.c = (tail + 1) and (elements.size - 1)
        val head = queue.b
        // When tail meets head the array is full, so it is doubled before returning.
        if (queue.c == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            val current = queue.a
            val start = queue.b
            // Copies the wrapped front after the head part. For size 8 and head 3, slots 3..7 go
            // to 0..4, then slots 0..2 go to 5..7, leaving head 0 and tail 8.
            current.copyInto(newElements, current.size - start, endIndex = start)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    /**
     * An unconfined use weighs 2^32, so both counts share one Long without mixing.
     */
    fun b(unconfined: Boolean): Long =
            if (unconfined) 1L shl 32 else 1L

    fun c(unconfined: Boolean) {
        g += b(unconfined)
        if (!unconfined) h_3 = true
    }

    // Releases one use; shuts the loop down when no use is left.
    fun a(unconfined: Boolean) {
        g -= b(unconfined)
        if (g > 0) return
        if (v.a && g != 0L) throw AssertionError()
        // Without any confined use, the loop is not shut down here.
        if (!h_3) return
        val loop = this as g0
        e1.b.b()
        loop.isCompleted = true
        if (v.a && !loop.isCompleted) throw AssertionError()
        // Close the task queue
        while (true) {
            val queue = loop._queue
            if (queue == null) {
                // An empty queue is swapped for the i0.b marker; a lost race retries.
                if (!g0.j.compareAndSet(loop, null, i0.b)) continue
            } else if (queue is l_2<*>) {
                queue.a()
            } else if (queue !== i0.b) {
                val newQueue = l_2<Runnable>(8, true)
                newQueue.a(queue as Runnable)
                if (!g0.j.compareAndSet(loop, queue, newQueue)) continue
            }
            break
        }
        // Process the remaining events
        while (loop.t() <= 0L) {
        }
        val now = System.nanoTime()
        while (true) {
            val delayed = loop._delayed as g0.b? ?: return
            val task = delayed.c() as g0.a? ?: break
            loop.a(now, task)
        }
    }

    /**
     * True when at least one unconfined use is counted.
     */
    fun n(): Boolean = g >= b(true)
}
