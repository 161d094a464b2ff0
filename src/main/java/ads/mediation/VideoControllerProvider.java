package ads.mediation;

import ads.video.VideoController;

/**
 * Implemented by types that expose a VideoController on request.
 */
public interface VideoControllerProvider{
	VideoController getVideoController();
}
