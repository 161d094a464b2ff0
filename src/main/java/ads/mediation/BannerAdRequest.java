/*
 * Extends AdRequestBase with one Tile. The constructor forwards the other ten arguments to the
 * base in the same order and keeps the Tile in a final field.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import app.cards2.Tile;

public class BannerAdRequest extends AdRequestBase{
	private final Tile adConfig;
	
	public BannerAdRequest(Context context,String adUnitId,Bundle customEventExtra,Bundle extra,boolean testEnabled,Location location,int bannerWidth,int bannerHeight,String userContent,Tile adConfig,String userId){
		super(context,adUnitId,customEventExtra,extra,testEnabled,location,bannerWidth,bannerHeight,userContent,userId);
		this.adConfig = adConfig;
	}
}
