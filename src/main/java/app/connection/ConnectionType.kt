package app.connection

/** The ways phones reach each other; the order is the order games are listed in when scanning. */
enum class ConnectionType {
    BLUETOOTH_LE,
    BLUETOOTH_CLASSIC,
    WIFI_DIRECT,
    DEDICATED,
}
