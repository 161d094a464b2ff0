/*
 * Checks that a consent form loaded while the consent status is UNKNOWN still ends the flow: the
 * completion callback gets false, and that false, not the true the form's own callback would
 * write, is what remains.
 */
package app.ads2;

import static org.junit.Assert.assertArrayEquals;

import com.google.android.ump.ConsentInformation;
import org.junit.Test;

public class ConsentFormListenerTest {

  @Test
  public void aLoadedFormWithNothingToAskStillEndsTheConsentFlow() {
    ConsentInformation info = new ConsentInformation();
    info.setConsentStatus(ConsentInformation.ConsentStatus.UNKNOWN);
    Boolean[] result = {null};
    new ConsentFormListener(null, info, null, failed -> result[0] = failed, null, 3)
        .onConsentFormLoadSuccess((activity, dismissed) -> result[0] = true);
    assertArrayEquals(new Boolean[] {false}, result);
  }
}
