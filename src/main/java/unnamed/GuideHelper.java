/*
 * Shows onboarding overlays on views of an activity. Each show method builds a PopupPositioner the
 * same way: touch interception on, auto-remove off, shadow off, full-line style. It adds one or
 * two highlights (view id, guide layout, position callback), shows the overlay and returns true.
 * Every method except showDiscountGuide catches exceptions and returns false. Several methods
 * record in CouponTimeStore that their guide was shown, and showFabGuide and showHeadGuides record
 * it even when an exception was caught. The static wrappers expose the activity and the two final
 * show methods to other classes.
 */
package unnamed;

import android.app.Activity;

import com.fenrelor.syb.R;

public class GuideHelper {
    public Activity activity;

    public GuideHelper(Activity activity) {
        this.activity = activity;
    }

    public static Activity activityOf(GuideHelper helper) {
        return helper.activity;
    }

    public static boolean tryShowHeadGuides(GuideHelper helper) {
        return helper.showHeadGuides();
    }

    public static boolean tryShowRecyclerGuideV237(GuideHelper helper) {
        return helper.showRecyclerGuideV237();
    }

    /**
     * Uses the activity passed in rather than the field; the title-right mark is recorded only
     * after show() returns without throwing.
     */
    public boolean showTitleRightGuide(Activity activity) {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.addHighlight(R.id.title_right, R.layout.guide_v190_5, new TitleRightPositionCallback(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.show();
            CouponTimeStore.markTitleRightGuideShown();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * If any step throws, the same guide layout is anchored to home_message_rel instead of
     * left_discount_area_layout. Both paths mark the discount guide shown and return true. An
     * exception thrown inside the fallback is not caught and reaches the caller.
     */
    public boolean showDiscountGuide() {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.setCallback(new EmptyListener(this));
            popupPositioner.addHighlight(R.id.left_discount_area_layout, R.layout.guide_v231_1_1, new TooltipPositionAdjuster(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.show();
            CouponTimeStore.markDiscountGuideShown();
            return true;
        } catch (Exception e) {
            PopupPositioner messagePositioner = new PopupPositioner(activity);
            messagePositioner.setIntercept(true);
            messagePositioner.setAutoRemove(false);
            messagePositioner.setShadowEnabled(false);
            messagePositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            messagePositioner.setCallback(new NoOpCallback(this));
            messagePositioner.addHighlight(R.id.home_message_rel, R.layout.guide_v231_1_1, new HomeMessagePositionCallback(this), PopupPositioner.Shape.CIRCULAR, true);
            messagePositioner.show();
            CouponTimeStore.markDiscountGuideShown();
            return true;
        }
    }

    /**
     * The recycler guide is marked shown before show() is called, so if show() throws, the mark is
     * already recorded while false is returned.
     */
    public boolean showRecyclerGuide() {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.addHighlight(com.fenrelor.ttwj.R.id.recycler_view, R.layout.guide_v234_1_1, new TooltipOffsetCallback(this), PopupPositioner.Shape.CIRCULAR, true);
            CouponTimeStore.markRecyclerGuideShown();
            popupPositioner.show();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Records no shown mark in CouponTimeStore, so repeated calls are not blocked by anything
     * here.
     */
    public boolean showCoverGuide() {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.setCallback(new ForwardingCallback4(this));
            popupPositioner.addHighlight(R.id.img_cover, R.layout.guide_v233_1_1, new FloatBallPositioner(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.show();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean showHomeContentGuide() {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.setCallback(new ActionCallback2(this));
            popupPositioner.addHighlight(R.id.frame_home_content, R.layout.guide_v233_1_2, new TextEffectStyler(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.show();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The fab guide is marked on both paths, so a failed attempt still counts as shown even though
     * false is returned.
     */
    public boolean showFabGuide() {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.addHighlight(R.id.fab, R.layout.guide_v233_1_3, new TooltipPositionListener(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.show();
            CouponTimeStore.markFabGuideShown();
            return true;
        } catch (Exception e) {
            CouponTimeStore.markFabGuideShown();
            return false;
        }
    }

    /**
     * Reached from other classes through tryShowRecyclerGuideV237; records no shown mark.
     */
    public final boolean showRecyclerGuideV237() {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.addHighlight(com.fenrelor.ttwj.R.id.recycler_view, R.layout.guide_v237_3, new PositionCallback(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.show();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Both highlights target game_start, one circular and one rectangular, each with its own
     * layout and callback, on the same positioner. The mark is set only after show() succeeds.
     */
    public boolean showGameStartGuide() {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.setCallback(new ActionCallback(this));
            popupPositioner.addHighlight(com.fenrelor.ttwj.R.id.game_start, R.layout.guide_v237_2_1, new PopupPositionCallback(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.addHighlight(com.fenrelor.ttwj.R.id.game_start, R.layout.guide_v237_2_2, new GameStartTipPositionCallback(this), PopupPositioner.Shape.RECTANGULAR, true);
            popupPositioner.show();
            CouponTimeStore.markGameStartGuideShown();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Both highlights target bg_discount with different layouts; no shown mark is recorded.
     */
    public boolean showBgDiscountGuide() {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.setCallback(new ReloadCallback(this));
            popupPositioner.addHighlight(R.id.bg_discount, R.layout.guide_v233_2_1_1, new PopupPositionCallback2(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.addHighlight(R.id.bg_discount, R.layout.guide_v233_2_1_2, new DiscountTipPositionCallback(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.show();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reached through tryShowHeadGuides. Like showFabGuide, it marks the head guide shown even
     * when an exception is caught.
     */
    public final boolean showHeadGuides() {
        try {
            PopupPositioner popupPositioner = new PopupPositioner(activity);
            popupPositioner.setIntercept(true);
            popupPositioner.setAutoRemove(false);
            popupPositioner.setShadowEnabled(false);
            popupPositioner.setLineStyle(PopupPositioner.LineStyle.FULL_LINE);
            popupPositioner.addHighlight(R.id.head_bg, R.layout.guide_v233_2_2_1, new PopupPositionListener(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.addHighlight(R.id.head_bg, R.layout.guide_v233_2_2_2, new TopOffsetListener(this), PopupPositioner.Shape.CIRCULAR, true);
            popupPositioner.show();
            CouponTimeStore.markHeadGuideShown();
            return true;
        } catch (Exception e) {
            CouponTimeStore.markHeadGuideShown();
            return false;
        }
    }
}
