// Stands in for Anko (org.jetbrains.anko): doAsync runs the task on a background executor; the work
// is done by s.a.a.j_2, its shrunk name.
package org.jetbrains.anko

import java.util.concurrent.Future

fun <T> T.doAsync(
    exceptionHandler: ((Throwable) -> Unit)? = null,
    task: s.a.a.d_2<T>.() -> Unit
): Future<Unit> = s.a.a.j_2.a(this, exceptionHandler, task, if (exceptionHandler == null) 1 else 0)
