/*
 * Root widget for a full screen. It takes its size from the Surface it draws on, reports its
 * origin as 0,0, forwards invalidate to that surface, and makes itself the parent of each added
 * child. The lifecycle hooks have empty bodies for subclasses to override. On touch release it
 * runs the base Widget handling, then releases and clears any widget still holding focus. listener
 * and host are set to the same AppHost.
 */
package com.pelvavik.engine;

import android.graphics.Color;

/**
 * Base for full-screen screens.
 */
public abstract class TouchScreen extends Widget implements Screen {
    public AppHost listener;
    public AppHost host;
    private int backgroundColor = Color.WHITE;
    private Surface surface;

    @Override
    public void onStart() {}

    @Override
    public void addChild(Widget widget) {
        widget.setParent(this);
        this.children.Add(widget);
    }

    @Override
    public int getHeight(boolean portrait) {
        return computeHeight(portrait);
    }

    @Override
    public int getWidth(boolean portrait) {
        return computeWidth(portrait);
    }

    @Override
    public int getBottom(boolean portrait) {
        return surface.getHeight();
    }

    @Override
    public void onPause() {}
    @Override
    public void onResume() {}
    @Override
    public void onDestroy() {}

    /**
     * Size is read from the surface on every call rather than stored, so it follows view resizes.
     */
    @Override
    public int computeHeight(boolean portrait) {
        return surface.getHeight();
    }

    @Override
    public int getLeft(boolean portrait) {
        return 0;
    }

    @Override
    public int getRight(boolean portrait) {
        return surface.getWidth();
    }

    @Override
    public int getTop(boolean portrait) {
        return 0;
    }

    @Override
    public int computeWidth(boolean portrait) {
        return surface.getWidth();
    }

    @Override
    public void invalidate() {
        // Redraw requests go to the surface; when that surface is a ScreenView, this works from
        // any thread.
        surface.invalidate();
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    public TouchScreen(Surface surface, AppHost listener) {
        this.surface = surface;
        this.listener = listener;
        this.host = listener;
    }

    @Override
    public void onTouchUp(boolean portrait, float x, float y) {
        super.onTouchUp(portrait, x, y);

        // The focused widget gets a release at (0, 0) and focus is cleared, so a press that ended
        // outside it still finishes.
        if (Widget.focused != null) {
            Widget.focused.onTouchUp(portrait, 0, 0);
            Widget.focused = null;
        }
    }

    @Override
    public void onTouchMove(boolean portrait, float x, float y) {
        super.onTouchMove(portrait, x, y);
    }

    @Override
    public void onResize(int width, int height) {
    }

    @Override
    public void onScroll(boolean portrait, float x, float y, float amount) {
        super.onScroll(portrait, x, y, amount);
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }
}
