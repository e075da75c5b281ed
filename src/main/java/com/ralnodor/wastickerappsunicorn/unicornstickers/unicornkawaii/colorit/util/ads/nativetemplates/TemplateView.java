package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.R;

/**
 * The root of the layouts ad_unified and ad_unified_large: shows a native ad's texts in its
 * child views. The body is shown only where the layout has room for it.
 */
public class TemplateView extends LinearLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A style sets no more than the layout already does, so there is nothing to apply.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        ((TextView) findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        TextView body = findViewById(R.id.ad_body);
        if (body != null) {
            body.setText(nativeAd.getBody());
        }
    }
}
