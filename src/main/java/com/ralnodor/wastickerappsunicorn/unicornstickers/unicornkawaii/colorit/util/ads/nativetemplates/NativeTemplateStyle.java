package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads.nativetemplates;

/**
 * How a TemplateView draws its ad. The default style keeps the look its layout gives.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
