package ads.formats;

/** Stand-in for the Mobile Ads SDK's native-ad headline details that MediationNativeInfo returns. */
public interface HeadlineInfo {
}
