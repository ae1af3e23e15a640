/*
 * A text button that counts down once per second after it is started, showing the remaining
 * seconds and staying disabled until the count ends or is stopped. startCountdown builds a new
 * Timer and task each time. The task runs on the timer's thread and only posts messages; handler
 * applies them to the text on the thread that created the view.
 */
package com.quavevex.reading.widget.text;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.ruffian.library.widget.RTextView;

import java.util.Timer;
import java.util.TimerTask;

public class TimeButton extends RTextView {
    public int countdownSeconds = 60;//设置倒计时
    public String resetText = "重新获取";
    public String unitText = "秒";
    public boolean counting; //是否正在倒计时
    public Timer timer;

    public static int finishWhat = 0;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Enable requests are ignored while counting, so outside code cannot reactivate the button
     * mid-countdown. This is why the handler and stopCountdown both clear counting before they
     * enable the button.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled && counting) {
            return;
        }
        super.setEnabled(enabled);
    }

    public void setSecond(int second) {
        countdownSeconds = second;
    }

    public TimerTask timerTask;

    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            /** 倒计时剩余时间秒**/
            public int remainingSeconds = countdownSeconds;

            @Override
            public void run() {
                Message message = new Message();
                // remainingSeconds starts from countdownSeconds as read when initTimer ran, so
                // setSecond affects only the next countdown. With 60, the first tick after one
                // second posts 59, and the sixtieth tick posts 0 and cancels the timer.
                if (--remainingSeconds != 0) {
                    message.what = remainingSeconds;
                } else if (remainingSeconds == 0) {
                    message.what = 0;
                    timer.cancel();
                }
                handler.sendMessage(message);
            }
        };
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message of 0 ends the count: it resets the label and enables the button again.
            if (msg.what != finishWhat) {
                setText(msg.what + unitText);
            }
            if (msg.what == finishWhat) {
                counting = false;
                setText(resetText);
                setEnabled(true);
            }
        }
    };

    public void startCountdown() {
        if (counting) {
            return;
        }
        counting = true;
        initTimer();
        timer.schedule(timerTask, 1000, 1000);
        setEnabled(false);
    }

    public void stopCountdown() {
        counting = false;
        if (null != timer) {
            timer.cancel();
        }
        setText(resetText);
        setEnabled(true);
        if (null != timer) {
            timer = null;
        }
        if (null != timerTask) {
            timerTask = null;
        }
    }
}
