/*
 * Runs the game screen and its earnings side: Play Billing purchases, a consent check, banner,
 * rewarded and interstitial ads, and an ad-statistics record that is saved and uploaded. onCreate
 * sets these up in a fixed order: a package check, the consent manager, cached config and stats
 * from shared preferences, layout and insets, a remote config fetch, the billing connection and
 * purchase query, the stats upload, the consent request, and finally a one-second loop that waits
 * for the ads SDK before loading ads. Purchase results pass through updatePurchases into purchases
 * and adsDisabled, which hides the banner. Rewarded-ad state lives in the reward* fields, which
 * the load callbacks, showRewardedAd and the retry timer in loadRewardedAd all share.
 * Per-placement reward callbacks are kept in placementMap.
 */
package com.pelvavik;

import A0.c_2;

import auth.AccountRequests;

import app.consent.ConsentManager;

import common.Action;
import common.SizeRule;

import app.status.ServiceError;
import app.status.StatusListener;

import CS.System.Collections.Generic.Dictionary;

import T.d_2;
import T.f_2;
import T.g_2;
import T.h_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.pelvavik.banners.AdViewEx;
import com.pelvavik.engine.AndroidApplication;
import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.AnalyticsReporter;
import com.pelvavik.engine.JsonConverter;
import com.pelvavik.engine.Log;
import com.pelvavik.engine.LoadAdError;
import com.pelvavik.engine.ScreenView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.annotations.SerializedName;

import i0.k_2;
import i0.l_2;
import i0.o_2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The activity is its own billing listener. The overridden c, e, a, b and d receive the results
 * that their log lines name (setup, purchases updated, acknowledge, purchase query). e calls
 * h(this) again when c() is false.
 */
public class MainActivity extends Activity implements d_2, g_2, f_2, T.b_2 {

    /**
     * Used for the remote config fetch, the stats upload and analytics events. It stays null until
     * setHost supplies it.
     */
    AppHost host = null;
    /**
     * Set by loadInterstitialAd's load callback and cleared on dismissal, show failure or load
     * failure. showInterstitialAd shows it only while it is non-null.
     */
    private t0.a_2 interstitialAd = null;
    public c_2 rewardedAd = null;
    /**
     * True from a successful load until dismissal or a show failure. Outside the in-house fallback
     * case, canShowRewardAd returns this value.
     */
    public boolean rewardReady = false;
    /**
     * Set by the earned-reward listener. Together with rewardDismissed it decides whether the
     * reward event or the dismiss event runs rewardCallback, since either may come first.
     */
    public boolean rewardEarned = false;
    /**
     * True while a load request is outstanding. It blocks the in-house fallback in
     * canShowRewardAd.
     */
    public boolean rewardLoading = false;
    /**
     * Callback of the placement currently being shown. Every path that invokes it nulls it right
     * after, so it runs at most once per show.
     */
    public Action rewardCallback = null;
    /**
     * A boxed Boolean that is unboxed in the earned-reward check. It becomes true only in the
     * dismiss handler.
     */
    public Boolean rewardDismissed = false;
    /**
     * Time of the last successful load from SizeRule.now(). Each new load attempt clears it.
     */
    public SizeRule rewardLoadStamp = null;
    /**
     * Outcome of the last load. NoAvailableAds is the one value that enables the in-house reward
     * fallback in canShowRewardAd and showRewardedAd.
     */
    public LoadAdError rewardLoadError = LoadAdError.NoErrors;
    /**
     * Counts load failures with code 2. The first such failure waits 5 seconds before retrying and
     * later ones wait 30.
     */
    public int networkFailureCount = 0;
    /**
     * Countdown in seconds before the next load attempt. loadRewardedAd lowers it by one on each
     * one-second tick.
     */
    public int rewardWaitSeconds = 0;
    /**
     * Set in onCreate. loadRewardedAd does nothing when it is null or empty.
     */
    String rewardAdUnitId;
    /**
     * Maps a placement name to its StatsHolder. It is null until onCreate creates it, so
     * showRewardedAd and setRewardCallback return early before that.
     */
    Dictionary placementMap;
    private a_2 billingClient;
    /**
     * The latest purchase list from the billing callbacks, stored as a raw List and scanned by
     * hasEntitlement.
     */
    List purchases = new ArrayList<>();
    private boolean started = false;

    /**
     * Only request code 1 with RESULT_OK and a non-null authAccount extra resumes the queued
     * callbacks. Each one goes to AccountRequests.resume, and the queue is emptied while the lock
     * is still held, so no entry is resumed twice.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode != 1) {
            return;
        }
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data.getStringExtra("authAccount") == null) {
            return;
        }
        synchronized (this.pendingCallbacks) {
            Iterator iterator = this.pendingCallbacks.iterator();
            while (iterator.hasNext()) {
                AccountRequests.resume(iterator.next());
            }
            this.pendingCallbacks.clear();
        }
    }

    /**
     * Only response code 0 leads to queryPurchases. Every other setup result is ignored here.
     */
    @Override
    public void c(final com.android.billingclient.api.d_2 billingResult) {
        final int responseCode = billingResult.c();
        final String debugMessage = billingResult.a();
        // 0: billing setup finished successfully
        if (responseCode == 0) {
            this.queryPurchases();
        }
    }

    /**
     * Runs an "inapp" purchase query with this activity as listener, but only when
     * billingClient.c() is true. onCreate, a successful setup result and every onResume call it.
     */
    public void queryPurchases() {
        if (this.billingClient.c()) {
            this.billingClient.g(
                    h_2.a().b("inapp").a(),
                    this
            );
        }
    }

    /**
     * Calls h(this) again, the same call onCreate makes after building the client, when c()
     * reports false.
     */
    @Override
    public void e() {
        if (!this.billingClient.c()) {
            this.billingClient.h(this);
        }
    }

