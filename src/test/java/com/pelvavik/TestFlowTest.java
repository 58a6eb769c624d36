/*
 * Drives the app through the shared test base by tapping drawn texts, waiting for screens and
 * reading texts and the last frame. It covers the test flow, scoring and level bands, the
 * reward-gated review of mistakes, result codes typed in or shown, resuming after a restart, a
 * seeded random source and the chart figures. Helpers build profiles with a fixed age group and
 * put them in the app's cached data, so a results or review screen can open without taking the
 * test. Some tests clear the static ScreenFactory.showStartScreen flag, and it is set again after
 * each test.
 */
package com.pelvavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import CS.System.Collections.Generic.Dictionary;
import R.AgeBands;
import R.AgeGroup;
import R.BarChartFigure;
import R.ChartShapes;
import R.CrossFigure;
import R.FaceFigure;
import R.FunnelFigure;
import R.GaugeFigure;
import R.Gender;
import R.Profile;
import R.TriangleFigure;
import R.TwoPathFigure;

import com.pelvavik.bennettest.DisplayCodeActivity;
import com.pelvavik.bennettest.ResultsActivity;
import com.pelvavik.bennettest.core.EnterResultCode;
import com.pelvavik.bennettest.core.StartScreen;
import com.pelvavik.bennettest.core.WrongAnswerActivity;
import com.pelvavik.bennettest.core.WrongAnswerActivityDialog;
import com.pelvavik.engine.CanvasRenderer;
import com.pelvavik.engine.ScreenFactory;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

public class TestFlowTest extends AppTestBase {
    /** Answer 1 to every question: 19 of the 70 right answers are 1. */
    private static int[] allOnes() {
        int[] answers = new int[70];
        Arrays.fill(answers, 1);
        return answers;
    }

    /**
     * The age group is always age24_35, which resultCodeReadsBackAnswersAgeAndSex expects to read
     * back.
     */
    private Profile profile(Gender gender, int[] answers) {
        Profile profile = new Profile();
        profile.gender = gender;
        profile.ageGroup = AgeGroup.age24_35;
        profile.answers = answers;
        return profile;
    }

    /**
     * Matches a substring of any drawn text, so callers can look for part of a longer line such as
     * " of 70 right".
     */
    private boolean shows(String part) {
        return texts().keySet().stream().anyMatch(text -> text.contains(part));
    }

    /**
     * Opens results straight from the cached profile. It waits for the score line, then idles
     * another 600 ms before the caller taps or reads pixels.
     */
    private void showResults(Profile profile) {
        AgeBands.setCachedData(host(), profile);
        host().openScreen(ResultsActivity.class, true);
        await(() -> shows(" of 70 right"));
        idle(600);
    }

    /**
     * Dashes are dropped because they are not keys: the typed-code test shows that the entered
     * code gets its dashes without them being typed.
     */
    private void type(String code) {
        for (char c : code.replace("-", "").toCharArray()) {
            tap(String.valueOf(c));
        }
    }

    /**
     * The flag is static, so without this reset a test that clears it would make later tests skip
     * the start screen.
     */
    @After
    public void restoreStartScreen() {
        ScreenFactory.showStartScreen = true;
    }

    @Test
    public void takingTheTestGivesScoreAndLevelForTheSex() {
        tap(string(R.string.start_test));
        tap(string(R.string.sex_female));
        for (int question = 1; question <= 70; question++) {
            assertTrue(shows("Question " + question + " of 70"));
            tap("Answer 1 to question " + question);
        }
        // All ones gives 19 right, and 19/70 is 27.1%, shown as 27%. For a female, 19 falls
        // between the low (18) and average (27) rows of the band table below.
        await(() -> shows("19 of 70 right (27%)"));
        assertTrue(screen() instanceof ResultsActivity);
        assertTrue(shows(string(R.string.level_low)));
        // The whole last frame is copied so it can be searched for a fully opaque pure blue pixel,
        // the chart's marker.
        int[] pixels = new int[lastFrame.getWidth() * lastFrame.getHeight()];
        lastFrame.getPixels(pixels, 0, lastFrame.getWidth(), 0, 0, lastFrame.getWidth(), lastFrame.getHeight());
        assertTrue("the chart's box cuts off the blue marker", Arrays.stream(pixels).anyMatch(pixel -> pixel == 0xFF0000FF));
    }

