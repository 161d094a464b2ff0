package ads.formats;

/**
 * Stand-in for the Mobile Ads SDK's native-ad image, which NativeAdMapper holds as the ad's icon;
 * nothing here reads it.
 */
public interface MediaImage {
}
