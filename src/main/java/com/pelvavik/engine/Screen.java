package com.pelvavik.engine;

/**
 * All input and draw callbacks receive the current orientation as landscapeMode.
 */
public interface Screen {
    void onTouchUp(boolean landscapeMode, float x, float y);
    void onTouchDown(boolean landscapeMode, float x, float y);
    void onTouchMove(boolean landscapeMode, float x, float y);

    void update();
    void draw(Painter target, boolean landscapeMode);
    void onResize(int width, int height);
    void onScroll(boolean landscapeMode, float x, float y, float wheelRotation);

    int getFlags();

    //
    // Lifecycle methods for a screen
    //
    void onStart();
    void onDestroy();
    void onPause();
    void onResume();


}
