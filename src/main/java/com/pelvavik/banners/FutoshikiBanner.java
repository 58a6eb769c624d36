/*
 * A house-ad view that reads banners.json from the assets, groups the ads by language and inflates
 * the futoshiki_banner layout. It then shows a random ad for the current language, with "en" as
 * the fallback. A thread that never stops calls RefreshAd on the UI thread every 60 s, but it
 * changes nothing while the view is hidden. bannerClicked opens the store page for the package
 * shown last. The context must be an Activity for the timer and a MainActivity for RefreshAd.
 */
package com.pelvavik.banners;

import CS.System.Collections.Generic.KeyValuePair;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavik.MainActivity;
import com.pelvavik.engine.JsonConverter;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FutoshikiBanner extends RelativeLayout {
    Context _context;
    /**
     * Maps a language code to its ads, filled only by AddAd during init.
     */
    HashMap<String, ArrayList<FutoshikiBannerData>> banners = new HashMap<>();
    BannersObj bannersObj;
    private Random randomGenerator = new Random();
    /**
     * Stays null until the first RefreshAd; until then bannerClicked does nothing.
     */
    String currentAdPackage = null;
    /**
     * The app's own package, left out of the ads and used to resolve every resource name.
     */
    String defPack;
    public FutoshikiBanner(Context context) {
        super(context);
        init(context, null);
    }

    public FutoshikiBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public FutoshikiBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    void init(Context context, AttributeSet attrs) {
        _context = context;
        defPack = context.getPackageName();

        AssetManager assetManager = context.getAssets();

        try {
            String fName = "banners.json";
            InputStream inputStream = assetManager.open(fName);

            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            // Any read or parse failure is caught below, leaving banners empty, so RefreshAd then
            // returns early.
            bannersObj = JsonConverter.FromString(BannersObj.class, new String(buffer, StandardCharsets.UTF_8));

            for(KeyValuePair<String, AppObj> pair: bannersObj.apps){
                for (KeyValuePair<String, String[][]> languageRows: pair.Value.tr.OrderByKey()){
                    for(String row[] : languageRows.Value){
                        // Apps without google_appid, and this app itself, are skipped. For example,
                        // tr {"en": [["A","B"],["C","D"]]} adds two "en" ads with names A and C.
                        if(pair.Value.google_appid!=null && !pair.Value.google_appid.equals(defPack))
                            AddAd(languageRows.Key, new FutoshikiBannerData(pair.Value.google_appid, row[0], row[1], pair.Value.icon));
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The ads are loaded before the layout is inflated and RefreshAd runs, so the first
        // refresh already has data.
        final int resLayout = _context.getResources().getIdentifier("layout/futoshiki_banner", null, defPack);
        inflate(_context, resLayout, this);
        RefreshAd();
        // Each instance starts its own thread. Exceptions are caught on each tick, so one failed
        // refresh does not end the loop.
        new Thread(){
            public void run(){
                try {
                    while (true) {
                        Thread.sleep(60000);
                        ((Activity) context).runOnUiThread(new Runnable(){
                            public void run(){
                                try{
                                    RefreshAd();
                                }catch (Exception ex){ex.printStackTrace();}
                            }
                        });
                    }
                } catch (Exception e) {e.printStackTrace();}
            }
        }.start();
    }

    /**
     * Returns while hidden, so once AdViewEx hides the banner, the shown ad stops changing.
     */
    private void RefreshAd(){
        if(getVisibility()!=View.VISIBLE)return;
        String curLang = ((MainActivity)_context).getLanguage();
        // For example, curLang "de" with no "de" list falls back to the "en" list.
        ArrayList<FutoshikiBannerData> ads = banners.get("en");
        if(banners.containsKey(curLang))
            ads = banners.get(curLang);
        // With no ads at all, for example when banners.json could not be read, nothing changes.
        if(ads==null)return;
        // nextInt(size) picks an index from 0 to size-1. init already drops defPack entries, so
        // the loop below does not repeat.
        FutoshikiBannerData fbd = ads.get(randomGenerator.nextInt(ads.size()));
        while (fbd.PackageName.equals(defPack)){
            fbd = ads.get(randomGenerator.nextInt(ads.size()));
        }
        
        Resources res = getResources();
        TextView tv = (TextView) findViewById(res.getIdentifier("id/banner_appname", null, defPack));
        if(tv!=null)
        tv.setText(fbd.AppName);

        tv = (TextView) findViewById(res.getIdentifier("id/banner_adtext", null, defPack));
        if(tv!=null)
        tv.setText(fbd.AdText);

        ImageView imageView = (ImageView) findViewById(res.getIdentifier("id/banner_icon", null, defPack));
        // The icon is resolved by resource name from the app entry's icon field.
        int icon = res.getIdentifier(fbd.IconName, null, defPack);
        if(imageView!=null)
        imageView.setImageResource(icon);
        currentAdPackage  = fbd.PackageName;

        TextView tvInstall = (TextView) findViewById(res.getIdentifier("id/install_button", null, defPack));
        if(tvInstall!=null){
            // Falls back from curLang to "en" to "INSTALL". This line is reached only when ads
            // exist, which means bannersObj was parsed.
            tvInstall.setText((CharSequence)(bannersObj.ibt.ContainsKey(curLang)?bannersObj.ibt.get(curLang):(!bannersObj.ibt.ContainsKey("en")?"INSTALL":bannersObj.ibt.get("en"))));
        }
    }

    /**
     * Creates the list for a language on first use. Duplicate ads are kept.
     */
    void AddAd(String language, FutoshikiBannerData banner){
        if(banners.containsKey(language)==false){
            banners.put(language, new ArrayList<FutoshikiBannerData>());
        }
        banners.get(language).add(banner);
    }

    /**
     * Tries the market: URI, then https, then http. If no app can handle any of them, nothing
     * happens. NEW_TASK allows a context that is not an Activity.
     */
    public void bannerClicked(Context context){
        if(currentAdPackage==null)return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+currentAdPackage));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+currentAdPackage));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException anfe2) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+currentAdPackage));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException anfe3) {}
            }
        }
    }
}
