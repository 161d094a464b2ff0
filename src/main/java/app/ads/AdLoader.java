/*
 * Starts an ad load in one of two ways: it queues an AdLoadTask on the l4.c_2.b executor, or it
 * makes the same hf0 call inline on the caller's thread. The choice rests on two boolean flags
 * that are read after my.a(context) is called. Both routes pass identical arguments.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.h00;
import com.google.android.gms.internal.ads.hf0;
import com.google.android.gms.internal.ads.my;

import h4.j3_2;
import h4.y_2;

import app.cards2.c_2;
import app.cards2.g_2;

public class AdLoader {
  private final j3_2 adConfig;

  public AdLoader(j3_2 adConfig) {
    this.adConfig = adConfig;
  }

  public static void load(
          final Context context,
          final c_2 adRequestConfig,
          final g_2 adRequestParams,
          final CardCallback loadCallback) {
    // The public entry always passes a null ad unit id.
    loadInternal(context, adRequestConfig, adRequestParams, null, loadCallback);
  }

  private static void loadInternal(
          final Context context,
          final c_2 adRequestConfig,
          final g_2 adRequestParams,
          final String adUnitId,
          final CardCallback loadCallback) {
    my.a(context);
    // Both flags must be true for the queued route. Because && short-circuits, the second flag is
    // read only when the first is true.
    if (((Boolean) h00.k.e()).booleanValue()
        && ((Boolean) y_2.c().a(my.hb)).booleanValue()) {
      l4.c_2.b.execute(new AdLoadTask(
              context, adRequestConfig, adRequestParams, adUnitId, loadCallback));
    } else {
    new hf0(
              context, adRequestConfig, adRequestParams == null ? null : adRequestParams.a(),
              adUnitId).b(loadCallback);
    }
  }
  /**
   * Reads from this instance's config, which the static load path never touches.
   */
  public String getAdUnitId() {
    return this.adConfig.a();
  }
}
