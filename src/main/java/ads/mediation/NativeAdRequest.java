/*
 * Extends AdRequestBase with one k10 value. The constructor passes the ten shared arguments to the
 * base unchanged and keeps the k10 in a final field.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.k10;

public class NativeAdRequest extends AdRequestBase{
	private final k10 nativeAdOptions;
	
	public NativeAdRequest(Context context,String adUnitId,Bundle customEventExtra,Bundle customExtra,boolean testAd,Location location,int bannerWidth,int bannerHeight,String userContent,String userId,k10 nativeAdOptions){
		super(context,adUnitId,customEventExtra,customExtra,testAd,location,bannerWidth,bannerHeight,userContent,userId);
		this.nativeAdOptions = nativeAdOptions;
	}
}
