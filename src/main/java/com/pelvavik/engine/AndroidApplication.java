/*
 * Chooses the app's display language at startup and stores a Resources object for that locale in
 * AssetCache.resources, where other code can read it. onCreate calls loadLanguagePreference, which
 * reads a saved code or falls back to the device language, then builds the Resources through
 * createLocalizedResources.
 */
package com.pelvavik.engine;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

@SuppressWarnings("ALL")
public class AndroidApplication extends Application {

    /**
     * Works on a copy of the current Configuration, so the context's own configuration keeps its
     * locale and only the derived context uses the new one.
     */
    static Resources createLocalizedResources(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        Configuration newConfiguration = new Configuration(configuration);
        newConfiguration.setLocale(locale);

        Context localContext = context.createConfigurationContext(newConfiguration);

        return localContext.getResources();
    }

    public static void loadLanguagePreference(Context context) {
        SharedPreferences settings = context.getSharedPreferences("com.pelvavik.MainActivity", MODE_PRIVATE);
        String languagePref = settings.getString("languagePref", null);

        // the stored value may be a JSON-quoted string
        if (languagePref != null) {
            // For example, a stored value written as de wrapped in quote marks becomes de, and any
            // escaped quote inside it is unescaped.
            if (languagePref.startsWith("\"") && languagePref.endsWith("\"")) {
                languagePref = languagePref.substring(1, languagePref.length() - 1).replace("\\\"", "\"");
            }
        }
        if (languagePref == null) {
            languagePref = Locale.getDefault().getLanguage();
        }

        String languageCode = languagePref != null ? languagePref : "en";

        AssetCache.resources = createLocalizedResources(context, new Locale(languageCode));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        loadLanguagePreference(getApplicationContext());
    }
}
