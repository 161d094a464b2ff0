package common

import java.util.UUID

/** The Client Characteristic Configuration descriptor, which turns notifications on. */
val DESC_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
