/*
 * Reads session settings once, in the constructor, from the application's manifest metadata Bundle
 * and answers every getter from that snapshot. Each getter returns null when its key is absent, so
 * an unset value stays distinct from false or zero. awaitSettings has nothing to wait for.
 */
package app.sessions;

import android.content.Context;
import android.os.Bundle;

import h9.e_2;

import r9.g_2;

/**
 * Handles reading settings from Metadata tags in AndroidManifest.xml.
 *
 * @param context the [Context] where settings manifest can be found.
 */
public final class MetadataSettings implements SettingsProvider {
  private static final Marker marker = new Marker(null);
  private final Bundle metaData;

  public MetadataSettings(Context context) {
    super();
    try {
      // 128 is PackageManager.GET_META_DATA; without that flag the metaData field is not filled
      // in.
      Bundle appMetaData = context
              .getPackageManager()
              .getApplicationInfo(
                      context.getPackageName(), 128).metaData;
      // A missing Bundle becomes Bundle.EMPTY, so every getter can call containsKey without a null
      // check.
      this.metaData = appMetaData == null ? Bundle.EMPTY : appMetaData;
    } catch (Throwable throwable) {
      // Any failure, including the checked NameNotFoundException, is rethrown unchanged. The throw
      // keyword only tells the compiler that the constructor ends here.
      throw rethrow(throwable);
    }
  }

  @Override
  public Boolean isSessionEnabled() {
    // containsKey is checked first because getBoolean returns false for a missing key, which would
    // hide the unset case.
    return this.metaData.containsKey("firebase_sessions_enabled")
            ? Boolean.valueOf(this.metaData.getBoolean("firebase_sessions_enabled")) : null;
  }

  @Override
  public ba.a_2 getRestartTimeout() {
    // The stored integer is passed with the SECONDS unit, so a manifest value of 1800 means 1800
    // seconds.
    return this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")
            ? ba.a_2.j(ba.c_2.h(this.metaData.getInt("firebase_sessions_sessions_restart_timeout"), ba.d_2.SECONDS)) : null;
  }

  @Override
  public Double getSamplingRate() {
    return this.metaData.containsKey("firebase_sessions_sampling_rate")
            ? Double.valueOf(this.metaData.getDouble("firebase_sessions_sampling_rate")) : null;
  }

  @Override
  public Object awaitSettings(e_2 cont) {
    // Delegates to the shared default, which returns at once.
    return SettingsProvider.Defaults.awaitSettings(this, cont);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked. T is inferred as RuntimeException at the call site, so the
    // compiler demands no throws clause, and the original throwable passes through as it is.
    throw (T) thrown;
  }

  private static final class Marker {
    public Marker(g_2 constructorMarker) {
      this();
    }

    private Marker() {
    }
  }
}
