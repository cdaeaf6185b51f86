/*
 * Turns a text view into a countdown for requesting a verification code. onClickCheckListener
 * starts a java.util.Timer that ticks once a second on a background thread. Each tick posts the
 * remaining seconds to a Handler and then decrements them, and the Handler updates the label and
 * clickability on its own thread. At zero the Handler restores the prompt and discards the timer
 * and task.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class VerifyTextView extends TextView {
    /* 记录剩余时间 */
    private int time = 10;
    private Timer timer;
    private TimerTask timerTask;

    public VerifyTextView(Context context) {
        super(context);
    }

    public VerifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    public void onClickCheckListener() {
        initTimer();
    }


    private void initTimer() {
        time = 60;
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new MyTimerTask();
        }
        // The first tick fires immediately, so a start at 60 shows 60, 59 and so on down to 0,
        // sixty-one ticks in all.
        timer.schedule(timerTask, 0, 1000);
    }

    private class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            Message msg = handler.obtainMessage();
            msg.what = 0;
            msg.arg1 = time;
            time--;

            handler.sendMessage(msg);
        }
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * view, letting setText run there instead of on the timer thread.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                int count = msg.arg1;
                setText(count + "s后重新获取");
                setClickable(false);

                if (count <= 0) {
                    setText("获取验证码");
                    setClickable(true);
                    time = 10;
                    setClickable(true);
                    // A cancelled Timer cannot be scheduled again, so both are cleared here and
                    // initTimer builds new ones on the next start.
                    if (timer != null) {
                        timer.cancel();
                    }
                    if (timerTask != null) {
                        timerTask.cancel();
                    }

                    timer = null;
                    timerTask = null;

                } else {
                    setClickable(false);
                }
            }
        }
    };

}
