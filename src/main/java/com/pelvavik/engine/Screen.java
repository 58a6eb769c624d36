package com.pelvavik.engine;

/**
 * All input and draw callbacks receive the current orientation as portrait (true unless the view is wider than tall).
 */
public interface Screen {
    void onTouchUp(boolean portrait, float x, float y);
    void onTouchDown(boolean portrait, float x, float y);
    void onTouchMove(boolean portrait, float x, float y);

    void onBackKey();
    void draw(Painter target, boolean portrait);
    void onResize(int width, int height);
    void onScroll(boolean portrait, float x, float y, float wheelRotation);

    int getBackgroundColor();

    //
    // Lifecycle methods for a screen
    //
    void onStart();
    void onDestroy();
    void onPause();
    void onResume();


}
