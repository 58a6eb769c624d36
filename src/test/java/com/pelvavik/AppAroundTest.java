/*
 * Drives the whole app under Robolectric through AppTestBase's draw-and-tap helpers and checks the
 * features that surround the test itself. The tests share static state: MainActivity.adStat,
 * InhouseRewardActivity.callback, the default Locale and the cached AgeBands data. freshStats
 * therefore resets the stats before each test, and resetStatics restores the rest afterwards. Some
 * helpers reach past onCreate's early return by setting private fields through reflection, or by
 * running the steps it would have taken. Each step that starts timer or background work is
 * followed by idle or await, so that the next assertion sees its result.
 */
package com.pelvavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.e_2;
import com.pelvavik.banners.AdViewEx;
import com.pelvavik.banners.FutoshikiBanner;
import com.pelvavik.bennettest.ResultsActivity;
import com.pelvavik.bennettest.core.EnterResultCode;
import com.pelvavik.bennettest.core.GameMenuActivity;
import com.pelvavik.bennettest.core.SelectLanguageDialog;
import com.pelvavik.bennettest.core.StartScreen;
import com.pelvavik.bennettest.core.WrongAnswerActivity;
import com.pelvavik.engine.AssetCache;
import com.pelvavik.engine.CanvasRenderer;
import com.pelvavik.engine.ImageResource;
import com.pelvavik.engine.JsonConverter;
import com.pelvavik.engine.Language;
import com.pelvavik.engine.Languages;
import com.pelvavik.engine.LoadAdError;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import CS.System.Collections.Generic.Dictionary;
import R.AgeBands;
import R.DrawableId;
import app.consent.ConsentManager;
import app.status.StatusListener;
import common.ResponseCallback;

/** The app around the test: language, menu, back, reward, banner, interstitial, billing, consent, stats, HTTP. */
public class AppAroundTest extends AppTestBase {
    /**
     * Captured when the class loads, before any test changes it, so the device locale can be put
     * back after the language test switches to German.
     */
    private static final Locale LOCALE = Locale.getDefault();

    @Before
    public void freshStats() {
        // A new AdStat for each test keeps the counters asserted below from carrying over from an
        // earlier test.
        MainActivity.adStat = new AdStat();
    }

    @After
    public void resetStatics() {
        // These are static, so without the reset a later test could start in German, with a
        // leftover reward listener, or with this test's cached AgeBands data.
        Locale.setDefault(LOCALE);
        InhouseRewardActivity.callback = null;
        AgeBands.setCachedData(host(), null);
    }

    /** Sets a private field that onCreate fills past the licence check and nothing else exposes. */
    private void pastCheck(String field, Object value) throws Exception {
        // getDeclaredField finds private fields declared on MainActivity itself, and setAccessible
        // lets the test write one despite its private access.
        Field f = MainActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(activity, value);
    }

    /** onCreate past the check: builds the billing client and connects; setup then asks for the purchases. */
    private void connectBilling() throws Exception {
        a_2 client = a_2.e(activity).c(activity).b(e_2.c().b().a()).a();
        pastCheck("billingClient", client);
        client.h(activity);
        // Runs the main looper so that the queued connection answer, and the purchase query it
        // starts, are handled before the caller asserts.
        idle(10);
    }

    /** Touches the centre of the image the screen draws for the drawable. */
    private void tapImage(DrawableId id) {
        // Relies on loadBitmap returning the same object the screen draws; if it did not, the
        // identity check would never match and the tap would land at 0,0 from the empty box.
        Object image = AssetCache.loadBitmap(id);
        RectF box = new RectF();
        // Drawing goes to a throwaway bitmap of the view's size, because only the canvas matrix at
        // the moment the image is drawn matters.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // The second argument is true in portrait, and AppTestBase lays out 480 by 800, so the
        // layout matches what texts() measures.
        screen().draw(new CanvasRenderer(canvas) {
            @Override
            public void drawImage(ImageResource drawn, int x, int y, int width, int height) {
                if (drawn != image) return;
                box.set(x, y, x + width, y + height);
                // mapRect converts the image's local rectangle into view coordinates; if the image
                // is drawn more than once, the last draw wins.
                canvas.getMatrix().mapRect(box);
            }
        }, view.getWidth() <= view.getHeight());
        tapAt(box.centerX(), box.centerY());
    }

