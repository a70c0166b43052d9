// Stand-in for the IronSource SDK: it logs what it is asked; no ads are served here.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.util.Log;

public final class IronSource {
    private static final String TAG = "IronSource";

    private IronSource() {
    }

    public static void init(Activity activity, String appKey) {
        Log.i(TAG, "init " + appKey);
    }

    public static void loadInterstitial() {
        Log.i(TAG, "loadInterstitial");
    }

    public static void showInterstitial() {
        Log.i(TAG, "showInterstitial");
    }
}
