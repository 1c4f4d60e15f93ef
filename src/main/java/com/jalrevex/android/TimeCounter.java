/*
 * Measures time since startCount in two ways: a Handler runnable that adds 200 ms to countTime
 * every 200 ms, and the wall-clock gap from startTimeLong. getNowCountTime returns the larger of
 * the two.
 */
package com.jalrevex.android;

import android.os.Handler;

import java.util.Date;

class TimeCounter {
    private long countTime = 0; // 每次进入画面，计数的时间
    private int countAddInterVal = 200;
    private long startTimeLong = 0;
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        public void run() {
            handler.postDelayed(this, countAddInterVal);
            countTime += countAddInterVal;
        }
    };

    public void startCount(){
        startTimeLong = new Date().getTime();
        countTime = 0;
        handler.postDelayed(runnable, countAddInterVal);
    }

    public void stopCount(){
        countTime = 0;
        handler.removeCallbacks(runnable);
    }

    public long getNowCountTime(){
        long now = new Date().getTime();
        long millisecond = now - startTimeLong;
        // stopCount zeroes countTime but keeps startTimeLong, so after a stop this falls back to
        // wall-clock time since the last start. Example: 1000 ms elapsed and 800 counted gives
        // 1000.
        return  millisecond > countTime ? millisecond : countTime;
    }
}
