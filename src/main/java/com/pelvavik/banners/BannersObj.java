/*
 * Gson root of banners.json, holding install-button text per language and the app entries.
 */
package com.pelvavik.banners;

import CS.System.Collections.Generic.Dictionary;

import com.google.gson.annotations.SerializedName;

public class BannersObj
{
    @SerializedName("version")
    public String version;
    @SerializedName("ibt")
    public Dictionary<String, String> ibt;
    @SerializedName("apps")
    public  Dictionary<String, AppObj> apps;
}
