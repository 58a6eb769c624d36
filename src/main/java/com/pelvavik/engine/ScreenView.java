/*
 * Android View that hosts the current Screen. It draws the screen, forwards touch, scroll,
 * back-key and lifecycle events to it, and tracks orientation. setup finds the enclosing
 * MainActivity, creates one PlatformBridge as the AppHost, gives it to the activity, and then asks
 * ScreenFactory for the starting screen. Every handled touch triggers a redraw, and invalidate
 * works from any thread.
 */
package com.pelvavik.engine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvavik.MainActivity;

public class ScreenView extends View implements Surface {
    Context context;
    /**
     * Set from the last size: true unless width exceeds height, so a square view counts as
     * portrait.
     */
    boolean portrait = true;
    Screen currentScreen;
    PlatformBridge sessionContext;
    public MainActivity mainActivity;

    public ScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);

        if (currentScreen != null) {
            // onStart runs on a separate thread, so the screen's start work does not run on the UI
            // thread during construction.
            new Thread(() -> initCurrentScreen()).start();
        }
    }

    private void initCurrentScreen() {
        currentScreen.onStart();
    }

    private void dispatchMove(float x, float y) {
        currentScreen.onTouchMove(portrait, x, y);
    }

    private void dispatchDown(float x, float y) {
        currentScreen.onTouchDown(portrait, x, y);
    }

    private void dispatchUp(float x, float y) {
        currentScreen.onTouchUp(portrait, x, y);
        // After the screen handles the release, a widget still holding focus also gets a release
        // at (0, 0) and focus is cleared, so no widget keeps focus into the next gesture.
        if (Widget.focused != null) {
            Widget.focused.onTouchUp(portrait, 0, 0);
            Widget.focused = null;
        }
    }

    /**
     * The view must sit inside a MainActivity: getActivity casts to it, and setHost is
     * called on the result.
     */
    void setup(Context context) {
        getResources();
        context.getAssets();
        mainActivity = getActivity();
        this.context = context;

        // These guards make a repeated setup call reuse the existing bridge and screen.
        if (sessionContext == null) {
            sessionContext = new PlatformBridge(context, mainActivity, this);
            // The activity receives the same bridge that the screen uses as its AppHost.
            mainActivity.setHost(sessionContext);
        }

        if (currentScreen == null) {
            currentScreen = ScreenFactory.createScreen(this, sessionContext);
        }
    }

    public void resizeScreen(int width, int height) {
        // E.g. 1080x1920 gives portrait and 1920x1080 gives landscape; the screen is told the new
        // size after the flag is set.
        portrait = true;
        if (width > height) {
            portrait = false;
        }
        currentScreen.onResize(width, height);
    }

    public void onBackKey() {
        if (currentScreen != null) {
            currentScreen.onBackKey();
        }
    }

    public void onScroll(float x, float y, float amount) {
        if (currentScreen != null) {
            currentScreen.onScroll(portrait, x, y, amount);
        }
    }

    public void pause() {
        if (currentScreen != null) {
            currentScreen.onPause();
        }
    }

    public void resume() {
        if (currentScreen != null) {
            currentScreen.onResume();
        }
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity and casts it; returns null if the
     * chain ends without one.
     */
    private MainActivity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (MainActivity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    public Screen getCurrentScreen() {
        return currentScreen;
    }

    @Override
    public void invalidate() {
        // View.invalidate must run on the UI thread; from any other thread, postInvalidate
        // schedules the redraw there.
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            super.invalidate();
        } else {
            super.postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Painter wraps this frame's canvas, and the save/restore pair around the screen
        // keeps the canvas state balanced.
        Painter g = new CanvasRenderer(canvas);
        g.save();
        // The screen's background colour fills the view before the screen draws.
        g.drawColor(currentScreen.getBackgroundColor());
        currentScreen.draw(g, portrait);
        g.restore();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        resizeScreen(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();

        // getAction is compared whole, so only single-pointer move, down and up are dispatched;
        // other actions are consumed without a redraw.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dispatchMove(x, y);
                break;
            case MotionEvent.ACTION_DOWN:
                dispatchDown(x, y);
                break;
            case MotionEvent.ACTION_UP:
                dispatchUp(x, y);
                break;
            default:
                return true;
        }

        // Returning true, including for the down event, keeps the rest of the gesture coming to
        // this view.
        invalidate();
        return true;
    }

    public void setCurrentScreen(Screen screen) {
        this.currentScreen = screen;
    }
}
