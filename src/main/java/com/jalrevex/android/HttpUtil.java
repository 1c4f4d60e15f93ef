/*
 * Runs the subclass's dowhat on a new thread, stores the result, then sends message 200 so the
 * Handler calls onComplete on the thread whose Looper that Handler was created on. Each excute
 * overwrites callBack and data.
 */
package com.jalrevex.android;

import android.os.Handler;
import android.os.Message;

public abstract class HttpUtil<T> {
    private CallBack<T> callBack;
    private T data;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                callBack.onComplete(data);
            }
        }
    };

    public void excute(CallBack<T> callback) {
        this.callBack = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                data = dowhat();
                handler.sendEmptyMessage(200);
            }
        }).start();
    }

    public interface CallBack<T> {
        void onComplete(T data);
    }

    public abstract T dowhat();

}
