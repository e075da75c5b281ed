/*
 * Retrofit interface with a single GET of appConfig.json, resolved against the client's base URL;
 * Gson converts the response into an AppConfig.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.api;

import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.model.AppConfig;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AppConfigService {
    @GET("appConfig.json")
    Call<AppConfig> fetchAppConfig();
}
