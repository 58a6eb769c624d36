/*
 * Implements AppHost on Android by forwarding ads, purchases, orientation, backdrop and window
 * requests to MainActivity. It stores values in one private SharedPreferences file and sends HTTP
 * requests through one AsyncHttpClient. Screen navigation keeps a Stack of screen classes rather
 * than instances: openScreen pushes the current class, goBack pops and rebuilds one, and
 * reloadScreen rebuilds the current one, each through the public (Surface, AppHost) constructor
 * and under a lock on screenStack. After a swap, onStart runs on a new thread that waits for that
 * lock, so it starts only after the swapping method has left its block.
 */
package com.pelvavik.engine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.WindowManager;

import com.pelvavik.MainActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;

import java.lang.reflect.Constructor;
import java.util.Locale;
import java.util.Stack;

import common.Action;
import common.ResponseCallback;

public class PlatformBridge implements AppHost {
    /**
     * activity, view and context are set by the constructor; view.currentScreen is the single
     * screen that navigation replaces.
     */
    MainActivity activity = null;

    SharedPreferences prefs = null;
    ScreenView view = null;
    Context context = null;

    /**
     * Shared by loadRemoteAsset and postData; both lock on it while starting a request.
     */
    AsyncHttpClient httpClient = new AsyncHttpClient(false, 80, 443);

    /**
     * Holds Class objects of earlier screens, and is also the lock for all navigation methods
     * here.
     */
    Stack screenStack = new Stack();
    boolean loading = false;
    String text = null;


    /**
     * Called on a fresh thread; it blocks until the navigating method releases screenStack, then
     * starts whatever screen is current at that moment.
     */
    private void refreshAfterPop() {
        synchronized (screenStack) {
            view.currentScreen.onStart();
        }
    }

    private void refreshAfterPush() {
        synchronized (screenStack) {
            view.currentScreen.onStart();
        }
    }

    /**
     * Only the replace path invalidates from here; openScreen and goBack invalidate inside their
     * own locked block.
     */
    private void refreshAfterReplace() {
        synchronized (screenStack) {
            view.currentScreen.onStart();
            view.invalidate();
        }
    }


