// Stand-in for Mobile Ads' AdListener. The stand-in ad views load no ad, so it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
