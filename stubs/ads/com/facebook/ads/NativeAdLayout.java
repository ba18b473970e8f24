// Stand-in for the Audience Network SDK (com.facebook.ads), an ad service that is not rebuilt here:
// only the members the activities call. There is no ad network behind it.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
