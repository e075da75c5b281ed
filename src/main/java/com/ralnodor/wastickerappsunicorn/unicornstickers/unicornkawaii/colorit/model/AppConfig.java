/*
 * Gson target for the config JSON: a list of entries, left null when the key is missing.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.model;

import java.util.List;

public class AppConfig {

    public List<ConfigEntry> entries;
}
