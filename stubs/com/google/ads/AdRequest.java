/*
 * Stand-in for the old AdMob SDK's AdRequest, which no registry here serves: a generic request
 * with nothing in it.
 */
package com.google.ads;

public class AdRequest {
    /**
     * Empty here; the SDK's ErrorCode names failures such as NO_FILL.
     */
    public enum ErrorCode {
    }
}
