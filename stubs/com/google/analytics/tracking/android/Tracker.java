/*
 * Stand-in for the analytics service's Tracker (stubs/): the real service is not rebuilt here.
 * Hits are dropped; nothing leaves the device.
 */
package com.google.analytics.tracking.android;

import java.util.Map;

public class Tracker {

	public void send(Map<String, String> hit) {
	}
}
