// Stand-in for the ads SDK's banner view: a plain empty view that shows no ads and makes no
// network call; loadAd only records the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads.AdLoadRequest;

public class AdView extends FrameLayout {
    public AdLoadRequest lastRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The real loadAd takes an AdRequest instead.
     */
    public void loadAd(AdLoadRequest request) {
        lastRequest = request;
    }
}
