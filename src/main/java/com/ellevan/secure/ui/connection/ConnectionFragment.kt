package com.ellevan.secure.ui.connection

/**
 * The connect screen under the name the server coroutines use.
 */
typealias ConnectionFragment = app.ui.connection.DisconnectAdFragment
