/*
 * Runs itself once after update calls use up the delay, then update keeps returning true; e.g.
 * delay 0.5 with steps of 0.2 gives false, false, then it runs and returns true.
 */
package com.a2.bomb;

public abstract class DelayRunnable implements Runnable {
    private float delay;
    private boolean randed;

    public DelayRunnable(float delay) {
        this.delay = delay;
        this.randed = false;
    }

    public boolean update(float deltaTime) {
        boolean retval;
        if (randed) {
            retval = true;
        } else {
            delay-=deltaTime;
            if (delay<=0.0f) {
                run();
                randed = true;
                retval = true;
            } else {
                retval = false;
            }
        }
        return retval;
    }
}
