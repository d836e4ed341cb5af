/*
 * Stand-in for the ad service's banner view (stubs/): an empty view that loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private String adUnitId;
	private AdSize adSize;

	public AdView(Activity activity) {
		super(activity);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}
}
