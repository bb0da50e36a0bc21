package app.connection.server

/**
 * The connect screen under the name the server list uses.
 */
typealias ConnectionServerFragment = app.ui.connection.DisconnectAdFragment
