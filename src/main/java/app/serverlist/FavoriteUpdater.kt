package app.serverlist

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.database.server.Server

/**
 * Writes the server's in-memory favorite flag to its row (run through ServerDatabase.use).
 */
class FavoriteUpdater(private val server: Server) : (SQLiteDatabase) -> Int {
    override fun invoke(database: SQLiteDatabase): Int {
        val values = ContentValues()
        values.put("favorite", if (server.favorite) 1 else 0)
        return database.update("Server", values, "id = ?", arrayOf(server.id.toString()))
    }
}
