package com.pelvavik.banners;

import CS.System.Collections.Generic.Dictionary;

import k1.c_2;

public class BannersObj
{
    @c_2("version")
    public String version;
    /**
     * Install-button text per language; "en" is the fallback.
     */
    @c_2("ibt")
    public Dictionary<String, String> ibt;
    @c_2("apps")
    public  Dictionary<String, AppObj> apps;
}