    private void startTest() {
        // After these two taps the first question is on screen, which the menu test relies on.
        tap(string(R.string.start_test));
        tap(string(R.string.sex_male));
    }

    private void openResults() {
        // The results screen needs a started run; the wait below returns once onStart has set
        // InterstitialShown.
        AgeBands.begin(host());
        host().openScreen(ResultsActivity.class, true);
        await(() -> host().getFlag("InterstitialShown"));
        idle(600);
    }

    private static String text(View textView) {
        // Throws ClassCastException, and so fails the test, if the view is not a TextView.
        return ((TextView) textView).getText().toString();
    }

    /** The language icon lists the 36 languages; a choice sets Locale, resources, preference and messages, then returns. */
    @Test
    public void languageChoiceSetsLocaleResourcesAndPreferenceThenReturns() throws Exception {
        // Precondition: no language has been chosen yet, so the host reports en.
        assertEquals("en", host().getLanguage());
        tapImage(DrawableId.LANGUAGE_ICON);
        assertTrue(screen() instanceof SelectLanguageDialog);
        List<String> names = new ArrayList<>();
        // Each public field of Languages is read as a static Language. Because texts() keeps draw
        // order in a LinkedHashMap, the comparison below checks the order as well as the 36 names.
        for (Field field : Languages.class.getFields()) names.add(((Language) field.get(null)).nativeName);
        assertEquals(36, names.size());
        assertEquals(names, new ArrayList<>(texts().keySet()));

        // Picking a language from StartScreen closes the dialog and returns there.
        tap(Languages.german.nativeName);
        assertTrue(screen() instanceof StartScreen);
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", AssetCache.resources.getConfiguration().getLocales().get(0).getLanguage());
        Locale.setDefault(LOCALE); // as after a restart: the saved choice wins over the device locale
        assertEquals("de", host().getLanguage());
        connectBilling();
        // With billing connected, a purchase fails here just as in the billing test below, and the
        // toast text shows the message now comes from the German resources.
        host().launchPurchase("no_ads");
        idle(10);
        assertEquals("Keine Internetverbindung.", ShadowToast.getTextOfLatestToast());
    }

    /** From the question screen's menu image and back key: continue, language, start over, exit. */
    @Test
    public void gameMenuContinuesStartsOverAndExits() {
        startTest();
        // Any answer moves on to question 2 of 70; the answer text is taken from AgeBands for the
        // current language.
        tap(AgeBands.getLocalizedAnswer1(host()));
        assertTrue(texts().containsKey("Question 2 of 70"));
        // The menu has no text label, so it is reached by its image.
        tapImage(DrawableId.MENU);
        assertTrue(screen() instanceof GameMenuActivity);
        tap(string(R.string.select_language));
        assertTrue(screen() instanceof SelectLanguageDialog);
        // A language chosen from the menu returns to the menu, not to StartScreen as in the test
        // above.
        tap(Languages.english.nativeName);
        assertTrue(screen() instanceof GameMenuActivity);
        tap(string(R.string.continue_test));
        // Continuing keeps the progress, so the screen is still on question 2.
        assertTrue(texts().containsKey("Question 2 of 70"));

        // Back on the question screen opens the same menu, which is why start_over can be tapped
        // next.
        back();
        tap(string(R.string.start_over));
        assertTrue(screen() instanceof StartScreen);
        startTest();
        // Back opens the menu again, and the activity is not finishing until the exit item is
        // chosen.
        back();
        assertFalse(activity.isFinishing());
        tap(string(R.string.exit_from_program));
        assertTrue(activity.isFinishing());
    }

