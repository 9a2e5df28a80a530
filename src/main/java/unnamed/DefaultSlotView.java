/*
 * Slot view whose constructor fixes the inherited slot index at 0.
 */
package unnamed;

import android.content.Context;

public class DefaultSlotView extends BaseSlotView {
    public DefaultSlotView(Context cons) {
        super(cons);
        super.slotIndex = 0;
    }
}
