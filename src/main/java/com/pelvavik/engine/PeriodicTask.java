/*
 * Runs a callback over and over on its own thread, sleeping interval milliseconds after each call.
 * This continues until stop clears the volatile running flag and the loop exits at its next check.
 */
package com.pelvavik.engine;

import common.Action;

public class PeriodicTask {
    int interval;
    Action callback;

    volatile boolean running = false;

    private void runLoop() {

        while (running) {
            callback.invoke();

            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    Thread thread;

    public void start(int interval, Action callback) {
        this.interval = interval;
        this.callback = callback;
        running = true;

        // If stop was called but the old loop is still sleeping, the thread is alive and carries
        // on with the new interval and callback.
        if (!thread.isAlive()) {
            // a finished thread cannot be started again
            if (thread.getState() == Thread.State.TERMINATED)
                thread = new Thread(this::runLoop);
            thread.start();
        }
    }

    public void stop() {
        running = false;
    }

    public PeriodicTask() {
        thread = new Thread(this::runLoop);
    }
}
