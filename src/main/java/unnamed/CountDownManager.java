/*
 * Wraps Android's CountDownTimer in a shared, reconfigurable holder. Callers set the duration,
 * interval and listeners through chained setters, then call start. start builds the timer lazily
 * from the settings in place at that moment, so setters called after a timer exists do not reach
 * it until cancel or createTimer replaces it. The inner timer passes each tick and the finish to
 * whichever listeners it was given, skipping null ones.
 */
package unnamed;

import android.os.CountDownTimer;

public class CountDownManager {
    public long millisInFuture = 0;
    public long countDownInterval;

    public TickListener tickListener;
    public FinishListener finishListener;

    public CountDownTimerImpl timer;

    public static CountDownManager instance = new CountDownManager();

    public interface TickListener{
        void onTick2(long millisUntilFinished);
    }

    public interface FinishListener{
        void onFinish();
    }

    public static CountDownManager getInstance(){
        // The static field is created eagerly, so this branch only recreates the holder if someone
        // has set the public field to null.
        if(instance==null){
            instance = new CountDownManager();
        }
        return instance;
    }

    public CountDownManager setCountDownInterval(long countDownInterval){
        this.countDownInterval = countDownInterval;
        return this;
    }

    public CountDownManager setMillisInFuture(long millisInFuture){
        this.millisInFuture = millisInFuture;
        return this;
    }

    public void start(){
        // An existing timer is reused, keeping the duration, interval and listeners it was built
        // with.
        if(timer==null){
            createTimer();
        }
        timer.start();
    }

    public CountDownManager setFinishListener(FinishListener finishListener){
        this.finishListener = finishListener;
        return this;
    }

    public void createTimer(){
        // Cancelling the old timer first keeps two countdowns from firing callbacks at the same
        // time.
        if(timer!=null){
            timer.cancel();
            timer = null;
        }
        // without an interval, tick only once after the whole duration
        if(countDownInterval<=0){
            // The substitute is written back into the field, so it stays for later timers: 5000 ms
            // with interval 0 gives 6000, and a later 20000 ms duration would then tick every 6000
            // ms.
            countDownInterval = millisInFuture + 1000;
        }
        timer = new CountDownTimerImpl(millisInFuture,countDownInterval);
        timer.setTickListener(tickListener);
        timer.setFinishListener(finishListener);

    }


    public CountDownManager setTickListener(TickListener tickListener){
        this.tickListener = tickListener;
        return this;
    }

    public void cancel(){
        if(timer!=null){
            timer.cancel();
            // Dropping the reference makes the next start build a new timer from the current
            // settings.
            timer = null;
        }
    }

    /**
     * Keeps its own listener references, copied in by createTimer when the timer is built.
     */
    private static class CountDownTimerImpl extends CountDownTimer{

        public FinishListener finishListener;
        public TickListener tickListener;

        public CountDownTimerImpl(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void setFinishListener(FinishListener finishListener){
            this.finishListener = finishListener;
        }

        @Override
        public void onFinish() {
            if(finishListener!=null){
                finishListener.onFinish();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(tickListener!=null){
                tickListener.onTick2(millisUntilFinished);
            }
        }

        public void setTickListener(TickListener tickListener){
            this.tickListener = tickListener;
        }
    }
}
