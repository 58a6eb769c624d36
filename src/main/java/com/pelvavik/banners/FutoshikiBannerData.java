/*
 * One house ad: the store package to open, the app name and text shown, and the icon resource
 * name. The empty constructor leaves every field null.
 */
package com.pelvavik.banners;

import com.google.gson.annotations.SerializedName;

public class FutoshikiBannerData{
    @SerializedName("PackageName")
    public String PackageName;
    @SerializedName("AppName")
    public String AppName;
    @SerializedName("AdText")
    public String AdText;
    @SerializedName("IconName")
    public String IconName;

    public FutoshikiBannerData(){}

    public FutoshikiBannerData(String PackageName, String AppName, String AdText, String IconName){
        this.PackageName = PackageName;this.AppName = AppName;this.AdText=AdText;this.IconName=IconName;
    }
}
