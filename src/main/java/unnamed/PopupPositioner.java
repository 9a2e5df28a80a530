package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide overlay: dims the screen, leaves holes over the highlighted views (outlined by a line)
 * and places a tip layout for each, where its PositionCallback says. A tap removes the overlay and
 * is reported to the Listener.
 */
public class PopupPositioner {

    public enum LineStyle {
        FULL_LINE, DASH_LINE
    }

    public enum Shape {
        CIRCULAR, RECTANGULAR
    }

    /**
     * Where a tip goes: margins in the screen's content area. A right margin anchors the tip to
     * the right edge, a bottom margin to the bottom edge.
     */
    public static class PositionResult {
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public interface PositionCallback {
        /**
         * @param rightMargin  distance from the view's right edge to the content's right edge
         * @param bottomMargin distance from the view's bottom edge to the content's bottom edge
         * @param viewRect     the view's bounds in the content area
         */
        void calculatePosition(float rightMargin, float bottomMargin, RectF viewRect, PositionResult result);
    }

    public interface Listener {
        void onAction();
    }

    static class Highlight {
        int viewId;
        int layoutId;
        PositionCallback callback;
        Shape shape;
        RectF rect;
    }

    public final Activity activity;
    public boolean intercept = true;
    public boolean autoRemove = true;
    public boolean shadowEnabled = true;
    public LineStyle lineStyle = LineStyle.DASH_LINE;
    public Listener listener;
    public final List<Highlight> highlights = new ArrayList<>();
    public FrameLayout overlay;

    public PopupPositioner(Activity activity) {
        this.activity = activity;
    }

    public static Listener getListener(PopupPositioner positioner) {
        return positioner.listener;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setAutoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
    }

    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
    }

    public void setLineStyle(LineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setCallback(Listener listener) {
        this.listener = listener;
    }

    /**
     * @param viewId   the view to highlight, looked up in the activity when shown
     * @param layoutId the tip shown beside it
     */
    public void addHighlight(int viewId, int layoutId, PositionCallback callback, Shape shape, boolean ignored) {
        Highlight highlight = new Highlight();
        highlight.viewId = viewId;
        highlight.layoutId = layoutId;
        highlight.callback = callback;
        highlight.shape = shape;
        highlights.add(highlight);
    }

    public void show() {
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null || overlay != null) {
            return;
        }
        for (Highlight highlight : highlights) {
            if (activity.findViewById(highlight.viewId) == null) {
                // the caller falls back to another view when its target isn't on the screen
                throw new IllegalStateException("no view to highlight: " + highlight.viewId);
            }
        }
        if (content.getWidth() == 0) {
            // Not laid out yet: place the guide once the screen has its size.
            content.post(new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
            return;
        }
        overlay = new HighlightView(activity);
        int[] contentLocation = new int[2];
        content.getLocationInWindow(contentLocation);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Highlight highlight : highlights) {
            View target = activity.findViewById(highlight.viewId);
            if (target == null) {
                continue;
            }
            int[] location = new int[2];
            target.getLocationInWindow(location);
            float left = location[0] - contentLocation[0];
            float top = location[1] - contentLocation[1];
            highlight.rect = new RectF(left, top, left + target.getWidth(), top + target.getHeight());
            PositionResult result = new PositionResult();
            highlight.callback.calculatePosition(content.getWidth() - highlight.rect.right,
                    content.getHeight() - highlight.rect.bottom, highlight.rect, result);
            View tip = inflater.inflate(highlight.layoutId, overlay, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = (int) result.leftMargin;
            lp.topMargin = (int) result.topMargin;
            lp.rightMargin = (int) result.rightMargin;
            lp.bottomMargin = (int) result.bottomMargin;
            lp.gravity = (result.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                    | (result.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            overlay.addView(tip, lp);
        }
        overlay.setOnClickListener(new ActionClickListener3(this));
        overlay.setClickable(intercept);
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    /**
     * The dimmed layer with the holes.
     */
    class HighlightView extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HighlightView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(Color.WHITE);
            linePaint.setStrokeWidth(3);
            if (lineStyle == LineStyle.DASH_LINE) {
                linePaint.setPathEffect(new DashPathEffect(new float[]{10, 8}, 0));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(0xCC000000);
            for (Highlight highlight : highlights) {
                if (highlight.rect == null) {
                    continue;
                }
                RectF r = highlight.rect;
                if (highlight.shape == Shape.CIRCULAR) {
                    float radius = Math.max(r.width(), r.height()) / 2f;
                    canvas.drawCircle(r.centerX(), r.centerY(), radius, clearPaint);
                    canvas.drawCircle(r.centerX(), r.centerY(), radius, linePaint);
                } else {
                    canvas.drawRect(r, clearPaint);
                    canvas.drawRect(r, linePaint);
                }
            }
        }
    }
}
