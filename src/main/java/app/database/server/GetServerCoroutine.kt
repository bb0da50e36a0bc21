/*
 * Looks up one Server row by its id in the shared ServerDatabase by building an Anko select query
 * by hand, then parses the row with a class-based parser. It runs as a suspend function that takes
 * a coroutine scope, which it never uses.
 */
package app.database.server

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.db.applyArguments
import org.jetbrains.anko.db.classParser
import org.jetbrains.anko.db.parseOpt
import org.jetbrains.anko.db.select
import org.jetbrains.anko.AnkoException

class GetServerCoroutine(private val context: Context, private val serverId: Long) : suspend (CoroutineScope) -> Server? {
    override suspend operator fun invoke(scope: CoroutineScope): Server? {
        return ServerDatabase.getInstance(context).use {
            val builder = select("Server")
            val args = arrayOf("serverId" to serverId)
            if (builder.selectionApplied) {
                throw AnkoException("Query selection was already applied.")
            }
            builder.selectionApplied = true
            builder.useNativeSelection = false
            // applyArguments puts the value from args in place of the {serverId} placeholder, so
            // serverId 5 gives the selection "id = 5".
            builder.selection = applyArguments("id = {serverId}", *args)
            val parser = classParser<Server>()
            val cursor = builder.doExec()
            // At most one row is expected; null when there is none
            cursor.use { it.parseOpt(parser) }
        }
    }
}
