/*
 * Base click listener that passes a click on to onDebouncedClick only when more than 1000 ms have
 * passed since the last click that was passed on.
 */
package unnamed;

import android.view.View;

/**
 * 防抖点击基类：1 秒内的重复点击被忽略
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * 最后一次点击的时间，每次点击时动态设置为当前时间
     */
    public long lastClickTime = 0;

    /**
     * onClick() 点击时
     */
    @Override
    public void onClick(View v) {

        long now = System.currentTimeMillis();

        // The comparison is strict, so a click exactly 1000 ms later is dropped. Dropped clicks do
        // not move lastClickTime, and starting at 0 lets the first click through.
        if (now - lastClickTime > 1000) {
            lastClickTime = now;
            onDebouncedClick(v);
        }
    }

    /**
     * onDebouncedClick - 防抖点击时
     */
    public abstract void onDebouncedClick(View v);

}
