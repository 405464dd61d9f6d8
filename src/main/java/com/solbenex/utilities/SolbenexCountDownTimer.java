/*
 * Extends the platform countdown timer and stores the remaining milliseconds reported by each tick
 * in a private field.
 */
package com.solbenex.utilities;

import android.os.CountDownTimer;

public class SolbenexCountDownTimer extends CountDownTimer {
    public void setMillisLeft(long millisLeft) {
        this.millisLeft = millisLeft;
    }

    private long millisLeft;

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
        setMillisLeft(millisUntilFinished);
    }
    /**
     * Protected, so only subclasses or same-package code can construct it, with zero duration and
     * zero interval.
     */
    protected SolbenexCountDownTimer() {
        super(0,0);
    }
}
