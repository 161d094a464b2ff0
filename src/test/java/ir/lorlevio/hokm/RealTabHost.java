package ir.lorlevio.hokm;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow fakes the tabs (it has no TabWidget outside an activity); this
 * one replaces it and lets the real TabHost run, as the score and host dialogs need.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

  /** And the real TabSpec, which the fake tabs replace too. */
  @Implements(TabHost.TabSpec.class)
  public static class RealTabSpec {
  }
}
