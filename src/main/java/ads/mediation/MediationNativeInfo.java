/*
 * Adds native-ad queries to MediationInfo: a raw extras Map, headline info, flags for images and
 * ad choices, and media content.
 */
package ads.mediation;

import java.util.Map;

import ads.formats.HeadlineInfo;
import ads.media.MediaContent;

public interface MediationNativeInfo extends MediationInfo{
	public Map getExtras();
	public HeadlineInfo getHeadlineInfo();
	public boolean hasImages();
	public MediaContent getMediaContent();
	public boolean hasAdChoices();
}
