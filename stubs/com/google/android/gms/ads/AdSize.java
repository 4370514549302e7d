/*
 * Stand-in for the ad service's banner sizes, which no registry here serves: only the size the
 * game asks for.
 */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
