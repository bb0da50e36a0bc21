package app.database.server

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import s.a.a.a0.e
import s.a.a.a0.k_2
import org.jetbrains.anko.AnkoException

/**
 * Runs on the given scope and returns the single Server whose id matches serverId.
 */
class GetServerCoroutine(private val context: Context, private val serverId: Long) : suspend (CoroutineScope) -> Server? {
    override suspend operator fun invoke(scope: CoroutineScope): Server? {
        return ServerDatabase.getInstance(context).query {
            val builder = e.a(this, "Server")
            val args = arrayOf("serverId" to serverId)
            // A selection may be applied only once per builder; a second one is rejected.
            if (builder.g) {
                throw AnkoException("Query selection was already applied.")
            }
            builder.g = true
            builder.h = false
            // The {serverId} placeholder is filled from args, not spliced into the text.
            builder.i = e.a("id = {serverId}", *args)
            val parser = m.d.c.e.a(Server::class.java)
            val cursor = builder.a()
            // At most one row is expected; null when there is none
            cursor.use { k_2.b(it, parser) }
        }
    }
}
