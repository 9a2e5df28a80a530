/*
 * Notified with the wheel and its old and new values when it changes.
 */
package unnamed;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;

/**
 * 滚轮滑动的监听
 *
 */
public interface
        WheelChangeListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
