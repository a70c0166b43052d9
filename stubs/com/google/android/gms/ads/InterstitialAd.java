// Stand-in for AdMob's interstitial: it logs what it is asked; no ads are served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "load " + adUnitId + " " + request);
    }

    public void show() {
        Log.i(TAG, "show " + adUnitId);
    }
}
