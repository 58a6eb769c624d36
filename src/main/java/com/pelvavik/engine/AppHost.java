package com.pelvavik.engine;

import common.Action;
import common.ResponseCallback;
import java.lang.reflect.Type;

/**
 * Services the host app offers screens: key storage, network posts, navigation and lifecycle.
 */
public interface AppHost {
    boolean hasKey(String key);
    /**
     * ScreenFactory handles a null result for a missing key.
     */
    String getString(String key);
    void removeKey(String key);
    boolean isEnabled(String key);
    /**
     * AnalyticsReporter's callbacks treat the two arguments as an Integer and a byte array.
     */
    void postData(String url, byte[] data, String text, ResponseCallback success, ResponseCallback failure);
    void putString2(String key, String value);
    void putSetting(String key, Action value);
    void remove(String key);
    void putObject(String key, Object obj);
    Object readObject(Type type, String key);
    void setDelay(int delay);
    String getUserId();
    boolean hasFlag(String flag);
    void putFlag(String name, boolean value);
    /**
     * AnalyticsReporter takes the store label from the result.
     */
    Store getStats();
    void setOrientation(int orientation);
    void loadRemoteAsset(String url, ResponseCallback dataCallback, ResponseCallback errorCallback);
    void setSoundEnabled(boolean enabled);
    void openScreen(Class screenClass, boolean adjustVolume);
    void openActivity(Class activityClass);
    void onBack();
    void onStart();
    void onStop();
    void clearAll();
    void clearSettings();
    void removeSetting(String key);
}
