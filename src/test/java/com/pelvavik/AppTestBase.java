package com.pelvavik;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.pelvavik.engine.AppHost;
import com.pelvavik.engine.CanvasRenderer;
import com.pelvavik.engine.HorizontalAlignment;
import com.pelvavik.engine.ScreenView;
import com.pelvavik.engine.TextStyle;
import com.pelvavik.engine.TouchScreen;
import com.pelvavik.engine.VerticalAlignment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the app behind the licence check: MainActivity is created (onCreate returns at the
 * check), then its own layout is set as onCreate does past the check. Screens are read by drawing
 * them and driven by touches on the ScreenView, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected MainActivity activity;
    protected ScreenView view;
    protected Bitmap lastFrame;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        activity.setContentView(R.layout.activity_screen);
        View root = activity.findViewById(R.id.g130);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        view = activity.findViewById(R.id.g120);
        idle(600);
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected TouchScreen screen() {
        return (TouchScreen) view.getCurrentScreen();
    }

    protected AppHost host() {
        return screen().host;
    }

    /** Waits for what the screens' own background threads (onStart, timers) do. */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Draws the current screen and gives each text drawn with the centre of the widget it sits in. */
    protected Map<String, float[]> texts() {
        Map<String, float[]> texts = new LinkedHashMap<>();
        lastFrame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(lastFrame);
        canvas.drawColor(0xFFFFFFFF);
        screen().draw(new CanvasRenderer(canvas) {
            private void record(String text) {
                Rect clip = new Rect();
                if (!canvas.getClipBounds(clip)) {
                    texts.putIfAbsent(text, null);
                    return;
                }
                RectF box = new RectF(clip);
                Matrix matrix = canvas.getMatrix();
                matrix.mapRect(box);
                texts.put(text, new float[]{box.centerX(), box.centerY()});
            }

            @Override
            public void drawText(String text, float x, float y, TextStyle style, int width, HorizontalAlignment horizontal, VerticalAlignment vertical) {
                record(text);
                super.drawText(text, x, y, style, width, horizontal, vertical);
            }

            @Override
            public void drawTextBox(String text, float x, float y, TextStyle style, HorizontalAlignment horizontal, VerticalAlignment vertical, boolean vmetrics) {
                record(text);
                super.drawTextBox(text, x, y, style, horizontal, vertical, vmetrics);
            }
        }, view.getWidth() <= view.getHeight());
        return texts;
    }

    /**
     * Touches the widget that shows the text, scrolling down to it first as the mouse wheel does,
     * then lets the screen's timers run.
     */
    protected void tap(String text) {
        Map<String, float[]> texts = texts();
        for (int i = 0; i < 10 && texts.containsKey(text) && texts.get(text) == null; i++) {
            view.onScroll(view.getWidth() / 2f, view.getHeight() / 2f, -200);
            texts = texts();
        }
        float[] point = texts.get(text);
        assertNotNull("no \"" + text + "\" on " + texts.keySet(), point);
        tapAt(point[0], point[1]);
    }

    protected void tapAt(float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(600);
    }

    /** The back key, as MainActivity passes it on to the screen. */
    protected void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(600);
    }

    protected String string(int id) {
        return activity.getString(id);
    }
}
