/*
 * One-shot global layout listener for a DialogHolder. Once layout has run, it stores the content
 * view's width and height, marks the holder measured and no longer measuring, and reports the size
 * together with the anchor's size to the measure listener. If the holder is showing and a position
 * update is pending, it then repositions the holder using the stored gravities and offsets.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final DialogHolder owner;

    public LayoutSizeListener(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means it runs once per registration; later layout passes don't
        // re-measure unless it is added again.
        owner.getContentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

        DialogHolder.setWidth(owner, owner.getContentView().getWidth());
        DialogHolder.setHeight(owner, owner.getContentView().getHeight());
        // The flags are set before the callback, so the measure listener already sees the holder
        // as measured.
        DialogHolder.setMeasured(owner, true);
        DialogHolder.setMeasuring(owner, false);

        if (DialogHolder.getMeasureListener(owner) != null) {
            // When there is no anchor view, the anchor size is reported as 0 by 0.
            DialogHolder.getMeasureListener(owner).onMeasured(
                    owner
                    , DialogHolder.getWidth(owner)
                    , DialogHolder.getHeight(owner)
                    , DialogHolder.getAnchorView(owner) == null ? 0 : DialogHolder.getAnchorView(owner).getWidth()
                    , DialogHolder.getAnchorView(owner) == null ? 0 : DialogHolder.getAnchorView(owner).getHeight());
        }

        if (owner.isShowing()) {
            // Repositioning needs both a visible holder and a pending request; otherwise nothing
            // is moved.
            if (DialogHolder.isPositionPending(owner)) {
                DialogHolder.updatePosition(
                        owner
                        , DialogHolder.getWidth(owner)
                        , DialogHolder.getHeight(owner)
                        , DialogHolder.getAnchorView(owner)
                        , DialogHolder.getHorizontalGravity(owner)
                        , DialogHolder.getVerticalGravity(owner)
                        , DialogHolder.getOffsetX(owner)
                        , DialogHolder.getOffsetY(owner));
            }
        }
    }
}