    /**
     * Code 0 passes the list to updatePurchases, where a null list resets purchases to empty.
     * Codes 1, 7 and 5 are only logged. Any other code matches no case and changes nothing.
     */
    @Override
    public void a(final com.android.billingclient.api.d_2 billingResult, final List list) {
        Log.write("onPurchasesUpdated");
        if (billingResult == null) {
            Log.write("onPurchasesUpdated: null BillingResult");
            return;
        }

        final int responseCode = billingResult.c();
        final String debugMessage = billingResult.a();
        Log.write(String.format("onPurchasesUpdated: %s %s", responseCode, debugMessage));

        switch (responseCode) {
            case 0:
                if (list == null) {
                    Log.write("onPurchasesUpdated: null purchase list");
                    this.updatePurchases(null);
                } else {
                    this.updatePurchases(list);
                }
                break;

            case 1:
                Log.write("onPurchasesUpdated: User canceled the purchase");
                break;

            case 7:
                Log.write("onPurchasesUpdated: The user already owns this item");
                break;

            case 5:
                Log.write("onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
        }
    }

    /**
     * Only logs. The acknowledge call that leads here is started from hasEntitlement.
     */
    @Override
    public void b(final com.android.billingclient.api.d_2 billingResult) {
        Log.write("onAcknowledgePurchaseResponse");
    }

    /**
     * The list goes straight to updatePurchases without checking the result code. A null list
     * therefore resets purchases to empty.
     */
    @Override
    public void d(final com.android.billingclient.api.d_2 billingResult, final List purchasesList) {
        Log.write("onQueryPurchasesResponse");
        this.updatePurchases(purchasesList);
    }

    /**
     * Replaces the stored purchases and then checks for the no_ads entitlement. A null list resets
     * to an empty list and skips the check. When hasEntitlement returns 1, adsDisabled is set and
     * the banner is hidden on the UI thread.
     */
    private void updatePurchases(final List purchases) {
        if (purchases == null) {
            this.purchases = new ArrayList();
            return;
        }

        // Keeps the caller's list object itself. hasEntitlement later iterates it directly.
        this.purchases = purchases;

        try {
            // Result 1 means an owned purchase lists no_ads. 0 means none does, and -2 means the
            // scan threw. Only 1 changes anything.
            final int result = hasEntitlement("no_ads");
            if (result == 1) {
                this.adsDisabled = true;
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Looks the banner up again by id. If the layout lacks it, nothing is
                        // hidden and the static flag is not set.
                        AdViewEx adView = findViewById(R.id.a100);
                        if (adView != null) {
                            AdViewEx.isDisabled = true;
                            adView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Scans the stored purchases and skips those whose c() is not 1. It returns 1 at the first
     * purchase whose b() list contains entitlementId, 0 when none does, and -2 if the scan throws.
     * Any considered purchase whose f() is false (logged as not acknowledged) is sent to
     * billingClient.a before its products are checked, even if it does not match. Example: for [A:
     * c=1, b=[coins]] then [B: c=1, b=[no_ads]] and "no_ads", A is skipped after its check and B
     * returns 1.
     */
    public int hasEntitlement(final String entitlementId) {
        try {
            for (Purchase purchase : (List<Purchase>) this.purchases) {
                if (purchase.c() != 1) {
                    continue;
                }
                if (!purchase.f()) {
                    Log.write("Not Acknowledged!");
                    final T.a_2 params = T.a_2
                            .b()
                            .b(purchase.d())
                            .a();
                    this.billingClient.a(params, this);
                }
                if (purchase.b().contains(entitlementId)) {
                    return 1;
                } else {
                    Log.write("123");
                }

            }

        } catch (Exception error) {
            error.printStackTrace();
            return -2;
        }
        return 0;
    }

    /**
     * Queries details for one "inapp" product and launches the purchase flow for the first detail
     * returned. Codes 2 and -1 show a localized toast and stop. Other non-zero codes are only
     * logged and the flow continues. A null or empty detail list ends quietly, and exceptions
     * thrown while building the query are printed.
     */
    public void launchPurchase(final String productId) {
        try {
            final com.android.billingclient.api.g_2.b_2 productDetailsParams = com.android.billingclient.api.g_2.b_2
                    .a()
                    .b(productId)
                    .c("inapp")
                    .a();

            // A one-element list holding the single product query.
            final List ImmutableList = new ArrayList();
            ImmutableList.add(productDetailsParams);
            final com.android.billingclient.api.g_2 queryProductDetailsParams = com.android.billingclient.api.g_2
                    .a()
                    .b(ImmutableList)
                    .a();

            this.billingClient.f(queryProductDetailsParams, new T.e_2() {

                @Override
                public void a(final com.android.billingclient.api.d_2 billingResult, final com.android.billingclient.api.h_2 queryProductDetailsResult) {
                    // Code 2 maps to NO_INTERNET and -1 to NO_GOOGLE_SERVICES. The toast is posted
                    // with runOnUiThread because the callback thread is not assumed to be the UI
                    // thread.
                    if (billingResult.c() == 2) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MainActivity.this, MainActivity.this.getLocalizedErrorMessage(ServiceError.NO_INTERNET), Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }

                    if (billingResult.c() == -1) {
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MainActivity.this, MainActivity.this.getLocalizedErrorMessage(ServiceError.NO_GOOGLE_SERVICES), Toast.LENGTH_SHORT).show();
                            }
                        });
                        return;
                    }

                    // Any other non-zero code is logged, but the product list is still read below.
                    if (billingResult.c() != 0) {
                        Log.write("ERROR");
                    }


                    final List productDetailsList = queryProductDetailsResult.a();
                    if (productDetailsList == null) {
                        return;
                    }

                    if (productDetailsList.size() == 0) {
                        return;
                    }

                    // Only the first returned detail is used, cast to f_2, and it forms a
                    // one-element params list for the flow.
                    final com.android.billingclient.api.c_2.b_2 productDetailsParams =
                            com.android.billingclient.api.c_2.b_2
                                    .a()
                                    .b((com.android.billingclient.api.f_2) productDetailsList.get(0))
                                    .a();

                    final List productDetailsParamsList = new ArrayList();
                    productDetailsParamsList.add(productDetailsParams);
                    final com.android.billingclient.api.c_2 billingFlowParams = com.android.billingclient.api.c_2
                            .a()
                            .b(productDetailsParamsList)
                            .a();
                    MainActivity.this.billingClient.d(MainActivity.this, billingFlowParams);
                    Log.write("123");

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the text by the exact code from getLanguage, where a stored preference overrides the
     * system locale. A language not listed falls through to English. Any ServiceError other than
     * the two handled leaves its switch and gets the unlocalized "Unknown error!". Example:
     * languagePref stored as "\"DE\"" gives de, so NO_INTERNET returns "Keine
     * Internetverbindung.". A preference such as "pt-br" is not matched and gets English.
     */
    private String getLocalizedErrorMessage(final ServiceError error) {
        final String language = getLanguage();
        if (Objects.equals(language, "ru")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Нет соединения с интернетом.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Невозможно связаться с сервисом Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "be")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Няма падключэння да інтэрнэту.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Немагчыма звязацца са службай Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "sq")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Nuk ka lidhje interneti.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Nuk mund të kontaktohet me shërbimin Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "sl")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Ni internetne povezave.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Ni mogoče vzpostaviti stika s storitvijo Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "et")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Interneti-ühendus puudub.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Google Play teenusega ei saa ühendust.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "sr")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Нема интернет везе.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Није могуће контактирати услугу Гоогле Плаи.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "fa")) {
            switch (error) {
                case NO_INTERNET: {
                    return "بدون اتصال به اینترنت";
                }
                case NO_GOOGLE_SERVICES: {
                    return "تماس با سرویس Google Play ممکن نیست.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "mk")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Нема интернет конекција.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Не може да се контактира со услугата Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "lt")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Nėra interneto ryšio.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Nepavyko susisiekti su „Google Play“ paslauga.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "lv")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Nav interneta savienojuma.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Nevar sazināties ar Google Play pakalpojumu.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "is")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Engin nettenging.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Ekki er hægt að hafa samband við þjónustu Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "hr")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Nema internetske veze.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Nije moguće kontaktirati uslugu Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "bg")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Няма интернет връзка.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Не може да се свърже с услугата Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "sk")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Žiadne internetové pripojenie.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Nie je možné kontaktovať službu Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "ro")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Fără conexiune internet.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Nu se poate contacta serviciul Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "nb")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Ingen internettforbindelse.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Kan ikke kontakte Google Play-tjenesten.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "he")) {
            switch (error) {
                case NO_INTERNET: {
                    return "אין חיבור אינטרנט.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "לא ניתן ליצור קשר עם שירות Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "el")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Δεν υπάρχει σύνδεση στο διαδίκτυο.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Δεν είναι δυνατή η επικοινωνία με την υπηρεσία Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "fi")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Ei Internet-yhteyttä.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Google Play -palveluun ei saada yhteyttä.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "da")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Ingen internetforbindelse.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Kan ikke kontakte Google Play-tjenesten.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "ms")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Tiada sambungan internet.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Tidak dapat menghubungi perkhidmatan Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "sv")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Ingen internetanslutning.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Det gick inte att kontakta Google Play-tjänsten.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "vi")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Không có kết nối Internet.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Không thể liên hệ với dịch vụ Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "th")) {
            switch (error) {
                case NO_INTERNET: {
                    return "ไม่มีการเชื่อมต่ออินเทอร์เน็ต.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "ไม่สามารถติดต่อบริการ Google Play ได้";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "ar")) {
            switch (error) {
                case NO_INTERNET: {
                    return "لا يوجد اتصال بالإنترنت.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "غير قادر على الاتصال بخدمة Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "zh")) {
            switch (error) {
                case NO_INTERNET: {
                    return "没有网络连接。";
                }
                case NO_GOOGLE_SERVICES: {
                    return "无法联系 Google Play 服务。";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "uk")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Немає підключення до Інтернету.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Не вдалося зв’язатися зі службою Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "tr")) {
            switch (error) {
                case NO_INTERNET: {
                    return "İnternet bağlantısı yok.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Google Play hizmetiyle bağlantı kurulamıyor.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "pt")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Sem conexão com a internet.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Não foi possível entrar em contato com o serviço Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "pl")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Brak połączenia z internetem.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Nie można skontaktować się z usługą Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "nl")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Geen internet verbinding.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Kan geen contact maken met de Google Play-service.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "ko")) {
            switch (error) {
                case NO_INTERNET: {
                    return "인터넷에 연결되지 않음.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Google Play 서비스에 접속할 수 없습니다.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "ja")) {
            switch (error) {
                case NO_INTERNET: {
                    return "インターネット接続がありません。";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Google Play サービスに接続できません。";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "it")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Nessuna connessione internet.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Impossibile contattare il servizio Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "id")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Tidak ada koneksi internet.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Tidak dapat menghubungi layanan Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "hu")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Nincs internetkapcsolat.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Nem lehet kapcsolatba lépni a Google Play szolgáltatással.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "hi")) {
            switch (error) {
                case NO_INTERNET: {
                    return "कोई इंटरनेट कनेक्शन नहीं।";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Google Play सेवा से संपर्क करने में असमर्थ.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "fr")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Pas de connexion Internet.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Impossible de contacter le service Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "es")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Sin conexión a Internet.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "No se puede contactar con el servicio Google Play.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "de")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Keine Internetverbindung.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Es kann keine Verbindung zum Google Play-Dienst hergestellt werden.";
                }
                default: {
                    break;
                }
            }
        } else if (Objects.equals(language, "cs")) {
            switch (error) {
                case NO_INTERNET: {
                    return "Žádné internetové připojení.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Nelze kontaktovat službu Google Play.";
                }
                default: {
                    break;
                }
            }
        } else {
            // English default for every language code not matched above.
            switch (error) {
                case NO_INTERNET: {
                    return "No internet connection.";
                }
                case NO_GOOGLE_SERVICES: {
                    return "Unable to contact Google Play service.";
                }
                default: {
                    break;
                }
            }
        }
        // Reached only through a default branch, that is, a ServiceError other than NO_INTERNET or
        // NO_GOOGLE_SERVICES.
        return "Unknown error!";
    }

    /**
     * Main-looper handler that schedules statsTicker. onPause removes its pending posts.
     */
    final private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True between onResume and onPause. statsTicker stops rescheduling itself once it is false.
     */
    private boolean resumed = false;
    /**
     * While resumed, it starts a worker thread to persist the stats and reposts itself after 60
     * seconds. onResume posts it at once, so a save happens on every resume and then once a
     * minute.
     */
    final private Runnable statsTicker = new Runnable() {
        @Override
        public void run() {
            // Ends the chain if the activity paused after this run was queued.
            if (!resumed) return;
            // The JSON conversion and preference write run on a new thread instead of the main
            // looper.
            new Thread(this::refreshStats).start();
            mainHandler.postDelayed(this, 60000);

        }

        private void refreshStats() {
            try {
                MainActivity.this.persistAdStat();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Makes initMobileAds run its body once. It is reset to false only when initialization throws,
     * so that the 5-second retry can get past the guard.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Set when the no_ads entitlement is found. It skips SDK initialization and keeps the onCreate
     * ad loader waiting instead of loading.
     */
    boolean adsDisabled = false;
    /**
     * Set by the SDK initialization listener. Both the onCreate ad loader and loadRewardedAd wait
     * on it.
     */
    boolean mobileAdsInitialized = false;
    AdViewEx adView = null;
    /**
     * The root view g130, found in onCreate. setBackdropColor colours it.
     */
    View backgroundView = null;
    /**
     * Opaque white in ARGB. onCreate applies it unless setBackdropColor changed it earlier.
     */
    int backgroundColor = 0xFFFFFFFF;

    /**
     * Called from onCreate and onConsentInfoUpdated once consent allows ads. The atomic flag makes
     * later calls return at once. When ads are not disabled, it passes a default-built i0.s_2 to
     * MobileAds.b and then calls MobileAds.a with a listener whose callback sets
     * mobileAdsInitialized.
     */
    private void initMobileAds() {
        if (initStarted.getAndSet(true)) return;
        try {
            if (!this.adsDisabled) {
                i0.s_2 config = new i0.s_2.a_2().a();
                MobileAds.b(config);
                Log.write("Ads : MobileAds.initialize called");
                // Skips a second start if the completion flag is already set.
                if (mobileAdsInitialized) return;
                MobileAds.a(this, new o0.c_2() {
                    @Override
                    public void a(o0.b_2 initializationStatus) {
                        mobileAdsInitialized = true;
                        Log.write("Ads : onInitializationComplete");
                    }
                });
            }
        } catch (java.lang.Exception ex) {
            // On failure it reports the exception to analytics under the package name, clears
            // initStarted and tries again after 5 seconds on a Handler bound to the calling
            // thread's looper.
            String packageName = "unknown";
            final Context context = getBaseContext();
            if(context != null) {
                packageName = context.getPackageName();
            }

            // Keeps the package field passed to analytics non-null.
            if (packageName == null) packageName = "null";
            final String error = "Exception at section MobileAds.initialize, ex: " + ex.toString();
            AnalyticsReporter.sendEvent(this.host, packageName, "initializeMobileAdsSdk", error);
            Log.write("Ads : Exception");
            this.initStarted.set(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                   initMobileAds();
                }
            }, 5000);
        }
    }

    /**
     * Success callback of the remote config fetch. It stores the body, decoded as UTF-8, under
     * APP_CONFIG in preferences named after the package, whatever the status code. appConfig
     * itself is only refreshed from there by the next onCreate.
     */
    private void saveAppConfig(final String packageName, final Integer code, final byte[] response) {
        try {
            Context context = getApplicationContext();
            String result = new String(response, StandardCharsets.UTF_8);
            SharedPreferences prefs = context.getSharedPreferences(packageName, Activity.MODE_PRIVATE);
            prefs.edit().putString("APP_CONFIG", result).apply();
        } catch (Exception e) {}
    }

    /**
     * Failure callback that does nothing, so the cached config stays as it was.
     */
    private static void
        onConfigFetchFailed(Integer code, byte[] response) { }

    /**
     * Set together with the ads SDK start once the consent manager reports its form ready.
     */
    boolean canRequestAds = false;

    /**
     * Drained by onActivityResult while holding the queue's own lock.
     */
    Queue pendingCallbacks = new ArrayDeque<>();

    /**
     * Obtained in onCreate after the package check. requestConsentInfo and isPrivacyFormRequired
     * treat null as nothing to ask.
     */
    private ConsentManager consentManager;

    /**
     * Shape of the remote config JSON, with keys bt and sbb. The initial values here stay in use
     * when no cached config exists.
     */
    public static class AppConfig {
        @SerializedName("bt")
        public int bt = 1;
        @SerializedName("sbb")
        public int sbb = 30;
    }

    /**
     * Static, replaced in onCreate from the cached APP_CONFIG JSON. It falls back to defaults if
     * conversion yields null.
     */
    public static AppConfig appConfig = new AppConfig();
    /**
     * Static record shared by the stats ticker, the upload callbacks, the reward listeners and the
     * in-house reward listener. onCreate replaces it from APP_ADSTAT.
     */
    public static AdStat adStat = new AdStat();

    /**
     * Opened lazily by getPreferenceValue. It is a different preference file from the
     * package-named one that holds APP_CONFIG and APP_ADSTAT.
     */
    SharedPreferences prefs = null;

    /**
     * Returns the raw stored string, or null when the key is absent.
     */
    public String getPreferenceValue(final String key) {
        if (this.prefs == null) {
            this.prefs = this.getSharedPreferences("com.pelvavik.MainActivity", Context.MODE_PRIVATE);
        }
        return this.prefs.getString(key, null);
    }

    /**
     * Strips one pair of surrounding double quotes and turns \" back into a quote. Example: a
     * stored value of "\"fr\"" (four characters) yields fr. An unquoted value, or one quoted on
     * only one side, is returned unchanged.
     */
    public String getUnquotedPreference(final String name) {
        final String value = this.getPreferenceValue(name);
        if (value == null) return null;
        if (value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length()-1).replace("\\\"", "\"");
        }
        return value;
    }
    
    /**
     * Starts from the system locale's language, lowercased. A non-null languagePref, unquoted and
     * lowercased, replaces it. Example: a device set to de with pref "\"RU\"" gives ru.
     */
    public String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        if (language == null) language = "en";
        language = language.toLowerCase();

        {
            String languagePref = this.getUnquotedPreference("languagePref");
            if (languagePref != null) languagePref = languagePref.toLowerCase();
            if (languagePref != null) language = languagePref;
        }

        return language;
    }

    /**
     * Also returns true with no ad loaded, as the in-house fallback. That happens when no load is
     * running, the last load failed with NoAvailableAds and no privacy form is required. Example:
     * rewardReady false, rewardLoading false, NoAvailableAds, form not needed, result true. The
     * placement argument is not used.
     */
    public boolean canShowRewardAd(final String placement) {
        if (
            (rewardReady == false)
            &&
            (rewardLoading == false)
            &&
            (rewardLoadError == LoadAdError.NoAvailableAds)
            &&
            (this.isPrivacyFormRequired() == false)
        ) {
            return true;
        } else {
            return rewardReady;
        }
    }

    /**
     * Copies the placement's callback into rewardCallback, then shows the loaded ad or falls back
     * to InhouseRewardActivity. Without a loaded ad and without the NoAvailableAds condition, it
     * only logs.
     */
    public void showRewardedAd(final String placement) {
        StatsHolder sh = null;
        if (this.placementMap == null) return;

        // Registers a new StatsHolder for a placement seen for the first time, and the lookup
        // below reads it back.
        if (!this.placementMap.ContainsKey(placement)) {
            sh = new StatsHolder();
            this.placementMap.set(placement, sh);
        }

        sh = (StatsHolder) this.placementMap.get(placement);

        // Replaces any callback still pending from an earlier show.
        this.rewardCallback = sh.rewardCallback;

        if (rewardedAd != null) {
            // The earned listener sets rewardEarned and counts the reward. It runs the callback
            // here only if dismissal already happened; otherwise the dismiss handler installed in
            // loadRewardedAd runs it.
            rewardedAd.d(MainActivity.this, new o_2() {
                @Override
                public void a(A0.b_2 rewardItem) {
                    // Handle the reward.
                    Log.write("REWARD : The user earned the reward.");
                    rewardEarned = true;
                    // Reward and dismissal can come in either order. Whichever comes second runs
                    // the callback, and nulling it prevents a second call.
                    if (rewardDismissed) {
                        if (rewardCallback != null) {
                            rewardCallback.invoke();
                            rewardCallback = null;
                        }
                    }
                    if (adStat != null) {
                        adStat.AddRewardEarned();
                    }
                }
            });
        } else if ((rewardLoadError == LoadAdError.NoAvailableAds) && (this.isPrivacyFormRequired() == false)){
            // In-house fallback: counted as shown, and its result comes back through the static
            // InhouseRewardActivity.callback set in onCreate.
            adStat.AddInHouseRewardShown();
            Intent intent = new Intent(MainActivity.this, InhouseRewardActivity.class);
            MainActivity.this.startActivity(intent);
        } else {
            // Covers a load in progress, a non-NoAvailableAds error, or a required privacy form.
            Log.write("REWARD : The rewarded ad wasn't ready yet.");
        }
    }


    /**
     * Reads _FFFFFFFF_APP_SCREEN_ORIENT from this activity's private preferences. PORT locks
     * portrait and LAND locks landscape. Anything else, including the AUTO default, follows the
     * user's rotation setting.
     */
    public void applyOrientation() {
        int orientation = ActivityInfo.SCREEN_ORIENTATION_USER;

        android.content.SharedPreferences pref = this.getPreferences(Context.MODE_PRIVATE);
        String key =  "_FFFFFFFF_APP_SCREEN_ORIENT";
        String value = "AUTO";
        value = pref.getString(key, value);

        if (value.equals("PORT")) orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        else if (value.equals("LAND")) orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

        this.setRequestedOrientation(orientation);
    }

    /**
     * The result arrives in onConsentInfoUpdated. ConsentRetryTask calls this again after errors,
     * and it does nothing until onCreate sets consentManager.
     */
    public void requestConsentInfo() {
        if (consentManager == null) return;

        MainActivity activity = this;
        this.consentManager.requestConsent(this, info -> activity.onConsentInfoUpdated(info));
    }

    /**
     * An error is logged and schedules another request in 20 seconds, but processing goes on. A
     * ready form enables ad requests and starts SDK initialization, and required consent refreshes
     * the options menu.
     */
    private void onConsentInfoUpdated(d1.e_2 error) {
        if (error != null) {
            Log.write(String.format("%s: %s", error.a(), error.b()));
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ConsentRetryTask(this), 20000);
        }
        if (consentManager.isConsentFormReady()) {
            this.canRequestAds = true;
            this.initMobileAds();
        }
        if (consentManager.isConsentRequired()) {
            invalidateOptionsMenu();
        }
    }

    /**
     * Failure callback that keeps adStat as it is, so its counts stay in the saved record for a
     * later upload.
     */
    private static void
        onStatsUploadFailed(Integer code, byte[] response) { }

    /**
     * Polls once a second until the SDK is initialized, then counts rewardWaitSeconds down one per
     * second, then resets the reward state and requests a rewarded ad. A load installs full-screen
     * callbacks, and both dismissal and show failure start the next load at once. A failed load
     * sets a wait and re-enters this method. Example: a first code-2 failure sets 5, so after the
     * 1-second post and five countdown ticks the next request goes out about 6 seconds later.
     */
    void loadRewardedAd() {
        // Keeps a retry chain alive until the SDK initialization listener sets the flag.
        if (!mobileAdsInitialized) {
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardedAd();
                }
            }, 1000);
            return;
        }
        // A pending wait consumes one second per call, then reposts.
        if (rewardWaitSeconds > 0) {
            Log.write("REWARD : Time left : " + rewardWaitSeconds);
            rewardWaitSeconds -= 1;
            (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardedAd();
                }
            }, 1000);
            return;
        }
        String adUnitId = rewardAdUnitId;
        // Without an ad unit id nothing is requested and the retry chain ends.
        if (adUnitId == null) return;
        if (adUnitId.length() == 0) return;

        // Clears the previous ad's state so that flags from an earlier show cannot trigger this
        // ad's callback.
        rewardEarned = false;
        rewardReady = false;
        rewardLoadStamp = null;
        rewardWaitSeconds = 0;
        rewardDismissed = false;
        rewardLoadError = LoadAdError.NoErrors;

        // Set before the request, so canShowRewardAd will not offer the in-house fallback while it
        // runs.
        rewardLoading = true;

        Log.write("REWARD : Trying to load reward ad.");
        c_2.b(this, adUnitId,
                buildAdRequest(), new A0.d_2 () {

                    @Override
                    public void b(Object ad) {
                        c_2 rewardedAd = (c_2) ad;
                        rewardLoading = false;

                        if (rewardedAd == null) return;

                        if (adStat != null) {
                            // A successful load is tallied under code 751003 through the same
                            // method that tallies load error codes.
                            adStat.AddLoadRewardCode(751003);
                        }

                        rewardReady = true;
                        MainActivity.this.rewardedAd = rewardedAd;
                        rewardDismissed = false;
                        // Marks the load time, and the error state is cleared for this ad.
                        rewardLoadStamp = SizeRule.now();
                        rewardLoadError = LoadAdError.NoErrors;

                        Log.write("REWARD : Ad was loaded.");

                        // Set the ad reward callbacks.
                        rewardedAd.c(new k_2() {
                            @Override
                            public void b() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.write("REWARD : Ad was dismissed.");
                                // Starts the next load immediately with no wait. The callback runs
                                // only if the reward already arrived, and rewardEarned is then
                                // reset.
                                MainActivity.this.rewardedAd = null;
                                rewardReady = false;
                                rewardDismissed = true;
                                rewardLoadError = LoadAdError.NoErrors;
                                rewardLoading = false;
                                if (rewardEarned) {
                                    if (rewardCallback != null) {
                                        rewardCallback.invoke();
                                        rewardCallback = null;
                                    }
                                }
                                rewardEarned = false;
                                if (adStat != null) {
                                    adStat.AddRewardDismissed();
                                }

                                loadRewardedAd();
                            }

                            @Override
                            public void c(i0.a_2 adError) {
                                // Called when ad fails to show.
                                Log.write("REWARD : Ad failed to show.");
                                // Same as dismissal except rewardDismissed stays false, so a
                                // reward reported after this will not run the callback. A null
                                // error is recorded as 751002.
                                MainActivity.this.rewardedAd = null;
                                rewardReady = false;
                                rewardDismissed = false;
                                rewardLoadError = LoadAdError.NoErrors;
                                rewardLoading = false;
                                if (rewardEarned) {
                                    if (rewardCallback != null) {
                                        rewardCallback.invoke();
                                        rewardCallback = null;
                                    }
                                }
                                rewardEarned = false;
                                if (adStat != null) {
                                    adStat.AddRewardFailedToShow(adError == null ? 751002 : adError.a());
                                }

                                loadRewardedAd();
                            }

                            @Override
                            public void e() {
                                // Called when ad showed the fullscreen content.
                                Log.write("REWARD : Ad was shown.");
                                // Counts the ad as shown. The reward and dismissal counts come
                                // from their own callbacks.
                                if (adStat != null) {
                                    adStat.AddRewardShown();
                                }
                            }

                        });
                    }

                    @Override
                    public void a(l_2 loadAdError) {
                        // Handle the error.
                        Log.write("REWARD : " + loadAdError.c() + " Code : " + loadAdError.a());
                        // Load failure. The ad is dropped and the error code is tallied before the
                        // wait is chosen.
                        MainActivity.this.rewardedAd = null;
                        rewardDismissed = false;

                        int code = loadAdError.a();
                        if (adStat != null) {
                            adStat.AddLoadRewardCode(code);
                        }

                        // Wait in seconds before the next attempt, 60 unless a branch below
                        // changes it.
                        int delay = 60;
                        // Code 0 counts as a network error with the default 60-second wait.
                        if (code == 0) {
                            rewardLoading = false;
                            rewardLoadError = LoadAdError.NetworkError;
                        } else if (code == 3) {
                            // Code 3 sets NoAvailableAds, which enables the in-house fallback. The
                            // wait grows to 600 seconds while a privacy form is still required.
                            rewardLoadError = LoadAdError.NoAvailableAds;
                            if (isPrivacyFormRequired()) {
                                delay = 10 * 60;
                            }
                            rewardLoading = false;
                        } else if (code == 2) {
                            // Code 2: 5 seconds on the first failure and 30 on later ones, based
                            // on the count before it is incremented.
                            rewardLoading = false;
                            rewardLoadError = LoadAdError.NetworkError;
                            if (networkFailureCount == 0) delay = 5;
                            else {
                                delay = 30;
                            }
                            networkFailureCount += 1;
                        } else {
                            // Any other code gets UnknownError and the 60-second default.
                            rewardLoading = false;
                            rewardLoadError = LoadAdError.UnknownError;
                        }

                        // The delay is not posted directly. The 1-second post below re-enters
                        // loadRewardedAd, which counts rewardWaitSeconds down to zero before
                        // loading again.
                        rewardWaitSeconds = delay;

                        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadRewardedAd();
                            }
                        }, 1000);
                    }
                });
    }

    /**
     * A missing manager or any exception counts as not required.
     */
    public boolean isPrivacyFormRequired() {
        try {
            if (consentManager == null) return false;
            return consentManager.needsConsentForm(this);
        } catch (Exception ex) { }
        return false;
    }

    /**
     * Only status 200 clears the counters. Any other code keeps them for the next upload.
     */
    private static void
        onStatsUploaded(Integer code, byte[] response) {
        if (code == 200) {
            MainActivity.adStat.Clear();
        }
    }

    /**
     * Returns the installed versionName, or "0.0" when the package lookup fails.
     */
    public String getAppVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "0.0";

    }

    /**
     * Calls OnMinuteInterval, since the ticker runs it every 60 seconds, then saves the record's
     * JSON under APP_ADSTAT in the package-named preferences that onCreate reads back. Exceptions
     * are swallowed.
     */
    private void persistAdStat() {
        try {
            AdStat stat = adStat;
            if (stat != null) {
                stat.OnMinuteInterval();

                Context context = getApplicationContext();
                SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Activity.MODE_PRIVATE);
                String statString = JsonConverter.ToString(adStat);
                sp.edit().putString("APP_ADSTAT", statString).apply();
            }
        } catch (Exception ex) {}
    }

    /**
     * Before onCreate finds the view, only the stored colour changes, and onCreate applies it
     * later. Otherwise the colour is applied and redrawn now.
     */
    public void setBackdropColor(int color) {
        backgroundColor = color;
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(color);
            backgroundView.invalidate();
        }
    }

    /**
     * Stores the callback on the placement's holder, creating the holder on first use.
     * showRewardedAd later copies it into rewardCallback. The call is ignored before onCreate
     * creates placementMap.
     */
    public void setRewardCallback(final String placement, final Action callback) {
        if (this.placementMap == null) return;

        StatsHolder sh = null;
        if (!this.placementMap.ContainsKey(placement)) {
            sh = new StatsHolder();
            this.placementMap.set(placement, sh);
        }

        sh = (StatsHolder) this.placementMap.get(placement);
        sh.rewardCallback = callback;
    }

    /**
     * Rewarded loads use this request, which carries an empty extras bundle for AdMobAdapter. The
     * interstitial request is built without extras.
     */
    i0.f_2 buildAdRequest() {
        Bundle extras = new Bundle();

        return new i0.f_2.a_2()
                .b(AdMobAdapter.class, extras)
                .c();
    }

    @Override
    public void onConfigurationChanged(final Configuration config) {
        super.onConfigurationChanged(config);
        // Reloads the language preference on every configuration change, so getLanguage-based text
        // follows it.
        AndroidApplication.loadLanguagePreference(getApplicationContext());
    }

    /**
     * Returns uppercase hex of the MD5 of input's bytes in the platform default charset, two
     * digits per byte. If MD5 is unavailable it returns a fixed 32-character string instead.
     */
    public static String md5Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            // process our input
            digest.update(input.getBytes());

            // get the hash value (as a byte array)
            byte[] hash = digest.digest();

            // format as a string of hex values
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                // Masking turns a negative byte such as -1 into 255, so it prints as FF instead of
                // a sign-extended FFFFFFFF.
                String h = Integer.toHexString(b & 0xff).toUpperCase();
                // Pads single digits, so 0x0A becomes 0A and every byte takes exactly two
                // characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return "00112233445566778899AABBCCDDEEFF";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which comes later in this
        // method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        String packageName = getApplicationContext().getPackageName();

        // Builds a string around the package name and compares its MD5 hex with a fixed value. On
        // a mismatch onCreate returns here, leaving consent, billing, the ads and the content view
        // unset.
        final String hash = "Jor" + getApplicationContext().getPackageName() + "dan" + packageName + "Exa" + packageName + "mple";
        if (!MainActivity.md5Hex(hash).equals("95AB053FBAFBC47C4FBC8B572D6DEF18")) return;

        consentManager = ConsentManager.getInstance(getApplicationContext());

        // Restores the last cached remote config. Unreadable JSON is swallowed and the current
        // appConfig is kept.
        try {
            Context context = getApplicationContext();
            SharedPreferences prefs = context.getSharedPreferences(packageName, Activity.MODE_PRIVATE);
            String string = prefs.getString("APP_CONFIG", null);
            if (string != null) {
                appConfig = JsonConverter.FromString(AppConfig.class, string);
            }
        } catch (Exception e) {}

        if (appConfig == null) {
            appConfig = new AppConfig();
        }

        // Restores saved ad statistics the same way, so counts survive restarts until an upload
        // clears them.
        try {
            Context context = getApplicationContext();
            SharedPreferences prefs = context.getSharedPreferences(packageName, Activity.MODE_PRIVATE);
            String string = prefs.getString("APP_ADSTAT", null);
            if (string != null) {
                adStat = JsonConverter.FromString(AdStat.class, string);
            }
        } catch (Exception e) {}

        // Falls back to a fresh record tagged with the package name when nothing was cached or
        // conversion gave null.
        if (adStat == null) {
            adStat = new AdStat(packageName);
        }

        // The layout must exist before applyWindowInsets, which looks its views up by id.
        this.setContentView(R.layout.activity_screen);
        this.applyWindowInsets();

        // Fetches fresh config. The success callback only caches it, so it takes effect at the
        // next launch.
        try {
            host.loadRemoteAsset(
                "https://games.example/apps/" + packageName + "/config.json",
                (code, response) -> { this.saveAppConfig(packageName, code, response); },
                (code, response) -> { MainActivity.onConfigFetchFailed(code, response); }
            );
        } catch (java.lang.Exception ex) {
        }

        // Builds the billing client with this activity as listener and starts the connection with
        // h(this) when c() is false.
        this.billingClient = a_2.e(this)
                .c(this)
                .b(
                        com.android.billingclient.api.e_2
                                .c()
                                .b()
                                .a()
                )
                .a();
        if (!this.billingClient.c()) {
            this.billingClient.h(this);
        }

        // Proceeds only if c() already reports true. Otherwise the setup callback with code 0 runs
        // the query.
        this.queryPurchases();

        try {
            if (MainActivity.adStat != null) {
                // Increments s and sets t to epoch seconds. p and d are filled only when unset, so
                // d keeps its random UUID across launches once saved. v takes the current version
                // name.
                MainActivity.adStat.s += 1;
                MainActivity.adStat.t = System.currentTimeMillis() / 1000;
                if (MainActivity.adStat.p == null) MainActivity.adStat.p = getApplicationContext().getPackageName();
                if (MainActivity.adStat.d == null) MainActivity.adStat.d = UUID.randomUUID().toString();
                MainActivity.adStat.v = this.getAppVersion();

                // Posts the whole record. onStatsUploaded clears it on status 200, so counts are
                // not sent twice.
                byte[] statsData = JsonConverter.ToBytes(MainActivity.adStat);

                this.host.postData(
                    "https://games.example/analytics/astat",
                    statsData,
                    "application/json",
                    (code, response) -> { MainActivity.onStatsUploaded(code, response); },
                    (code, response) -> { MainActivity.onStatsUploadFailed(code, response); }
                );
            }
        } catch (Exception ex) {}

        this.requestConsentInfo();

        // Static listener for the in-house reward screen. An earned reward runs and clears the
        // pending callback, and is counted only when one is pending. Every dismissal is counted.
        // onDestroy clears it.
        InhouseRewardActivity.callback = new StatusListener() {
            @Override
            public void onRewardEarned() {
                final MainActivity activity = MainActivity.this;
                if (activity.rewardCallback != null) {
                    adStat.AddInHouseRewardEarned();
                    activity.rewardCallback.invoke();
                    activity.rewardCallback = null;
                }
            }

            @Override
            public void onDismissed() {
                adStat.AddInHouseRewardDismissed();
            }
        };

        // If the manager already reports the form ready, ad requests and SDK initialization start
        // now instead of waiting for onConsentInfoUpdated.
        if (consentManager.isConsentFormReady()) {
            this.canRequestAds = true;
            this.initMobileAds();
        }

        this.applyOrientation();

        this.rewardAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";

        // Placements registered through setRewardCallback before this point are dropped, because
        // it returns while the map is null.
        this.placementMap = new Dictionary();
        this.backgroundView = this.findViewById(R.id.g130);
        if (this.backgroundView != null) {
            this.backgroundView.setBackgroundColor(this.backgroundColor);
        }

        // A missing banner view is reported to analytics.
        this.adView = this.findViewById(R.id.a100);
        if (this.adView == null) {
            String packageName2 = "unknown";
            final Context context = this.getBaseContext();
            if(context != null) {
                packageName2 = context.getPackageName();
            }
            if(packageName2 == null) packageName2 = "null";
            AnalyticsReporter.sendEvent(this.host, packageName2, "onCreate", "adView is null.");
        }
        {
            // Retries every second until the ads SDK is initialized, then loads banner, rewarded and interstitial ads.
            Runnable adLoader = new Runnable() {
                @Override
                public void run() {
                    // Also keeps waiting while adsDisabled is set, so no ads load for a no_ads
                    // owner. Each of the three loads has its own try, so one failure does not skip
                    // the others.
                    if (mobileAdsInitialized && !adsDisabled) {
                        try {
                            adView.loadAd();
                            Log.write("Ads : loadAd");
                        } catch (Exception ex) {
                                Log.write("Ads : Exception");
                            ex.printStackTrace();
                            String packageName2 = "unknown";
                            final Context context = getBaseContext();
                            if(context != null) {
                                packageName2 = context.getPackageName();
                            }
                            if(packageName2 == null) packageName2 = "null";
                            String error = "Exception at section adView.loadAd(), ex: " + ex.toString();
                            AnalyticsReporter.sendEvent(host, packageName2, "onCreate:adLoader.run", error);
                        }
                        try {
                            // Starts the rewarded load chain, which keeps retrying on its own
                            // after this.
                            loadRewardedAd();
                        } catch (Exception ex) {
                            Log.write("Reward Ads : Exception");
                            ex.printStackTrace();
                            String packageName2 = "unknown";
                            final Context context = getBaseContext();
                            if(context != null) {
                                packageName2 = context.getPackageName();
                            }
                            if(packageName2 == null) packageName2 = "null";
                            String error = "Exception at section loadRewardedVideoAd(), ex: " + ex.toString();
                            AnalyticsReporter.sendEvent(host, packageName2, "onCreate:adLoader.run", error);
                        }
                        try {
                            loadInterstitialAd();
                        } catch (Exception ex) {
                            Log.write("Ads : Exception");
                            ex.printStackTrace();
                            String packageName2 = "unknown";
                            final Context context = getBaseContext();
                            if (context != null) {
                                packageName2 = context.getPackageName();
                            }
                            if (packageName2 == null) packageName2 = "null";
                            String error = "Exception at section loadInterstitialAd(), ex: " + ex.toString();
                            AnalyticsReporter.sendEvent(host, packageName2, "onCreate:adLoader.run", error);
                        }
                    } else {
                        adView.postDelayed(this, 1000);
                    }
                }
            };
            // First check runs one second after onCreate.
            this.adView.postDelayed(adLoader, 1000);
        }
    }

    @Override
    public void onDestroy() {
        // Calls b() on the billing client when c() reports true, before the window and banner are
        // torn down.
        if (this.billingClient.c()) {
            this.billingClient.b();
        }

        try {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception ex) {
        }


        // Destroy the AdView when the hosting Activity is being destroyed
        if (this.adView != null) {
            // Destroys the banner so it stops loading after the activity is gone.
            this.adView.destroy();
        }
        // The static reward listener holds this activity; onCreate sets a new one.
        InhouseRewardActivity.callback = null;

        super.onDestroy();
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_SCROLL) {
            // Scales the vertical wheel axis by 120. For example, one notch of -1.0 becomes -120.
            // Scroll events are consumed even when the game view is missing.
            final float scroll = e.getAxisValue(MotionEvent.AXIS_VSCROLL) * 120;
            ScreenView view = (ScreenView)findViewById(R.id.g120);
            if (view != null) {
                view.onScroll(e.getX(), e.getY(), scroll);
            }
            return true;
        }
        return super.onGenericMotionEvent(e);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        try {
            switch(keyCode) {
                // Back is handed to the game view and always consumed, so the activity does not
                // close itself on back. An exception falls through to the default handling.
                case KeyEvent.KEYCODE_BACK:
                    ScreenView view = (ScreenView)findViewById(R.id.g120);
                    if (view != null) {
                        view.onBackKey();
                    }
                    return true;
            }
        } catch (java.lang.Exception ex) {
        }
        return super.onKeyDown(keyCode, keyevent);
    }

    @Override
    public void onPause() {
        // Pauses the banner and the game view, then stops the stats ticker by clearing resumed and
        // removing its posts.
        super.onPause();
        if (this.adView != null) {
            this.adView.pause();
        }

        {
            ScreenView view = (ScreenView)findViewById(R.id.g120);
            if (view != null) {
                view.pause();
            }
        }

        this.resumed = false;
        this.mainHandler.removeCallbacks(statsTicker);
    }

    @Override
    public void onResume() {
        // Resumes the views, restarts the ticker, which saves at once, and queries purchases again
        // each time the screen returns.
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }

        {
            ScreenView view = (ScreenView)findViewById(R.id.g120);
            if (view != null) {
                view.resume();
            }
        }

        this.resumed = true;
        this.mainHandler.post(statsTicker);
        queryPurchases();
    }

    /**
     * Loads one interstitial with a plain request. Dismissal, show failure and load failure only
     * clear interstitialAd, and none of these callbacks starts another load.
     */
    private void loadInterstitialAd() {
        final String adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        final i0.f_2 adRequest = new i0.f_2.a_2().c();
        Log.write("Interstitial: loadAd, debug=false" + ", adUnitId=" + adUnitId);
        t0.a_2.b(this, adUnitId, adRequest,
                new t0.b_2() {
                    @Override
                    public void b(Object ad) {
                        // Casts the loaded object and hands it to onAdLoaded, which stores it and
                        // installs its full-screen callbacks.
                        onAdLoaded((t0.a_2) ad);
                    }

                    public void onAdLoaded(t0.a_2 value) {
                        interstitialAd = value;
                        Log.write("Interstitial: onAdLoaded");
                        interstitialAd.c(new k_2() {
                            @Override
                            public void b() {
                                // Called when fullscreen content is dismissed.
                                Log.write("Interstitial: Ad dismissed fullscreen content.");
                                interstitialAd = null;
                            }

                            @Override
                            public void c(i0.a_2 adError) {
                                // Called when fullscreen content failed to show.
                                Log.write("Interstitial: Ad failed to show fullscreen content: " + adError.toString());
                                interstitialAd = null;
                            }

                            @Override
                            public void d() {
                                // Called when an impression is recorded for an ad.
                                Log.write("Interstitial: Ad recorded an impression.");
                            }

                            @Override
                            public void e() {
                                // Called when ad is shown.
                                Log.write("Interstitial: Ad showed fullscreen content.");
                            }

                            @Override
                            public void a() {
                                // Called when a click is recorded for an ad.
                                Log.write("Interstitial: Ad was clicked.");
                            }

                        });
                    }

                    @Override
                    public void a(l_2 error) {
                        // Code to be executed when an ad request fails.
                        Log.write("Interstitial: onAdFailedToLoad: " + error.toString());
                        interstitialAd = null;
                    }
                }
        );
    }

    /**
     * Posts the show call to the main looper, so it can be called from any thread. Exceptions are
     * only logged.
     */
    public void showInterstitialAd() {
        try {
            if (interstitialAd != null) {
                new Handler(Looper.getMainLooper())
                        .post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        interstitialAd.e(MainActivity.this);
                                    }
                                }
                        );
            } else  {
                Log.write("The interstitial ad wasn't ready yet.");
            }
        } catch (Exception e) {
            Log.write("EXCEPTION: showInterstitialVideoAd");
        }
    }

    /**
     * No-op. Orientation is set by applyOrientation from the saved preference.
     */
    public void onOrientationHint(int orientation) {
    }

    /**
     * Must run before onCreate for the config fetch and stats upload there to reach the host.
     */
    public void setHost(final AppHost host) {
        this.host = host;
    }

    /**
     * Keeps content clear of system bars and the display cutout. If cameraView (the a100 view,
     * also the banner) exists, it is pushed down by the top inset and the root is padded left,
     * right and bottom. Otherwise the g120 view gets all four insets as margins, and if neither
     * exists the root is padded on every side. Margins come from copies of the original params, so
     * repeated passes do not add up. Example: original topMargin 0 and top inset 48 give 48 on
     * each pass.
     */
    private void applyWindowInsets() {
        final View rootView = findViewById(R.id.g130);
        final View cameraView = findViewById(R.id.a100);
        final View glView = findViewById(R.id.g120);
        if (rootView == null) return;

        final RelativeLayout.LayoutParams cameraViewParams;
        if (cameraView != null){

            // Snapshot of the original margins, taken before the listener changes the live params.
            cameraViewParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) cameraView.getLayoutParams());
        } else {
            cameraViewParams = null;
        }

        final RelativeLayout.LayoutParams glViewParams;
        if (glView != null) {
            glViewParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) glView.getLayoutParams());
        } else {
            glViewParams = null;
        }

        rootView.setOnApplyWindowInsetsListener((view, windowInsets) -> {
            int left, top, right, bottom;
            // Android 11 and later include cutout insets, while older versions read the
            // system-window insets.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                // Use the new API for Android 11 and above
                Insets systemBars = windowInsets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
                left = systemBars.left;
                top = systemBars.top;
                right = systemBars.right;
                bottom = systemBars.bottom;
            } else {
                // Use the old API
                left = windowInsets.getSystemWindowInsetLeft();
                top = windowInsets.getSystemWindowInsetTop();
                right = windowInsets.getSystemWindowInsetRight();
                bottom = windowInsets.getSystemWindowInsetBottom();
            }

            if (cameraView != null && cameraViewParams != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cameraView.getLayoutParams();
                lp.leftMargin = cameraViewParams.leftMargin;
                lp.topMargin = cameraViewParams.topMargin + top;
                lp.rightMargin = cameraViewParams.rightMargin;
                lp.bottomMargin = cameraViewParams.bottomMargin;
                cameraView.setLayoutParams(lp);
                // The top inset already went into the banner margin, so the root padding leaves
                // the top at 0 to avoid applying it twice.
                view.setPadding(left, 0, right, bottom);
            } else if (glView != null && glViewParams != null) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) glView.getLayoutParams();
                lp.leftMargin = glViewParams.leftMargin + left;
                lp.topMargin = glViewParams.topMargin + top;
                lp.rightMargin = glViewParams.rightMargin + right;
                lp.bottomMargin = glViewParams.bottomMargin + bottom;
                glView.setLayoutParams(lp);
                // All insets are margins on the game view here, so any earlier root padding is
                // removed.
                view.setPadding(0, 0, 0, 0);
            } else {
                view.setPadding(left, top, right, bottom);
            }

            return windowInsets;
        });

        // Triggers the listener now instead of waiting for the next inset change.
        rootView.requestApplyInsets();
    }
}
