package app.ble.scan

/** What a Bluetooth LE scan reports. */
sealed class ScanEvent {
    object Started : ScanEvent()
    object Stopped : ScanEvent()
    class Found(val result: ScanResult) : ScanEvent()
    class Failed(val code: Int) : ScanEvent()
}
