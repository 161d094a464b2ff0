/*
 * Wraps a Nordic compat BLE scan in a cold Flow of ScanEvent. Each collection emits Started,
 * starts the scanner, then emits Found for connectable results and Failed with the error code. The
 * scan stops when the collector cancels.
 */
package app.ble.scan

import ble.scan.ScanCallbackAdapter
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

object BleScanFlows {

    fun scanDevices(serviceUUID: UUID): Flow<ScanEvent> = channelFlow {
        fun send(event: ScanEvent) {
            // trySend never suspends, so the scanner's plain callbacks can call it. An event the
            // channel cannot accept is dropped.
            trySend(event)
        }

        fun handleScanResult(result: ScanResult) {
            if (result.isConnectable) send(ScanEvent.Found(app.ble.scan.ScanResult(result.device).withScanResult(result)))
        }

        val scanCallback = object : ScanCallbackAdapter() {
            override fun onBatchScanResults(results: List<ScanResult>) {
                results.forEach(::handleScanResult)
            }

            override fun onScanFailed(errorCode: Int) {
                send(ScanEvent.Failed(errorCode))
            }

            override fun onScanResult(callbackType: Int, result: ScanResult) {
                handleScanResult(result)
            }
        }

        val scanFilters = listOf(ScanFilter.Builder().build())
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setLegacy(false)
            .setReportDelay(500L)
            .setUseHardwareBatchingIfSupported(false)
            .build()

        send(ScanEvent.Started)
        val scanner = BluetoothLeScannerCompat.getScanner()
        scanner.startScan(scanFilters, scanSettings, scanCallback)
        // Keeps the flow open until cancellation, then stops the scan using the same callback
        // instance.
        awaitClose { scanner.stopScan(scanCallback) }
    }
}
