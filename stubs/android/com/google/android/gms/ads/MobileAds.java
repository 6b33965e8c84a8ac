// Stand-in for the Google Mobile Ads SDK's MobileAds: initialises nothing and reports that it
// is ready.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Object initializationStatus);
    }

    public static void initialize(Context context) {
        initialize(context, status -> { });
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(Boolean.TRUE);
    }
}
