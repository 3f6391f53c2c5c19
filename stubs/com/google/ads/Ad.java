/*
 * Stand-in for the old AdMob SDK's Ad, which no registry here serves. Ads are not rebuilt: it
 * holds only what MainActivity uses.
 */
package com.google.ads;

public interface Ad {
}
