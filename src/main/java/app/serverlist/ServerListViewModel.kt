/*
 * Loads server rows from the database on an IO thread and publishes them through LiveData, either
 * every row or only favorites. When the filter changes, the list is cleared at once, and a result
 * is dropped if a different filter was requested while its query ran.
 */
package app.serverlist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.server.Server
import app.database.server.ServerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.db.classParser
import org.jetbrains.anko.db.parseList
import org.jetbrains.anko.db.select

class ServerListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This starts as null, so the first call always clears the list.
     */
    private var lastFavoriteOnly: Boolean? = null

    val serverList = MutableLiveData<List<Server>>(listOf())

    fun loadServerList(favoriteOnly: Boolean) {
        // Switching the filter, for example from false to true, empties the list so rows from the
        // other filter never show.
        if (lastFavoriteOnly != favoriteOnly) {
            serverList.value = listOf()
        }
        lastFavoriteOnly = favoriteOnly

        val context = getApplication<Application>().applicationContext

        viewModelScope.launch {
            // The query runs on IO; the assignment happens back on viewModelScope's main
            // dispatcher, unless another filter was chosen meanwhile.
            val rows = withContext(Dispatchers.IO) {
                ServerDatabase.getInstance(context).use {
                    val query = select("Server")
                    if (favoriteOnly) {
                        query.whereArgs("favorite = 1")
                    }
                    query.parseList(classParser<Server>())
                }
            }
            // If the calls go true, then false, the first coroutine sees false here and throws
            // away its favorites rows.
            if (lastFavoriteOnly == favoriteOnly) {
                serverList.value = rows
            }
        }
    }
}