    @Test
    public void earnedRewardOpensTheReviewAndItsButtonsWalkTheMistakes() {
        // An empty placement map and a set ad unit id let the rewarded-ad load run. Idling 100 ms
        // lets answers posted to the main looper arrive before results open.
        activity.placementMap = new Dictionary();
        activity.rewardAdUnitId = "rewarded";
        activity.mobileAdsInitialized = true;
        activity.loadRewardedAd();
        idle(100);
        int[] answers = new int[70];
        Arrays.fill(answers, 2);
        showResults(profile(Gender.male, answers));

        tap(string(R.string.show_my_errors));
        assertEquals(InhouseRewardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Calling the stored callback directly stands for the user earning the reward in the
        // in-house reward screen.
        activity.rewardCallback.invoke();
        idle(600);
        assertTrue(screen() instanceof WrongAnswerActivity);
        // With all twos there are 38 mistakes, so 32 right answers are 2. Question 3 is the first
        // mistake, so questions 1 and 2 are answered 2.
        assertTrue(shows("Mistake 1 of 38"));
        assertTrue(shows("Question 3"));
        assertTrue(shows("Your answer: 2\nRight answer: 1"));

        tap(string(R.string.wrong_answer_next));
        assertTrue(shows("Mistake 2 of 38"));
        assertTrue(shows("Question 4"));
        tap(string(R.string.wrong_answer_prev));
        assertTrue(shows("Mistake 1 of 38"));
        tap(string(R.string.wrong_answer_back));
        await(() -> screen() instanceof ResultsActivity);
    }

    @Test
    public void reviewEndsLeadBackToResults() {
        int[] answers = new int[70];
        Arrays.fill(answers, 2);
        AgeBands.setCachedData(host(), profile(Gender.male, answers));
        AgeBands.restartScan(host());
        // Skipping 37 times from mistake 1 lands on mistake 38, the last one, where the done
        // button should lead back.
        for (int i = 1; i < 38; i++) {
            AgeBands.skipToNextMismatch(host());
        }
        host().openScreen(WrongAnswerActivity.class, true);
        idle(600);
        assertTrue(shows("Mistake 38 of 38"));
        tap(string(R.string.wrong_answer_done));
        await(() -> screen() instanceof ResultsActivity);
    }

    @Test
    public void typedResultCodeOpensTheReviewOfThatTest() {
        String code = AgeBands.getResultCode(profile(Gender.male, allOnes()));
        ScreenFactory.showStartScreen = false;
        startApp();
        tap(string(R.string.show_answers_button));
        assertTrue(screen() instanceof EnterResultCode);
        type(code);
        // The assertions show that this empty-labelled key drops the last character: the full code
        // minus one gives 27 characters, which the check button does not accept.
        tap("");
        assertEquals(code.substring(0, 27), ((EnterResultCode) screen()).resultCode);
        tap(string(R.string.check_result));
        assertTrue(screen() instanceof EnterResultCode);
        // Four taps take the code from 27 to 22 characters because a dash is removed along with
        // the character before it.
        for (int i = 0; i < 4; i++) {
            tap("");
        }
        assertEquals("a trailing dash goes with the character before it", code.substring(0, 22), ((EnterResultCode) screen()).resultCode);
        type(code.substring(22));
        assertEquals(code, ((EnterResultCode) screen()).resultCode);
        tap(string(R.string.check_result));
        assertTrue(screen() instanceof WrongAnswerActivityDialog);
        // All ones gives 70 - 19 = 51 mistakes, and question 1 is one of them.
        assertTrue(shows("Mistake 1 of 51"));
        assertTrue(shows("Question 1"));
        tap(string(R.string.wrong_answer_back));
        assertTrue(screen() instanceof EnterResultCode);
    }

    @Test
    public void codeWithBadChecksumShowsTheInvalidPanelWhichBackHidesFirst() {
        String code = AgeBands.getResultCode(profile(Gender.female, allOnes()));
        // Index 27 is the code's last character. Swapping it between '0' and '1' breaks the
        // checksum, so parseCode must return null before the UI is tried.
        char last = code.charAt(27);
        String changed = code.substring(0, 27) + (last == '0' ? '1' : '0');
        assertNull(AgeBands.parseCode(changed));
        ScreenFactory.showStartScreen = false;
        startApp();
        tap(string(R.string.show_answers_button));
        type(changed);
        tap(string(R.string.check_result));
        assertTrue(shows(string(R.string.wrong_code_text)));
        // The first back only hides the invalid-code panel. The screen's own back button then
        // returns to StartScreen.
        back();
        assertTrue(screen() instanceof EnterResultCode);
        assertFalse(shows(string(R.string.wrong_code_text)));
        tap(string(R.string.back));
        assertTrue(screen() instanceof StartScreen);
    }

    @Test
    public void resultCodeReadsBackAnswersAgeAndSex() {
        int[] answers = new int[70];
        for (int i = 0; i < 70; i++) {
            // (i * 7) % 3 gives 0, 1, 2, 0… for i = 0, 1, 2, 3, so the answers cycle 1, 2, 3 and
            // every answer value goes through the code.
            answers[i] = 1 + (i * 7) % 3;
        }
        Profile read = AgeBands.parseCode(AgeBands.getResultCode(profile(Gender.male, answers)));
        assertTrue(Arrays.equals(answers, read.answers));
        assertEquals(AgeGroup.age24_35, read.ageGroup);
        assertEquals(Gender.male, read.gender);
        // A profile of unknown sex comes back as female.
        assertEquals(Gender.female, AgeBands.parseCode(AgeBands.getResultCode(profile(Gender.unknown, answers))).gender);
    }

    @Test
    public void randomDrawsAsJavaUtilRandomDoesForAnyBound() {
        com.pelvavik.engine.Random random = new com.pelvavik.engine.Random(42L);
        java.util.Random reference = new java.util.Random(42L);
        for (int i = 0; i < 20; i++) {
            // A bound of 2^30 + 1 is no power of two, so java.util.Random rejects and redraws
            // nearly half of its 31-bit draws. Matching 20 draws tests the redraw path as well as
            // the modulo one.
            assertEquals(reference.nextInt((1 << 30) + 1), random.Next((1 << 30) + 1));
        }
    }

    @Test
    public void displayCodeShowsTheProfilesCodeAndOpensItsReview() {
        Profile profile = profile(Gender.male, allOnes());
        AgeBands.setCachedData(host(), profile);
        String code = AgeBands.getResultCode(profile);
        host().openActivity(DisplayCodeActivity.class);
        await(() -> shows(code));
        idle(600);
        tap(string(R.string.display_code_button));
        assertTrue(screen() instanceof WrongAnswerActivityDialog);
        back();
        assertTrue(screen() instanceof DisplayCodeActivity);
        back();
        assertTrue(screen() instanceof StartScreen);
    }

    @Test
    public void figuresDrawCentredInTheirBox() {
        ChartShapes[] figures = {new CrossFigure(), new TwoPathFigure(), new FaceFigure(), new BarChartFigure(),
                new FunnelFigure(), new TriangleFigure(), new GaugeFigure()};
        for (ChartShapes figure : figures) {
            // Each figure draws on a fresh white 300×200 bitmap, so any non-white pixel belongs to
            // the figure.
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(0xFFFFFFFF);
            figure.drawContent(new CanvasRenderer(canvas), 50, 300, 200);
            // The sentinels lie outside the bitmap, so right staying -1 means no pixel was drawn.
            int left = 300, right = -1, top = 200, bottom = -1;
            for (int y = 0; y < 200; y++) {
                for (int x = 0; x < 300; x++) {
                    if (bitmap.getPixel(x, y) != 0xFFFFFFFF) {
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            String name = figure.getClass().getSimpleName();
            assertTrue(name + " drew nothing", right >= 0);
            // The box's centre must be within 60 px of x = 150 and within 50 px of y = 100.
            assertTrue(name + " is not centred", Math.abs((left + right) / 2 - 150) < 60 && Math.abs((top + bottom) / 2 - 100) < 50);
            // At least one side must span over 100 px, and the box must not fill both the full
            // width and the full height.
            assertTrue(name + " does not fit", (right - left > 100 || bottom - top > 100) && (right - left < 299 || bottom - top < 199));
        }
    }

    @Test
    public void appReopensOnTheScreenItWasOn() {
        tap(string(R.string.start_test));
        tap(string(R.string.sex_male));
        // Answering question 1 and restarting shows question 2, so the answer was kept. Later
        // restarts keep the results screen until start-over returns to StartScreen.
        tap("Answer 2 to question 1");
        startApp();
        assertTrue(shows("Question 2 of 70"));
        showResults(profile(Gender.male, allOnes()));
        startApp();
        assertTrue(screen() instanceof ResultsActivity);
        tap(string(R.string.start_over));
        startApp();
        assertTrue(screen() instanceof StartScreen);
    }

    @Test
    public void unansweredQuestionMakesNoRightAnswersButCountsAsMistake() {
        int[] answers = allOnes();
        // Question 3's right answer is 1. Blanking it leaves 0 right rather than 50, and 51 + 1 =
        // 52 mistakes.
        answers[2] = 0;
        AgeBands.setCachedData(host(), profile(Gender.male, answers));
        assertEquals(0, AgeBands.countMatches(host()));
        assertEquals(52, AgeBands.countMismatches(host()));
    }

    @Test
    public void levelBandsAndChartFollowTheSex() {
        // Each row pairs a sex and score with the expected level text, placed on both sides of
        // each boundary checked: male 26/27 and 38/39, female 17/18 and 27/28, unknown 19/20.
        Object[][] bands = {
                {Gender.male, 26, R.string.level_very_low}, {Gender.male, 27, R.string.level_low},
                {Gender.male, 38, R.string.level_average}, {Gender.male, 39, R.string.level_high},
                {Gender.male, 48, R.string.level_very_high},
                {Gender.female, 17, R.string.level_very_low}, {Gender.female, 18, R.string.level_low},
                {Gender.female, 27, R.string.level_average}, {Gender.female, 28, R.string.level_high},
                {Gender.female, 35, R.string.level_very_high},
                {Gender.unknown, 19, R.string.level_very_low}, {Gender.unknown, 20, R.string.level_low},
                {Gender.unknown, 40, R.string.level_very_high}};
        for (Object[] band : bands) {
            AgeBands.setGender(host(), (Gender) band[0]);
            assertEquals(band[0] + " " + band[1], string((Integer) band[2]),
                    com.pelvavik.engine.AssetCache.loadString(AgeBands.getScoreLevel(host(), (Integer) band[1])));
        }
        AgeBands.setGender(host(), Gender.male);
        // For a male the scaled amount is higher at 35 than at 24. For a female it is the other
        // way round.
        assertTrue(AgeBands.getScaledAmount(host(), 35) > AgeBands.getScaledAmount(host(), 24));
        AgeBands.setGender(host(), Gender.female);
        assertTrue(AgeBands.getScaledAmount(host(), 24) > AgeBands.getScaledAmount(host(), 35));
    }
}
