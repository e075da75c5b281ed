/*
 * One config item holding a title, a link and an image link, filled by Gson from matching JSON
 * keys.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.model;

public class ConfigEntry {
    public String title;
    public String url;
    public String imageUrl;
}
