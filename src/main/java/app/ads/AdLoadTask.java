/*
 * Runnable that performs one ad load when run. It builds the request from the params object and
 * hands it, with context, config and ad unit id, to hf0, whose b method receives the callback.
 * AdLoader queues it on an executor.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.hf0;

import h4.w2_2;

import app.cards2.c_2;
import app.cards2.g_2;

public final class AdLoadTask implements Runnable {
  public final Context context;
  public final c_2 adRequestConfig;
  public final  g_2 adRequestParams;
  public final  String adUnitId;
  public final CardCallback loadCallback;

  public AdLoadTask(Context context, c_2 adRequestConfig, g_2 adRequestParams,
                    String adUnitId, CardCallback loadCallback) {
    this.context = context;
    this.adRequestConfig = adRequestConfig;
    this.adRequestParams = adRequestParams;
    this.adUnitId = adUnitId;
    this.loadCallback = loadCallback;
  }

  @Override
  public final void run() {
    // A null params object yields a null request instead of an exception.
    w2_2 adRequest =
            adRequestParams == null ? null : adRequestParams.a();

      new hf0(
              context, adRequestConfig, adRequest,
              adUnitId).b(loadCallback);
  }
}
