/*
 * Schedules a one-shot action to run after delayMs milliseconds.
 */
package com.pelvavik.engine;

import android.os.Handler;

public abstract class DelayUtil
{
    public static void runDelayed(int delayMs, final common.Action action)
    {
        // Binds to the calling thread's Looper, so call this from a Looper thread such as the UI
        // thread.
        Handler handler = new Handler();
        handler.postDelayed(new java.lang.Runnable()
        {
            @Override
            public void run()
            {
                action.invoke();
            }
        }, delayMs);
    }
}
