/*
 * One method that supplies a VideoController.
 */
package ads.mediation;

import com.google.android.gms.ads.VideoController;

public interface VideoControllerProvider{
	VideoController getVideoController();
}
