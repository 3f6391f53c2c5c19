/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.cynonix.ads;

public class InterstitialAd {

	public InterstitialAd() {
	}
}
