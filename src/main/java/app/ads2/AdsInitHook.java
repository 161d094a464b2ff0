/*
 * Empty static hook that AdsInitializer calls before mobile ads initialize.
 */
package app.ads2;

import android.content.Context;

public abstract class AdsInitHook {
    public static void configure(Context context) {
    }
}
