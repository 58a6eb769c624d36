/*
 * Gson mapping of one app entry in banners.json.
 */
package com.pelvavik.banners;

import CS.System.Collections.Generic.Dictionary;

import com.google.gson.annotations.SerializedName;

public class AppObj {
    @SerializedName("icon")
    public String icon;
    @SerializedName("amazon_appid")
    public String amazon_appid;
    @SerializedName("google_appid")
    public String google_appid;
    @SerializedName("huawei_appid")
    public String huawei_appid;
    /**
     * Keyed by language. In each row, row[0] is the app name and row[1] is the ad text.
     */
    @SerializedName("tr")
    public Dictionary<String, String[][]> tr;
}
