package unnamed;

/**
 * Size, images and placement of one virtual joystick (or of the touch field): the whole field, the
 * pad drawn in it, the pad's and the stick's radius, and where it sits.
 */
public class JoyStickConfig {
    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_ARROW = 1;

    private final int padResId;
    private final int stickResId;
    private int arrowResId;
    private float viewWidth;
    private float viewHeight;
    private float padWidth;
    private float padHeight;
    private int padRadius;
    private int stickRadius;
    private PadStyle padStyle = PadStyle.FIXED;
    private JoyStickAnchor anchor = JoyStickAnchor.LEFT_BOT;
    private int style = STYLE_PLAIN;

    public JoyStickConfig(int padResId, int stickResId) {
        this.padResId = padResId;
        this.stickResId = stickResId;
    }

    public void setWholeFieldSize(float width, float height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setPadSize(float width, float height) {
        this.padWidth = width;
        this.padHeight = height;
    }

    public void setBackgroundRadius(int padRadius, int stickRadius) {
        this.padRadius = padRadius;
        this.stickRadius = stickRadius;
    }

    public void setAnchor(PadStyle padStyle, JoyStickAnchor anchor) {
        this.padStyle = padStyle;
        this.anchor = anchor;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setArrowResId(int arrowResId) {
        this.arrowResId = arrowResId;
    }

    public int getPadResId() {
        return padResId;
    }

    public int getStickResId() {
        return stickResId;
    }

    public int getArrowResId() {
        return arrowResId;
    }

    public boolean isShowArrow() {
        return style == STYLE_ARROW && arrowResId != 0;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public float getPadWidth() {
        return padWidth;
    }

    public float getPadHeight() {
        return padHeight;
    }

    public int getPadRadius() {
        return padRadius;
    }

    public int getStickRadius() {
        return stickRadius;
    }

    /**
     * Half the pad radius less the stick's radius. JoyStickView insets the pad by it: the pad is
     * drawn (padRadius - margin) * 2 wide, so the stick travels this far from the centre.
     */
    public float getMargin() {
        return Math.max(0, padRadius - stickRadius) / 2f;
    }

    public PadStyle getPadStyle() {
        return padStyle;
    }

    public JoyStickAnchor getAnchor() {
        return anchor;
    }
}
