/*
 * Stand-in for the ad network's SDK (stubs/): its banner is an empty view and no ad is fetched.
 */
package net.app_c.cloud.sdk;

import android.app.Activity;
import android.view.View;

public class AppCCloud {

	public final Ad Ad;

	public AppCCloud(Activity activity) {
		Ad = new Ad(activity);
	}

	public void finish() {
	}

	public static class Ad {

		private final Activity activity;

		Ad(Activity activity) {
			this.activity = activity;
		}

		public View loadBannerView() {
			return new View(activity);
		}
	}
}
