package unnamed;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Tab (re)selection of a sliding tab row (onTabSelect, onTabReselect).
 */
public interface GestureTabListener extends OnTabSelectListener {
}
