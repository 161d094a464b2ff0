/*
 * Mutable holder of a native ad's assets: a subclass fills it through final setters and readers
 * query it through getters. Only trackViews is abstract. trackView, untrackView, destroy, the two
 * time getters and a few other getters are not final and have empty or default bodies. The
 * constructor creates the extras Bundle and no setter replaces it, so getExtras always returns
 * that same non-null Bundle, which callers can modify in place.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

import com.google.android.gms.ads.VideoController;
import ads.formats.MediaImage;

public abstract class NativeAdMapper{
	private String headline;
	/**
	 * A raw List, so element types are not checked. setImages stores the caller's list itself, so
	 * later changes to that list show through getImages.
	 */
	private List images;
	private String body;
	private String callToAction;
	/**
	 * A boxed Double, so the rating can stay null when unset, which is distinct from a rating of
	 * 0.
	 */
	private Double starRating;
	private String store;
	private String price;
	private String advertiser;
	private MediaImage icon;
	private boolean hasVideoContent;
	private Bundle extras;
	private VideoController videoController;
	private float mediaContentAspectRatio;
	private View mediaView;
	/**
	 * Both override flags start false and change only through their setters.
	 */
	private boolean overrideImpressionRecording;
	private boolean overrideClickHandling;
	private Object underlyingObject;
	private View videoMediaView;
	
	public NativeAdMapper(){
		extras = new Bundle();
	}
	
	/**
	 * Every subclass must implement this; the two maps are raw, so their key and value types are
	 * not checked at compile time.
	 */
	public abstract void trackViews(View containerView,Map clickableAssetViews,Map nonClickableAssetViews);
	 
	public final void setOverrideClickHandling(boolean overrideClickHandling){
		this.overrideClickHandling = overrideClickHandling;
	}

	public final void setStore(String store){
		this.store = store;
	}

	public final void setStarRating(Double starRating){
		this.starRating = starRating;
	}

	public final void setAdvertiser(String advertiser){
		this.advertiser = advertiser;
	}
	
	/**
	 * Empty and not final, so a subclass can override it; untrackView is its counterpart.
	 */
	public void trackView(View view){}
	
	public final View getMediaView(){
		return this.mediaView;
	}
	
	public final VideoController getVideoController(){
		return this.videoController;
	}
	
	public final Object getUnderlyingObject(){
		return this.underlyingObject;
	}
	
	public final void setUnderlyingObject(Object underlyingObject){
		this.underlyingObject = underlyingObject;
	}
	
	public final void setVideoController(VideoController videoController){
		this.videoController = videoController;
	}
	
	public View getVideoMediaView(){
		return this.videoMediaView;
	}
	
	public void untrackView(View view){}
	
	public final String getCallToAction(){
		return this.callToAction;
	}
	
	public final String getBody(){
		return this.body;
	}
	
	public final String getPrice(){
		return this.price;
	}
	
	/**
	 * Returns 0 unless a subclass overrides it, and getDuration follows the same rule.
	 */
	public float getCurrentTime(){
		return 0f;
	}
	
	public float getDuration(){
		return 0f;
	}
	
	public final Bundle getExtras(){
		return this.extras;
	}
	
	public final String getHeadline(){
		return this.headline;
	}
	
	public final MediaImage getIcon(){
		return this.icon;
	}
	
	public final List getImages(){
		return this.images;
	}
	
	public float getMediaContentAspectRatio(){
		return this.mediaContentAspectRatio;
	}
	
	public final boolean getOverrideImpressionRecording(){
		return this.overrideImpressionRecording;
	}
	
	public final boolean getOverrideClickHandling(){
		return this.overrideClickHandling;
	}
	
	public final String getStore(){
		return this.store;
	}
	
	public final Double getStarRating(){
		return this.starRating;
	}
	
	public final String getAdvertiser(){
		return this.advertiser;
	}
	
	/**
	 * Not final, unlike most getters here, so a subclass can override it.
	 */
	public boolean hasVideoContent(){
		return this.hasVideoContent;
	}
	
	public void destroy(){}

	public final void setCallToAction(String callToAction){
		this.callToAction = callToAction;
	}

	public final void setBody(String body){
		this.body = body;
	}

	public final void setPrice(String price){
		this.price = price;
	}

	public final void setHeadline(String headline){
		this.headline = headline;
	}

	public final void setIcon(MediaImage icon){
		this.icon = icon;
	}

	public final void setImages(List images){
		this.images = images;
	}

	public final void setOverrideImpressionRecording(boolean overrideImpressionRecording){
		this.overrideImpressionRecording = overrideImpressionRecording;
	}
}
