// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
// only the members the activities call. There is no ad network behind it.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** The ad-choices view that the activities add to ad_choices_container; it shows nothing here. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
