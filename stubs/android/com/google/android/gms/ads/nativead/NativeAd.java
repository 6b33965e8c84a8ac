// Stand-in for the Google Mobile Ads SDK's NativeAd: a plain ad with nothing to fetch.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
