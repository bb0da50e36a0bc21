package app.network

import okhttp3.Headers

/**
 * Request headers from (name, value) pairs, in the order given; a pair whose value is null is left out.
 */
fun headersOf(vararg headers: Pair<String, String?>): Headers {
    val builder = Headers.Builder()
    for ((name, value) in headers) {
        if (value != null) builder.add(name, value)
    }
    return builder.build()
}
