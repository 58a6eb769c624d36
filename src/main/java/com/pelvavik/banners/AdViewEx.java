/*
 * A RelativeLayout that holds two views shared by every instance: one static ad view (adView) and
 * one static house banner (homeBanner). Each init moves both views out of their previous parent
 * into the instance being built, so the newest instance shows them. loadAd sets a shared flag. A
 * polling thread, started only by the instance that creates adView, waits for that flag and then
 * calls adView.b(request) once on the UI thread. onMeasure caps the height, and pause, resume and
 * destroy forward to the shared adView.
 */
package com.pelvavik.banners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelvavik.AdStat;
import com.pelvavik.MainActivity;
import com.google.ads.mediation.admob.AdMobAdapter;

import i0.c_2;
import i0.f_2;
import i0.g_2;
import i0.h_2;
import i0.l_2;

public class AdViewEx extends RelativeLayout {


    static f_2 request = null;
    static boolean useGoogleAds = true;
    static FutoshikiBanner homeBanner = null;
    static String currentAdPackage;


    Activity currentActivity = null;
    /**
     * Polls forever on the shared isReadyToLoadAds and the owning instance's other flags. The
     * first call waits one full interval, for example sbb = 20 gives 20000 ms, and no config gives
     * 30000 ms. The flag isAdmobRequested is only ever set true, so the call on adView runs at most
     * once for this instance.
     */
    Thread thread = new Thread(){
        public void run(){
            try {
                while (true) {
                    Thread.sleep(MainActivity.appConfig!=null?MainActivity.appConfig.sbb*1000:30000);
                    if(isReadyToLoadAds==false)continue;
                    if(useGoogleAds==false)continue;
                    if(adView==null)continue;
                    if(isAdmobRequested==true)continue;
                    if(currentActivity==null)continue;
                    currentActivity.runOnUiThread(new Runnable(){
                        public void run(){
                            isAdmobRequested = true;
                            adView.b(request);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Static, so it is created by the first init that runs while useGoogleAds is true, and every
     * later instance reuses it.
     */
    static h_2 adView = null;
    /**
     * Read only in the constructors and in onFinishInflate, so it must be set before an instance
     * is built to have any effect.
     */
    public static boolean isDisabled = false;
    static boolean isReadyToLoadAds = false;
    boolean isAdmobRequested = false;
    /**
     * The cap used by onMeasure, in dp through dp2px. It starts at 50 and is replaced only by
     * heights the listener accepts.
     */
    int maxHeight = 50;

    /**
     * Needs currentActivity, so it is called only from the Activity branch of init.
     */
    private g_2 getFullWidthAdSize() {
        return g_2.a(currentActivity, -1);
    }

    /**
     * Passes an empty Bundle for AdMobAdapter. The result is cached in the static request, so it
     * is built once.
     */
    f_2 buildAdRequest() {
        Bundle extras;
        extras = new Bundle();
        f_2.a_2 adReqBuilder = new f_2.a_2().b(AdMobAdapter.class, extras);
        return adReqBuilder.c();
    }

    /**
     * For example, 50 dp at density 2.0 gives 100.0 px.
     */
    private float dp2px(int dp) {
        return dp * (getResources().getDisplayMetrics().density);
    }

    /**
     * For example, 100 px at density 2.0 gives 50.0 dp.
     */
    private float px2dp(int px) {
        return px / (getResources().getDisplayMetrics().density);
    }

    /**
     * Acts on the static adView, so it affects every instance.
     */
    public void destroy() {
        if (adView != null)
            adView.a();
    }

    /**
     * When isDisabled is true, init is skipped and the layout stays empty.
     */
    public AdViewEx(Context context) {
        super(context);
        if (isDisabled != true)
            init(context, null);
    }

    public AdViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isDisabled != true)
            init(context, attrs);
    }

    public AdViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isDisabled != true)
            init(context, attrs);
    }

    /**
     * currentActivity is set first because the ad branch and the polling thread both depend on it.
     * homeBanner is built once with the first context, and RefreshAd later casts that context to
     * MainActivity.
     */
    void init(Context context, AttributeSet attrs) {

        if(context instanceof Activity)currentActivity = (Activity)context;

        if(homeBanner==null) {
            homeBanner = new FutoshikiBanner(context);
            homeBanner.setClickable(true);
        }

        if (adView == null && useGoogleAds == true) {

            if (currentActivity != null)
            {
                adView = new h_2(currentActivity);

                // Any bt other than 1 or 2 keeps this default.
                g_2 adSize = g_2.o;
                if (MainActivity.appConfig != null)
                    switch (MainActivity.appConfig.bt) {
                        case 0:
                        default:
                            adSize = g_2.o;
                            break;
                        case 1:
                            adSize = g_2.i;
                            break;
                        case 2:
                            adSize = getFullWidthAdSize();
                            break;
                    }
                adView.setAdSize(adSize);

                // The unit id is looked up by name at runtime in the base context's package, so
                // that string must exist there.
                adView.setAdUnitId(currentActivity.getString(currentActivity.getBaseContext().getResources().getIdentifier("string/banner_ad_unit_id", null, currentActivity.getBaseContext().getPackageName())));
            }
            else adView = new h_2(context, attrs);

            adView.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // In edit mode the listener and the thread are both skipped.
            if (!isInEditMode()) {
                adView.setAdListener(new c_2() {
                    @Override
                    public void h() {

                        int adHeight = adView.getHeight();

                        // Heights outside 50..90 keep the previous cap.
                        if (adHeight <= 90 && adHeight >= 50) {
                            maxHeight = adHeight;
                        }

                        // Only this callback hides the house banner; the e callback leaves it
                        // visible.
                        homeBanner.setVisibility(GONE);
                        AdStat adStat = MainActivity.adStat;
                        if (adStat != null)
                            adStat.AddLoadBannerCode(751003);
                    }

                    @Override
                    public void e(l_2 error) {
                        AdStat adStat = MainActivity.adStat;
                        if (adStat!=null) 
                        	adStat.AddLoadBannerCode(error==null?751002:error.a()); //751002: unknown error
                    }
                });
            }
            if (request == null)
                request = buildAdRequest();
            if (!isInEditMode()) {
                // Started only here, so only the instance that created adView polls. Later
                // instances never start their thread.
                thread.start();
            }
        }

        ViewGroup vParent;
        // The view is detached first because a child that still has a parent cannot be added
        // again.
        if (useGoogleAds == true) {
            vParent = (ViewGroup) adView.getParent();
            if (vParent != null)
                vParent.removeView(adView);
            this.addView(adView);
        }

        // homeBanner is added after adView, so it is drawn over it until h hides it.
        vParent = (ViewGroup) homeBanner.getParent();
        if (vParent != null)
            vParent.removeView(homeBanner);
        this.addView(homeBanner);
    }
    /**
     * This only opens the gate; the request follows on the thread's next wake, up to one full
     * interval later.
     */
    public void loadAd(){
        isReadyToLoadAds = true;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A disabled view skipped init, so there may be no banner to listen to.
        if (isDisabled == true) return;
        // Each inflated instance replaces the shared banner's listener and binds clicks to its own
        // currentActivity. Instances built in code never set one.
        homeBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeBanner.bannerClicked(currentActivity);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With maxHeight 50 at density 2, the cap is 100 px. A parent offering 300 gets AT_MOST
        // 100, and a parent offering 80 keeps its own spec.
        float fheight = dp2px(maxHeight);
        int height = MeasureSpec.getSize(heightMeasureSpec) > fheight ? MeasureSpec.makeMeasureSpec((int) fheight, MeasureSpec.AT_MOST) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, height);
    }

    /**
     * Like resume, this forwards to the static adView, so it affects all instances.
     */
    public void pause() {
        if (adView != null)
            adView.c();
    }

    public void resume() {
        if (adView != null)
            adView.d();
    }

}
