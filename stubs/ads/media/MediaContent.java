package ads.media;

/** Stand-in for the Mobile Ads SDK's native-ad media content that MediationNativeInfo returns. */
public interface MediaContent {
}
