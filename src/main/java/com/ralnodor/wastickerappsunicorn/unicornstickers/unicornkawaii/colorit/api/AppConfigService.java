package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.api;

import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.model.AppConfig;

import d.b.f;

/**
 * The path is resolved against the base URL string passed in ApiClient.
 */
public interface AppConfigService {
    @f(a = "appConfig.json")
    d.b_2<AppConfig> fetchAppConfig();
}
