/*
 * Contract between screens and the host app. ScreenView creates a PlatformBridge and hands it to
 * the starting screen as this interface. ScreenFactory reads the saved last screen name through
 * getString, and AnalyticsReporter uses getStore and postData.
 */
package com.pelvavik.engine;

import common.Action;
import common.ResponseCallback;
import java.lang.reflect.Type;

/**
 * Services the host app offers screens: key storage, network posts, navigation, ads, purchases, language and window settings.
 */
public interface AppHost {
    boolean getFlag(String key);
    String getString(String key);
    void launchPurchase(String productId);
    boolean canShowRewardedAd(String placement);
    /**
     * Results arrive through callbacks that take an Integer code and the response bytes, as
     * AnalyticsReporter's handlers show.
     */
    void postData(String url, byte[] data, String contentType, ResponseCallback success, ResponseCallback failure);
    void putString(String key, String value);
    void setRewardCallback(String placement, Action callback);
    void setLanguage(String languageCode);
    void putObject(String key, Object obj);
    Object readObject(Type type, String key);
    void setBackdropColor(int color);
    String getLanguage();
    boolean hasFlag(String flag);
    void putFlag(String name, boolean value);
    Store getStore();
    void setOrientation(int orientation);
    void loadRemoteAsset(String url, ResponseCallback dataCallback, ResponseCallback errorCallback);
    void setKeepScreenOn(boolean keepScreenOn);
    void openScreen(Class screenClass, boolean replaceHistory);
    void openActivity(Class activityClass);
    void reloadScreen();
    void finishActivity();
    void showInterstitialAd();
    void goBack();
    void rateApp();
    void showRewardedAd(String placement);
}