    /** The back key reaches language, code entry (panel first), review, results (stays) and StartScreen (finishes). */
    @Test
    public void backKeyReachesEachScreensUpdate() {
        // openActivity puts up the dialog directly, yet back still lands on StartScreen.
        host().openActivity(SelectLanguageDialog.class);
        back();
        assertTrue(screen() instanceof StartScreen);
        // A saved code that the check rejects, so the entry screen starts filled in and the check
        // shows the wrong-code panel.
        host().putString("savedResultCode", "AAAA-AAAA-AAAAAAAA-AAAA-AAAA");
        host().openActivity(EnterResultCode.class);
        idle(600);
        tap(string(R.string.check_result));
        assertTrue(texts().containsKey(string(R.string.wrong_code_text)));
        // The first back only closes the panel and stays on code entry; the second back leaves the
        // screen.
        back();
        assertTrue(screen() instanceof EnterResultCode);
        assertFalse(texts().containsKey(string(R.string.wrong_code_text)));
        back();
        assertTrue(screen() instanceof StartScreen);

        AgeBands.begin(host());
        // restartScan comes before opening the review, in the same order as
        // ResultsActivity.showErrors.
        AgeBands.restartScan(host());
        host().openScreen(WrongAnswerActivity.class, true);
        idle(600);
        // Back from the review goes to the results, and back on the results stays there without
        // finishing.
        back();
        assertTrue(screen() instanceof ResultsActivity);
        back();
        assertTrue(screen() instanceof ResultsActivity);
        assertFalse(activity.isFinishing());
        // Only StartScreen finishes the activity on back.
        host().openScreen(StartScreen.class, true);
        back();
        assertTrue(activity.isFinishing());
    }

    /** No fill turns the show-errors button into the in-house reward; closing after the count runs the review. */
    @Test
    public void showErrorsWithNoAdToServeRunsTheInhouseRewardThenTheReview() {
        // Resetting the map and setting mobileAdsInitialized means the load does not wait for the
        // ads start-up, unlike in the retry test.
        activity.placementMap = new Dictionary();
        activity.mobileAdsInitialized = true;
        activity.rewardAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
        activity.loadRewardedAd();
        // Right after the request no outcome is known yet, so the placement cannot be offered.
        assertFalse(activity.canShowRewardAd("show_errors"));
        idle(10);
        assertEquals(LoadAdError.NoAvailableAds, activity.rewardLoadError);
        // The no-fill outcome is what makes the placement available, through the in-house reward.
        assertTrue(activity.canShowRewardAd("show_errors"));

        openResults();
        // The tap calls requestErrorReview, which registers showErrors under show_errors before
        // asking for the ad.
        tap(string(R.string.show_my_errors));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InhouseRewardActivity.class.getName(), intent.getComponent().getClassName());
        // One show is counted in adStat's dvihw under today's key.
        assertEquals(1, (int) MainActivity.adStat.dvihw.get(AdStat.getTimestamp()));

