/*
 * Re-declares the scanner callback's batch, single-result and failure hooks as abstract, so every
 * concrete subclass must implement all three.
 */
package ble.scan;

import java.util.List;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

public abstract class ScanCallbackAdapter extends ScanCallback {
    public abstract void onBatchScanResults(List<ScanResult> list);

    public abstract void onScanFailed(int i);

    public abstract void onScanResult(int i, ScanResult result);
}
