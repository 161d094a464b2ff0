/*
 * Checks on Robolectric's Bluetooth adapter that a BLE host started with a room code puts the
 * code's bytes into its advertisement, as manufacturer-specific data under the first configured
 * manufacturer id.
 */
package ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import app.calvotor.text.GameConfig
import app.connection.ConnectionMessage
import app.net.ClientCallbacks
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Bluetooth LE on Robolectric's adapter: the test plays the radio that hears other phones. */
@RunWith(RobolectricTestRunner::class)
class BleGameTest {
    private val app = RuntimeEnvironment.getApplication()
    private val adapter: BluetoothAdapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val mfs = GameConfig.bleManufacturerIds()

    @Before
    fun radioOn() {
        // Before every test the Bluetooth scan, connect and advertise permissions are granted and
        // the shadow radio is on with multiple-advertisement support.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Up to 300 passes, each advancing the main looper by 50 ms and then sleeping 10 ms of
        // real time; if done() never holds, the test fails with a timeout.
        for (i in 0 until 300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aHostAdvertisesItsCode() {
        val server = BleAdvertiserServer(app, "ABCDE", GameConfig.bleServiceUuids(), mfs, false)
        server.setListener(object : ClientCallbacks {
            override fun onJoined(roomName: String) {}
            override fun onLeft(roomName: String) {}
            override fun onMessage(roomName: String, message: ConnectionMessage) {}
            override fun onScoreChanged(roomName: String, team: Int, round: Int) {}
            // Rethrowing makes any error the server reports fail the test instead of going unseen.
            override fun onFailure(e: Exception) = throw e
            override fun onErrorFor(e: Exception, roomName: String) = throw e
        })
        server.connect()
        val advertiser = shadowOf(adapter.bluetoothLeAdvertiser)
        // The advertisement may only be recorded on a later looper pass, so the test waits for the
        // shadow to hold advertising data.
        idleUntil { advertiser.lastAdvertisingData != null }
        assertArrayEquals("ABCDE".toByteArray(), advertiser.lastAdvertisingData.manufacturerSpecificData[mfs[0]])
        server.disconnect()
    }
}