        // The reward activity is built separately below, so the listener is wired by hand: earning
        // the reward runs activity.rewardCallback, where the registered review action is expected
        // to be.
        InhouseRewardActivity.callback = new StatusListener() {
            public void onRewardEarned() {
                activity.rewardCallback.invoke();
            }

            public void onDismissed() {
            }
        };
        // Built from the started intent, so it gets the same extras the app passed.
        InhouseRewardActivity reward = Robolectric.buildActivity(InhouseRewardActivity.class, intent).setup().get();
        assertEquals("Reward in 15 s", text(reward.findViewById(R.id.cta_button)));
        // 15000 ms of looper time takes the countdown from 15 s to zero, and the button then shows
        // the close caption.
        idle(15000);
        assertEquals(string(R.string.cta_close), text(reward.findViewById(R.id.cta_button)));
        // Closing after the count finishes the reward activity, and the callback has opened the
        // review.
        reward.findViewById(R.id.adCloseBitmapView).performClick();
        assertTrue(reward.isFinishing());
        assertTrue(screen() instanceof WrongAnswerActivity);
    }

    /** Closing the in-house reward early: the countdown waits on the dialog, stay resumes it, leave reports a dismissal. */
    @Test
    public void closingTheInhouseRewardEarlyAsksStayOrLeave() {
        List<String> reports = new ArrayList<>();
        InhouseRewardActivity.callback = new StatusListener() {
            public void onRewardEarned() {
                reports.add("earned");
            }

            public void onDismissed() {
                reports.add("dismissed");
            }
        };
        // Built without an intent; the outcome reaches the test only through the callback.
        InhouseRewardActivity reward = Robolectric.buildActivity(InhouseRewardActivity.class).setup().get();
        idle(2000);
        reward.findViewById(R.id.adCloseBitmapView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(string(R.string.exit_dialog_title), shadowOf(dialog).getTitle().toString());
        // Opened at 2 s, so the button reads 15 − 2 = 13. It still reads 13 after another 3 s,
        // which shows the tick is held while the dialog is up.
        idle(3000);
        assertEquals("Reward in 13 s", text(reward.findViewById(R.id.cta_button)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1000);
        // Staying resumes the count, and one second later it reads 12.
        assertEquals("Reward in 12 s", text(reward.findViewById(R.id.cta_button)));
        reward.findViewById(R.id.adCloseBitmapView).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Stay is pressed before the pending tick fires. After 1500 ms exactly one step, from 12
        // to 11, has passed; a lower number would mean two countdowns running.
        idle(1500);
        assertEquals("stay before the pending tick keeps one countdown", "Reward in 11 s", text(reward.findViewById(R.id.cta_button)));

        reward.findViewById(R.id.adCloseBitmapView).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        // Leaving reports only a dismissal, never an earned reward, and finishes the activity.
        assertEquals(List.of("dismissed"), reports);
        assertTrue(reward.isFinishing());
    }

    /** The rewarded load waits for the ads start-up, and after no fill asks again once the 60 s wait is over. */
    @Test
    public void rewardedLoadWaitsForAdsStartUpAndRetriesAfterNoFill() {
        activity.rewardAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
        activity.loadRewardedAd();
        // Without mobileAdsInitialized the load does not start: after 2 s nothing is recorded and
        // dhv is still null.
        idle(2000);
        assertNull(MainActivity.adStat.dhv);
        assertFalse(activity.canShowRewardAd("show_errors"));
        activity.mobileAdsInitialized = true;
        // Once the flag is set, the waiting load goes ahead within a second, and its answer is
        // counted once at index 3 of today's dhv list.
        idle(1000);
        assertTrue(activity.canShowRewardAd("show_errors"));
        assertEquals(1, (int) MainActivity.adStat.dhv.get(AdStat.getTimestamp()).get(3));
        // 61 s is past the 60 s wait, so a second request is counted at the same index.
        idle(61000);
        assertEquals(2, (int) MainActivity.adStat.dhv.get(AdStat.getTimestamp()).get(3));
    }

    /** The results mark the interstitial shown (host.showInterstitialAd: nothing to serve) and stay up; a new test clears the mark. */
    @Test
    public void resultsMarkTheInterstitialShownUntilANewTest() {
        openResults();
        assertFalse(activity.isFinishing());
        // Start over alone leaves the flag set. Tapping start_test clears it, so the next results
        // screen would show the interstitial again.
        tap(string(R.string.start_over));
        assertTrue(host().getFlag("InterstitialShown"));
        tap(string(R.string.start_test));
        assertFalse(host().getFlag("InterstitialShown"));
    }

    /** The house banner shows another app from banners.json and opens its store page; the Google banner has no fill. */
    @Test
    public void houseBannerShowsAnotherAppAndOpensItsStorePage() {
        AdViewEx bar = activity.findViewById(R.id.a100);
        // The house banner is the bar's second child.
        FutoshikiBanner house = (FutoshikiBanner) bar.getChildAt(1);
        assertEquals("Puzzler", text(house.findViewById(R.id.banner_appname)));
        assertEquals("Logic puzzles for every day", text(house.findViewById(R.id.banner_adtext)));
        assertEquals("INSTALL", text(house.findViewById(R.id.install_button)));
        ImageView icon = house.findViewById(R.id.banner_icon);
        assertEquals(R.drawable.banner_icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Clicking anywhere on the banner fires an ACTION_VIEW intent for the other app's store
        // page.
        house.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.puzzler", intent.getDataString());

        ((i0.h_2) bar.getChildAt(0)).b(activity.buildAdRequest());
        // The load answers with no fill, counted once at index 3 of today's dhb list, and the
        // house banner stays visible.
        idle(10);
        assertEquals(1, (int) MainActivity.adStat.dhb.get(AdStat.getTimestamp()).get(3));
        assertEquals(View.VISIBLE, house.getVisibility());
    }

    /** A language without ads of its own gets the "en" ads and install caption. */
    @Test
    public void houseBannerFallsBackToEnglish() {
        // The preference is stored before the banner is built, so the new banner reads it when it
        // is constructed.
        host().putString("languagePref", "de");
        FutoshikiBanner house = new FutoshikiBanner(activity);
        assertEquals("Puzzler", text(house.findViewById(R.id.banner_appname)));
        assertEquals("INSTALL", text(house.findViewById(R.id.install_button)));
    }

    /** Billing answers unpaid, the banner stays; a buy attempt gets service unavailable, shown as "no internet". */
    @Test
    public void billingAnswersUnpaidAndABuyAttemptSaysNoInternet() throws Exception {
        List<?> before = activity.purchases;
        connectBilling();
        // A different list object shows that connecting replaced the purchases with the query's
        // answer.
        assertNotSame(before, activity.purchases);
        // An entitlement result of 0 goes with ads staying enabled and the bar staying visible.
        assertEquals(0, activity.hasEntitlement("no_ads"));
        assertFalse(activity.adsDisabled);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.a100).getVisibility());
        host().launchPurchase("no_ads");
        idle(10);
        // The service-unavailable answer is shown as the no-internet text, the same message the
        // language test sees in German.
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
    }

    /** Consent lets the ads start; the stats ticker keeps AdStat under APP_ADSTAT by UTC day; AppConfig reads its JSON. */
    @Test
    public void consentStartsAdsAndStatsPersistByUtcDay() throws Exception {
        // consentManager is filled only past the check, so it is injected before
        // requestConsentInfo reads it.
        pastCheck("consentManager", ConsentManager.getInstance(activity.getApplicationContext()));
        activity.requestConsentInfo();
        idle(10);
        // Consent both allows ad requests and starts the ads start-up.
        assertTrue(activity.canRequestAds);
        assertTrue(activity.mobileAdsInitialized);

        // After code 3 is recorded once, index 3 of today's dhb and dmb lists reads 1 in the
        // stored copy.
        MainActivity.adStat.AddLoadBannerCode(3);
        connectBilling();
        activity.onResume();
        SharedPreferences prefs = activity.getSharedPreferences(activity.getPackageName(), 0);
        // Polled with await, because the stats are written by the ticker rather than by this call.
        await(() -> prefs.getString("APP_ADSTAT", null) != null);
        AdStat stored = JsonConverter.FromString(AdStat.class, prefs.getString("APP_ADSTAT", null));
        // The key is the UTC date in yyyyMMdd form, so the day does not shift with the device's
        // time zone.
        String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(1, (int) stored.dhb.get(today).get(3));
        assertEquals(1, (int) stored.dmb.get(today).get(3));

        MainActivity.AppConfig config = JsonConverter.FromString(MainActivity.AppConfig.class, "{\"bt\":2}");
        // A field present in the JSON is read, while sbb, missing from it, keeps its default of
        // 30.
        assertEquals(2, config.bt);
        assertEquals(30, config.sbb);
    }

    /** PostData and loadRemoteAsset hand a loopback server's status and body to done, and a failure to fail. */
    @Test
    public void httpHandsTheServersAnswerToTheCallbacks() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler logs the method, URI, content type and body of each request. It answers 404
        // with a short body for /missing, and 200 with a small JSON otherwise.
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            boolean found = !exchange.getRequestURI().getPath().equals("/missing");
            byte[] answer = (found ? "{\"bt\":2}" : "gone").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(found ? 200 : 404, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // CopyOnWriteArrayList, because the server handler and the callbacks may add entries
            // while the test thread reads them.
            List<String> answers = new CopyOnWriteArrayList<>();
            ResponseCallback done = (code, body) -> answers.add("done " + code + " " + new String(body, StandardCharsets.UTF_8));
            ResponseCallback fail = (code, body) -> answers.add("fail " + code + " " + new String(body, StandardCharsets.UTF_8));
            host().postData(base + "/astat", "{\"s\":1}".getBytes(StandardCharsets.UTF_8), "application/json", done, fail);
            // Each call waits for its answer before the next one starts, so answers and requests
            // keep call order and the indexes below are fixed.
            await(() -> answers.size() == 1);
            host().loadRemoteAsset(base + "/config.json", done, fail);
            await(() -> answers.size() == 2);
            host().loadRemoteAsset(base + "/missing", done, fail);
            await(() -> answers.size() == 3);
            // A 404 goes to fail, with the response body still passed along.
            assertEquals(List.of("done 200 {\"bt\":2}", "done 200 {\"bt\":2}", "fail 404 gone"), answers);
            assertEquals("POST /astat application/json {\"s\":1}", requests.get(0));
            // Only the start is checked, because the content type and body of the GET are left
            // open.
            assertTrue(requests.get(1).startsWith("GET /config.json "));
        } finally {
            // Stopping in finally releases the port even when an assertion fails.
            server.stop(0);
        }
    }
}