    /**
     * Tries the market: scheme first. If starting that activity throws, it falls back to the web
     * page, and a second failure is ignored. NEW_TASK is added because the intent starts from the
     * base context rather than an Activity.
     */
    public void openStore(String packageName)
    {
        try {
            Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+packageName));
            openLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            activity.getBaseContext().startActivity(openLinkIntent);
        } catch (Exception ex) {
            try {
                Intent openLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
                openLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                activity.getBaseContext().startActivity(openLinkIntent);
            } catch (Exception e) {

            }
        }

    }

    /**
     * Accepts both storage forms: quoted strings from putString and bare "true"/"false" from
     * putFlag. A missing key gives defaultValue, and any other text parses as false.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        String v = getRaw(key);

        if (v == null) {
            v = Boolean.toString(defaultValue);
        } else {
            if (v.startsWith("\"") && v.endsWith("\""))
            {
                v = v.substring(1, v.length() - 1);
            }
        }

        return Boolean.parseBoolean(v);
    }

    public String getRaw(String key) {
        // Returns the stored text as written, quotes included, or null if absent.
        return prefs.getString(key, null);
    }

    @Override
    public void setOrientation(int orientation) {
        activity.onOrientationHint(orientation);
    }

    @Override
    public void setRewardCallback(String placement, Action callback) {
        // Reward and ad calls on the activity swallow exceptions; canShowRewardedAd turns one into
        // false.
        try {
            activity.setRewardCallback(placement, callback);
        } catch (Exception ex) {

        }
    }

    @Override
    public boolean hasFlag(String key) {
        // Reads the activity's entitlement check, not SharedPreferences; only the value 1 counts
        // as true.
        return activity.hasEntitlement(key) == 1;
    }

    @Override
    public String getLanguage() {
        String lang = java.util.Locale.getDefault().getLanguage();
        if (lang == null) {
            lang = "en";
        }
        // A stored languagePref, written by setLanguage, overrides the device locale.
        String userLang = this.getString("languagePref");
        if (userLang != null) {
            return userLang;
        }
        return lang;
    }

    @Override
    public void putString(String key, String value) {
        SharedPreferences.Editor editor = null;

        if (value == null) {
            editor = prefs.edit().putString(key, null);
        } else {
            // Escapes inner quotes and wraps the whole value in quotes, the form that getString
            // and getBoolean strip. A null value is written as null, so getRaw then sees no value.
            value = value.replace("\"", "\\\"");

            editor = prefs.edit().putString(key, "\"" + value + "\"");
        }

        editor.apply();
    }

    @Override
    public void putObject(String key, Object instance) {
        String sv = null;

        // A null instance removes the stored value, so readObject later returns null.
        if (instance != null)
            sv = JsonConverter.ToString(instance);

        prefs.edit().putString(key, sv).apply();
    }

    @Override
    public void loadRemoteAsset(String url, ResponseCallback doneEvent, ResponseCallback failEvent) {
        synchronized (httpClient) {
            // The lock only serializes starting requests; responses arrive later through the
            // handler with headers and error dropped, so callbacks get only the status code and
            // body.
            httpClient.get(context, url, new AsyncHttpResponseHandler() {
                @Override
                public boolean getUseSynchronousMode() {
                    return false; // return true if you don't want your callback to be executed on UI Thread
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    doneEvent.onResponse(statusCode, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                    failEvent.onResponse(statusCode, response);
                }
            });
        }
    }

    @Override
    public void showRewardedAd(String placement) {

        try {
            activity.showRewardedAd(placement);
        } catch (Exception ex) {

        }
    }

    @Override
    public void rateApp() {
        // Opens the store listing for this app's own package.
        openStore(activity.getPackageName());
    }

    @Override
    public boolean canShowRewardedAd(String placement) {
        try {
            return activity.canShowRewardAd(placement);
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public Store getStore() {
        // Fixed value that matches the store openStore links to.
        return Store.Google;
    }

    @Override
    public boolean getFlag(String key) {
        // A flag missing from preferences reads as false.
        return getBoolean(key, false);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void showInterstitialAd() {
        activity.showInterstitialAd();
    }

    @Override
    public void reloadScreen() {
        synchronized (screenStack) {
            if (view.currentScreen != null) {
                // Keeps the screen's class so a new instance of the same type can replace it;
                // screenStack is not touched, so back navigation is unchanged.
                Class clazz = view.currentScreen.getClass();

                try {
                    // onDestroy runs before construction; if construction throws, the destroyed
                    // instance stays current and no onStart follows.
                    view.currentScreen.onDestroy();

                    Constructor<?> constructor = clazz.getConstructor(Surface.class, AppHost.class);
                    constructor.setAccessible(true);
                    view.currentScreen = (TouchScreen) constructor.newInstance(view, this);
                    // New screens are sized to the view's current size before onStart runs.
                    view.resizeScreen(view.getWidth(), view.getHeight());

                    Thread t = new Thread(() -> refreshAfterReplace());
                    t.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public Object readObject(java.lang.reflect.Type type, String key) {
        // Reads the raw text with no quote stripping, so values written by putObject round-trip
        // through JsonConverter.
        String sv = prefs.getString(key, null);

        if (sv == null) {
            return null;
        }

        return JsonConverter.FromString(type, sv);
    }

    /**
     * Push happens before clear, so with replaceHistory the just-pushed entry is discarded too and
     * the stack ends empty; the next goBack then finishes the activity. If construction fails,
     * the previous screen stays current even though onDestroy already ran.
     */
    @Override
    public void openScreen(Class clazz, boolean replaceHistory) {
        synchronized (screenStack) {
            try {
                if (view.currentScreen != null) {
                    // Only the class is saved, so returning later builds a fresh instance and the
                    // old screen's state is lost.
                    screenStack.push(view.currentScreen.getClass());

                    view.currentScreen.onDestroy();
                }

                if (replaceHistory) {
                    screenStack.clear();
                }

                Constructor<?> constructor = clazz.getConstructor(Surface.class, AppHost.class);
                constructor.setAccessible(true);
                // The constructor gets the view as its Surface and this bridge as its AppHost.
                view.currentScreen = (TouchScreen) constructor.newInstance(view, this);
                view.resizeScreen(view.getWidth(), view.getHeight());

                Thread t = new Thread(() -> refreshAfterPush());
                t.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs whether or not construction succeeded.
            view.invalidate();
        }
    }

    @Override
    public void setBackdropColor(int color) {
        activity.setBackdropColor(color);
    }

    @Override
    public void postData(String url, byte[] data, String contentType, ResponseCallback doneEvent, ResponseCallback failEvent) {
        // The whole byte array is sent as the body, with contentType as its type.
        ByteArrayEntity entity = new ByteArrayEntity(data);

        synchronized (httpClient) {
            httpClient.post(context, url, entity, contentType, new AsyncHttpResponseHandler() {
                @Override
                public boolean getUseSynchronousMode() {
                    return false; // return true if you don't want your callback to be executed on UI Thread
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                    doneEvent.onResponse(statusCode, response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                    failEvent.onResponse(statusCode, response);
                }
            });
        }
    }

    @Override
    public void openActivity(Class clazz) {
        // Same as openScreen with history kept.
        openScreen(clazz, false);
    }

    @Override
    public void launchPurchase(String productId) {
        activity.launchPurchase(productId);
    }

    @Override
    public void putFlag(String key, boolean isEnabled) {
        // Stored unquoted, unlike putString. getBoolean reads both forms, but getString returns
        // this text unchanged.
        prefs.edit().putString(key, Boolean.toString(isEnabled)).apply();
    }

    /**
     * Undoes putString's quoting: stored "a\"b" comes back as a"b. Values without surrounding
     * quotes are returned as stored.
     */
    @Override
    public String getString(String key) {
        String result = getRaw(key);

        if (result == null) {
            return null;
        }

        if (result.startsWith("\"") && result.endsWith("\""))
        {
            result = result.substring(1, result.length() - 1);
            result = result.replace("\\\"", "\"");
        }

        return result;
    }

    @Override
    public void goBack() {
        synchronized (screenStack) {
            // An empty stack means there is no earlier screen, so the activity finishes instead.
            if (!screenStack.empty())
            {
                if (view.currentScreen != null) {
                    view.currentScreen.onDestroy();
                }

                // Pops before constructing, so a failed construction still drops that entry and
                // leaves the destroyed screen current.
                Class clazz = (Class) screenStack.pop();

                // A null entry skips construction but still invalidates.
                if (clazz != null) {
                    try {
                        Constructor<?> constructor = clazz.getConstructor(Surface.class, AppHost.class);
                        constructor.setAccessible(true);
                        view.currentScreen = (TouchScreen) constructor.newInstance(view, this);
                        view.resizeScreen(view.getWidth(), view.getHeight());

                        Thread t = new Thread(() -> refreshAfterPop());
                        t.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                view.invalidate();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Updates the default Locale and the resources of all three contexts to languageCode, then
     * persists the code so getLanguage returns it.
     */
    @Override
    public void setLanguage(String languageCode) {
        Locale myLocale = new Locale(languageCode);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        activity.getBaseContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
        activity.getApplicationContext().getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());
        activity.getResources().updateConfiguration(config, activity.getBaseContext().getResources().getDisplayMetrics());

        // Stored through putString, so it is quoted; getLanguage reads it back through getString,
        // which strips the quotes.
        this.putString("languagePref", languageCode);
        AndroidApplication.loadLanguagePreference(context.getApplicationContext());
    }

    @Override
    public void setKeepScreenOn(final boolean keepScreenOn) {
        try {
            // Window flags are changed on the UI thread, so this can be called from any thread;
            // errors in either place are ignored.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (keepScreenOn) {
                            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        } else {
                            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public PlatformBridge(Context context, final MainActivity activity, ScreenView view) {
        this.context = context;
        this.view = view;
        this.activity = activity;

        // All preference methods read and write this one private file.
        prefs = this.activity.getSharedPreferences("com.pelvavik.MainActivity", Context.MODE_PRIVATE);
    }
}
