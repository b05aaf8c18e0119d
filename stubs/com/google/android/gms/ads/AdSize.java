// Stand-in for the ad library's AdSize: only the banner size that the screens ask for.
package com.google.android.gms.ads;

/**
 * Carries no dimensions here, unlike the library's BANNER, which is 320 by 50.
 */
public final class AdSize {

    /** The standard banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
