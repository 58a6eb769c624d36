package com.pelvavik.banners;

import CS.System.Collections.Generic.Dictionary;

import k1.c_2;

/**
 * tr maps a language key to rows of app name and ad text.
 */
public class AppObj {
    @c_2("icon")
    public String icon;
    @c_2("amazon_appid")
    public String amazon_appid;
    @c_2("google_appid")
    public String google_appid;
    @c_2("huawei_appid")
    public String huawei_appid;
    @c_2("tr")
    public Dictionary<String, String[][]> tr;
}
