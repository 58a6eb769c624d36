package com.pelvavik.banners;

import k1.c_2;

public class FutoshikiBannerData{
    @c_2("PackageName")
    public String PackageName;
    @c_2("AppName")
    public String AppName;
    @c_2("AdText")
    public String AdText;
    @c_2("IconName")
    public String IconName;

    public FutoshikiBannerData(){}

    /**
     * PackageName comes from google_appid and builds the store link; IconName is resolved as a
     * resource name.
     */
    public FutoshikiBannerData(String PackageName, String AppName, String AdText, String IconName){
        this.PackageName = PackageName;this.AppName = AppName;this.AdText=AdText;this.IconName=IconName;
    }
}
